/*
 * Suspending contract that turns one local image path into a restored result file or an error.
 */
package com.elrino.aigenerate.network.repository.restore

import com.elrino.aigenerate.network.response.ResponseState
import java.io.File

interface RestoreRepository {
    suspend fun genRestoreAi(pathImageOrigin: String): ResponseState<File, Throwable>
}
