/*
 * Suspending contract that turns an image path, seed and type into a ResponseState holding a File
 * or a Throwable.
 */
package com.elrino.aigenerate.network.repository.bodybeautify

import com.elrino.aigenerate.network.response.ResponseState
import java.io.File

interface BodyBeautifyRepository {
    suspend fun genBodyBeautifyImageAi(pathImageOrigin: String, bodySeed: Int, type: String): ResponseState<File, Throwable>
}
