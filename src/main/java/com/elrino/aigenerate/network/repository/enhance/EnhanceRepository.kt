/*
 * Declares one suspend call that turns an original image path into a File-or-Throwable result.
 */
package com.elrino.aigenerate.network.repository.enhance

import com.elrino.aigenerate.network.response.ResponseState
import java.io.File

internal interface EnhanceRepository {
    suspend fun genEnhanceImageAi(pathImageOrigin: String) : ResponseState<File, Throwable>
}
