/*
 * Declares a suspend call that turns face beauty parameters into a ResponseState holding either a
 * File or a Throwable.
 */
package com.elrino.aigenerate.network.repository.facebeauty

import com.elrino.aigenerate.network.model.FaceBeautyParams
import com.elrino.aigenerate.network.response.ResponseState
import java.io.File

interface FaceBeautyRepository {
    suspend fun getFaceBeautyAi(faceBeautyAiParams: FaceBeautyParams): ResponseState<File, Throwable>
}
