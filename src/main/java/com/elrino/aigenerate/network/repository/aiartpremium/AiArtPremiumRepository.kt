/*
 * Declares the premium AI art generation call, which returns either a File result or a Throwable.
 */
package com.elrino.aigenerate.network.repository.aiartpremium

import com.elrino.aigenerate.network.model.AiArtParams
import com.elrino.aigenerate.network.response.ResponseState
import java.io.File

interface AiArtPremiumRepository {
    suspend fun genArtAiPremium(params: AiArtParams): ResponseState<File, Throwable>
}
