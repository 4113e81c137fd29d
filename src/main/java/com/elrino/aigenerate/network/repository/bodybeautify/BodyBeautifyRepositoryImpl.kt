/*
 * Runs body beautification on the IO dispatcher by delegating to
 * HandlerApiWithImageRepo.callApiWithImage. It passes the original image path, a lambda that
 * fetches a link from FaceBeautyServiceAi, a lambda that performs the generation request, and the
 * tag "face_beauty".
 */
package com.elrino.aigenerate.network.repository.bodybeautify

import com.elrino.aigenerate.network.model.beauty.BodyRequest
import com.elrino.aigenerate.network.repository.common.HandlerApiWithImageRepo
import com.elrino.aigenerate.network.request.FaceBeautyServiceAi
import com.elrino.aigenerate.network.response.ResponseState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BodyBeautifyRepositoryImpl(
    private val bodyBeautifyService: FaceBeautyServiceAi,
    private val handlerApiWithImageRepo: HandlerApiWithImageRepo
) : BodyBeautifyRepository {
    override suspend fun genBodyBeautifyImageAi(
        pathImageOrigin: String,
        bodySeed: Int,
        type: String
    ): ResponseState<File, Throwable> = withContext(Dispatchers.IO) {
        handlerApiWithImageRepo.callApiWithImage(
            pathImageOrigin,
            { bodyBeautifyService.getLink() },
            {
                // The value the handler passes in becomes the BodyRequest's first field, next to
                // the caller's seed and type.
                val beautifyImageRs = bodyBeautifyService.genBodyBeautifyImage(BodyRequest(it, bodySeed, type))
                if (beautifyImageRs.isSuccessful) {
                    // A missing body, data or url gives Success holding null, not a failure.
                    ResponseState.Success(beautifyImageRs.body()?.data?.url)
                } else {
                    // A non-2xx response becomes a thrown Exception carrying the HTTP status
                    // message.
                    throw Exception(beautifyImageRs.message())
                }
            },
            "face_beauty"
        )
    }
}
