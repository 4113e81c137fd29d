/*
 * Sends a virtual fitting request on the IO dispatcher. It logs both paths, then gives the shared
 * image handler the person and clothing paths, a link fetcher and a request-building lambda. The
 * lambda expects exactly two urls, puts them into a FittingRequest with the clothing type, calls
 * the service and returns Success with the result url. Both a wrong url count and a failed HTTP
 * response come back as ResponseState.Error values rather than exceptions.
 */
package com.elrino.aigenerate.network.repository.fitting

import com.elrino.aigenerate.network.model.fitting.FittingRequest
import com.elrino.aigenerate.network.repository.common.HandlerApiWithImageRepo
import com.elrino.aigenerate.network.request.FittingService
import com.elrino.aigenerate.network.response.ResponseState
import com.elrino.aigenerate.utils.AiServiceLogger
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FittingRepositoryImpl(
    private val fittingServiceAI: FittingService,
    private val handlerApiWithImageRepo: HandlerApiWithImageRepo,
) : FittingRepository {
    override suspend fun fittingImage(
        inputImagePath: String,
        clotheImagePath: String,
        clotheType: String,
    ): ResponseState<File, Throwable> =
        withContext(Dispatchers.IO) {
            // The paths are logged as given, before any network call is made.
            AiServiceLogger.i(
                "FittingRepository",
                "fittingImage inputImagePath: $inputImagePath, clotheImagePath: $clotheImagePath"
            )
            // Order matters: the person image is first and the clothing image second, and
            // getImageApi reads the urls by position.
            handlerApiWithImageRepo.callApiWithImages(
                pathImageOrigin = listOf(inputImagePath, clotheImagePath),
                getLink = { fittingServiceAI.getLink() },
                getImageApi = { urls: List<String> ->
                    if (urls.size != 2) {
                        // Any count other than two, such as a list of one url, returns Error with
                        // the fixed code 9999 before url[1] could throw IndexOutOfBoundsException.
                        return@callApiWithImages ResponseState.Error(
                            Throwable("Invalid response"),
                            9999
                        )
                    }
                    val fittingRequest = urls.let { url ->
                        FittingRequest(
                            inputImage = url[0],
                            clothImage = url[1],
                            clothType = clotheType,
                        )
                    }
                    val response = fittingServiceAI.getFittingImage(fittingRequest)
                    if (!response.isSuccessful) {
                        // HTTP failures keep the server's status code and message, so callers can
                        // tell them apart from the 9999 count check.
                        return@callApiWithImages ResponseState.Error(
                            Throwable(response.message()),
                            response.code()
                        )
                    }
                    ResponseState.Success(
                        response.body()?.data?.url
                    )
                },
                typeName = "fitting",
            )
        }
}
