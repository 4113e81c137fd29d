/*
 * Declares one suspend call that takes expand parameters, including an image file path, and
 * returns a File-or-Throwable result.
 */
package com.elrino.aigenerate.network.repository.expand

import com.elrino.aigenerate.network.model.expand.ExpandAiParams
import com.elrino.aigenerate.network.response.ResponseState
import java.io.File

internal interface ExpandRepository {
    suspend fun genExpandAi(params: ExpandAiParams): ResponseState<File, Throwable>
}
