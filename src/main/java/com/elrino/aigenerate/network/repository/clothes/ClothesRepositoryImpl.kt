/*
 * Wraps the clothes-related HTTP calls of ClothesServiceAI in ResponseState results.
 * genClothesChangingAi hands a local file path, a link-fetching lambda and a generation lambda to
 * HandlerApiWithImageRepo under the "clothes" tag. The handler supplies the value the generation
 * lambda sends with the prompt and styles. getPreSignedLink and pushImageToServer can also be
 * called directly, and both run on Dispatchers.IO.
 */
package com.elrino.aigenerate.network.repository.clothes

import com.elrino.aigenerate.network.model.Link
import com.elrino.aigenerate.network.model.clothe.ClothesRequest
import com.elrino.aigenerate.network.repository.common.HandlerApiWithImageRepo
import com.elrino.aigenerate.network.request.ClothesServiceAI
import com.elrino.aigenerate.network.response.ResponseState
import com.elrino.aigenerate.utils.FileHelper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class ClothesRepositoryImpl(
    private val clothesService: ClothesServiceAI,
    private val imageApiHandler: HandlerApiWithImageRepo
) : ClothesRepository {

    // Picks the image media type from the file extension; only PNG and JPEG are accepted.
    private fun createRequestBody(file: File): RequestBody {
        // Matching is case-insensitive, so "photo.JPG" gives image/jpeg, while "photo.webp" throws
        // IllegalArgumentException to the caller of pushImageToServer.
        val fileType = when (file.extension.lowercase()) {
            "jpg", "jpeg" -> "image/jpeg"
            "png" -> "image/png"
            else -> throw IllegalArgumentException("Only PNG or JPG files are supported")
        }
        return file.asRequestBody(fileType.toMediaTypeOrNull())
    }

    override suspend fun genClothesChangingAi(
        file: String,
        prompt: String,
        style: String,
        contentStyle: String
    ): ResponseState<File, Throwable> {
        return imageApiHandler.callApiWithImage(
            file,
            {
                clothesService.getLink()
            },
            {
                val response = clothesService.genClothesImage(
                    ClothesRequest(it, prompt, style, contentStyle)
                )
                // A non-successful status is turned into a thrown Exception carrying the HTTP
                // message instead of a returned Error.
                if (!response.isSuccessful) {
                    throw Exception(response.message())
                }
                // The URL is null-safe chained, so a missing body or data still yields Success
                // with a null URL.
                ResponseState.Success(response.body()?.data?.url)
            },
            "clothes"
        )
    }

    override suspend fun getPreSignedLink(): ResponseState<Link, Throwable> {
        return withContext(Dispatchers.IO) {
            val response = clothesService.getLink()
            val body = response.body()
            // Both a successful status and non-null data are required, so a 200 response with null
            // data becomes Error carrying code 200.
            if (response.isSuccessful && body?.data != null) {
                ResponseState.Success(body.data)
            } else {
                ResponseState.Error(Throwable("Error"), response.code())
            }
        }
    }

    override suspend fun pushImageToServer(
        url: String,
        file: String
    ): ResponseState<String, Throwable> {
        return withContext(Dispatchers.IO) {
            // The path is passed through FileHelper.preProcessingPath with the "clothes" tag
            // before the file is opened for upload.
            val fileImg = File(FileHelper.preProcessingPath(file, "clothes"))
            val response = clothesService.pushImageToServer(
                url, createRequestBody(fileImg)
            )
            if (response.isSuccessful) {
                // Success carries a fixed string, and the response body is not read.
                ResponseState.Success("Success")
            } else {
                ResponseState.Error(Throwable("Error"), response.code())
            }
        }
    }
}
