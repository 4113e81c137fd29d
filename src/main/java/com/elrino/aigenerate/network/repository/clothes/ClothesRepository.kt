/*
 * Suspending clothes-changing operations: generate a File from an image path and style, fetch a
 * pre-signed Link, and push an image to a URL.
 */
package com.elrino.aigenerate.network.repository.clothes

import com.elrino.aigenerate.network.model.Link
import com.elrino.aigenerate.network.response.ResponseState
import java.io.File
import retrofit2.http.Url

interface ClothesRepository {
    /**
     * The prompt defaults to empty, so callers may omit it.
     */
    suspend fun genClothesChangingAi(file: String, prompt: String = "", style: String, contentStyle: String): ResponseState<File, Throwable>

    suspend fun getPreSignedLink(): ResponseState<Link, Throwable>

    suspend fun pushImageToServer(@Url url: String, file: String): ResponseState<String?, Throwable>
}
