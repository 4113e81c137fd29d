/*
 * Runs a face beauty request on the IO dispatcher by giving the shared image handler the original
 * image path, a link fetcher and a request-building lambda. The lambda copies every adjustment
 * from FaceBeautyParams into a BeautyRequest, sends it to the service and wraps the returned url
 * in Success. A failed HTTP response is thrown as an Exception carrying the response message, not
 * returned as an Error value.
 */
package com.elrino.aigenerate.network.repository.facebeauty

import com.elrino.aigenerate.network.model.FaceBeautyParams
import com.elrino.aigenerate.network.model.beauty.BeautyRequest
import com.elrino.aigenerate.network.repository.common.HandlerApiWithImageRepo
import com.elrino.aigenerate.network.request.FaceBeautyServiceAi
import com.elrino.aigenerate.network.response.ResponseState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FaceBeautyRepositoryImpl(
    private val faceBeautyServiceAi: FaceBeautyServiceAi,
    private val handlerApiWithImageRepo: HandlerApiWithImageRepo
) : FaceBeautyRepository {
    override suspend fun getFaceBeautyAi(faceBeautyAiParams: FaceBeautyParams): ResponseState<File, Throwable> =
        withContext(Dispatchers.IO) {
            // getImageApi receives one url string and builds the beauty request from that url, not
            // from the local file.
            handlerApiWithImageRepo.callApiWithImage(
                faceBeautyAiParams.pathImageOrigin,
                { faceBeautyServiceAi.getLink() },
                { url: String ->
                    val faceBeautyRequest = createMultipartBodyAiFaceBeauty(faceBeautyAiParams, url)

                    // The request sent here carries the url the handler supplied, so nothing is
                    // read from local storage at this step.
                    val response = faceBeautyServiceAi.genFaceBeautyImage(faceBeautyRequest)
                    // A non-successful status is thrown rather than returned as
                    // ResponseState.Error, so the failure leaves this lambda as an exception.
                    if (response.isSuccessful.not()) {
                        throw Exception(response.message())
                    }

                    // A missing body, data or url gives null here rather than an error, so Success
                    // may carry null data.
                    val data = response.body()?.data?.url

                    ResponseState.Success(
                        data =  data
                    )
                },
                "face_beauty"
            )
        }

    /**
     * Each field maps one-to-one from the parameters, except file, which takes the url argument
     * instead of a local path.
     */
    private fun createMultipartBodyAiFaceBeauty(faceBeautyAiParams: FaceBeautyParams, url: String): BeautyRequest =
        BeautyRequest(
            file = url,
            eyes = faceBeautyAiParams.eyes,
            vLine = faceBeautyAiParams.vLine,
            smile = faceBeautyAiParams.smile,
            lipsColor = faceBeautyAiParams.lipsColor,
            teethWhitening = faceBeautyAiParams.teethWhitening,
            smooth = faceBeautyAiParams.smooth,
            denoise = faceBeautyAiParams.denoise,
        )
}
