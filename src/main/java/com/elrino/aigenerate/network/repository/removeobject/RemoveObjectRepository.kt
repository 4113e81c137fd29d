/*
 * Suspending contract: from an image file and a mask file, return a result file or an error.
 */
package com.elrino.aigenerate.network.repository.removeobject

import android.util.Size
import com.elrino.aigenerate.network.response.ResponseState
import java.io.File

interface RemoveObjectRepository {
    suspend fun removeObject(
        inputFile: File,
        maskFile: File,
        imageOutputSize: Size? = null
    ): ResponseState<File, Throwable>
}
