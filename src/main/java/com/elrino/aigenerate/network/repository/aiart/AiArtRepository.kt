/*
 * Contract for AI art generation: a suspending call that yields either the produced File or a
 * Throwable as ResponseState.
 */
package com.elrino.aigenerate.network.repository.aiart

import com.elrino.aigenerate.network.model.AiArtParams
import com.elrino.aigenerate.network.response.ResponseState
import java.io.File

interface AiArtRepository {
    suspend fun genArtAi(params: AiArtParams): ResponseState<File, Throwable>
}
