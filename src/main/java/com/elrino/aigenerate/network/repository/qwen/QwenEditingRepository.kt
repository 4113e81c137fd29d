/*
 * Declares suspend image-editing calls that return a File or a Throwable: one edits a single
 * image, one combines two, each taking an optional prompt.
 */
package com.elrino.aigenerate.network.repository.qwen

import com.elrino.aigenerate.network.response.ResponseState
import java.io.File

interface QwenEditingRepository {
    suspend fun genQwenEditingImage(
        pathImageOrigin: String,
        positivePrompt: String? = null, // Optional custom prompt
    ): ResponseState<File, Throwable>

    suspend fun genQwenCombineImages(
        pathImage1: String,
        pathImage2: String,
        positivePrompt: String? = null,
    ): ResponseState<File, Throwable>
}
