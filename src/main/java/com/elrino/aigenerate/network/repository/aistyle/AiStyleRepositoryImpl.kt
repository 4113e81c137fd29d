/*
 * Fetches AI style catalogs from a Retrofit service and returns them as ResponseState values. Each
 * public method calls one StyleServiceAI endpoint inside safeApiCall. A successful body is
 * unwrapped, and a null body becomes an empty list. A failed response goes to handleApiError,
 * whose thrown HttpException safeApiCall catches and turns into an error state carrying the HTTP
 * status. Art style items are copied with a premium flag set by which endpoint served them.
 */
package com.elrino.aigenerate.network.repository.aistyle

import com.elrino.aigenerate.network.model.aistyle.AiArtCategoryResponse
import com.elrino.aigenerate.network.model.aistyle.AnimalFusionDataResponse
import com.elrino.aigenerate.network.model.aistyle.CategoryResponse
import com.elrino.aigenerate.network.model.aistyle.ClothesResponse
import com.elrino.aigenerate.network.request.StyleServiceAI
import com.elrino.aigenerate.network.response.ResponseState
import com.elrino.aigenerate.utils.AiServiceLogger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

class AiStyleRepositoryImpl(
    private val styleService: StyleServiceAI
) : AiStyleRepository {

    /**
     * Runs [call] and wraps its result; network, HTTP and other failures become error states.
     */
    private suspend fun <T> safeApiCall(
        call: suspend () -> T
    ): ResponseState<T, Throwable> {
        return try {
            val result = call()
            // Success is logged even when a null body was turned into an empty list.
            AiServiceLogger.i("AIStyle", "API call successful")
            ResponseState.Success(result)

        } catch (e: IOException) {
            // Network error
            AiServiceLogger.e("AIStyle", "Network error: ${e.message}")
            // Transport failures carry the fixed code 1005 instead of an HTTP status.
            ResponseState.Error(e, code = 1005)

        } catch (e: HttpException) {
            // HTTP error
            AiServiceLogger.e("AIStyle", "HTTP error ${e.code()}: ${e.message}")
            // Failures raised by handleApiError land here, so a 404 response becomes Error(e, code
            // = 404).
            ResponseState.Error(e, code = e.code())

        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still cancels. This catch must stay above
            // the generic Exception catch, or cancellation would be reported as an error state.
            throw e

        } catch (e: Exception) {
            // Unknown error
            AiServiceLogger.e("AIStyle", "Unexpected error: ${e.message}")
            // Any other exception gets the fixed code 9999.
            ResponseState.Error(e, code = 9999)
        }
    }

    /**
     * Logs a failed response and rethrows it as an [HttpException] with a plain-text error body.
     */
    private fun handleApiError(response: Response<*>): Nothing {
        // string() consumes the error stream, so it is read once and the text is reused for both
        // the log and the rebuilt response.
        val errorBody = response.errorBody()?.string() ?: "Unknown error"
        AiServiceLogger.e("AIStyle", "API error [${response.code()}]: $errorBody")
        // Because the return type is Nothing, this call can stand as the else branch of each
        // if-expression. The callers' result types stay the list types.
        throw HttpException(
            Response.error<Any>(
                response.code(),
                errorBody.toResponseBody("text/plain".toMediaTypeOrNull())
            )
        )
    }

    /**
     * Copies every item with the given premium flag; a missing list becomes empty.
     */
    private fun applyPremiumFlag(
        list: List<AiArtCategoryResponse>?,
        isPremium: Boolean
    ): List<AiArtCategoryResponse> {
        // Items are copied, not changed in place. For example, two items from the premium endpoint
        // come back as two copies with isPremium = true.
        return list?.map { it.copy(isPremium = isPremium) } ?: emptyList()
    }

    override suspend fun getAiStyles(
        categoryId: String,
        subcategoryId: String,
        isPremium: Boolean,
        service: String
    ): ResponseState<List<CategoryResponse>, Throwable> = safeApiCall {
        val response = styleService.getAiStyles(categoryId, subcategoryId, isPremium, service)

        if (response.isSuccessful) {
            // A null body, null data or null items each yield an empty list.
            response.body()?.data?.items ?: emptyList()
        } else {
            handleApiError(response)
        }
    }

    override suspend fun getAnimalFusionStyles(
        deviceId: String,
        requestId: String
    ): ResponseState<List<AnimalFusionDataResponse>, Throwable> = safeApiCall {
        val response = styleService.getAnimalFusionStyles(deviceId, requestId)

        if (response.isSuccessful) {
            // Here the body is itself the list, so there is no wrapper to unwrap.
            response.body() ?: emptyList()
        } else {
            handleApiError(response)
        }
    }

    /**
     * Marks every returned item as premium.
     */
    override suspend fun getArtPremiumStyles(
        deviceId: String,
        requestId: String
    ): ResponseState<List<AiArtCategoryResponse>, Throwable> = safeApiCall {
        val response = styleService.getArtPremiumStyles(deviceId, requestId)

        if (response.isSuccessful) {
            // Items from this endpoint are forced to isPremium = true, whatever the server sent.
            applyPremiumFlag(response.body(), true)
        } else {
            handleApiError(response)
        }
    }

    /**
     * Marks every returned item as not premium.
     */
    override suspend fun getArtStyles(
        deviceId: String,
        requestId: String
    ): ResponseState<List<AiArtCategoryResponse>, Throwable> = safeApiCall {
        val response = styleService.getArtStyles(deviceId, requestId)

        if (response.isSuccessful) {
            // Items from this endpoint are forced to isPremium = false.
            applyPremiumFlag(response.body(), false)
        } else {
            handleApiError(response)
        }
    }

    override suspend fun getStyleClothes(
        deviceId: String,
        requestId: String
    ): ResponseState<List<ClothesResponse>, Throwable> = safeApiCall {
        val response = styleService.getClothes(deviceId, requestId)

        if (response.isSuccessful) {
            response.body() ?: emptyList()
        } else {
            handleApiError(response)
        }
    }

}
