/*
 * Fetches beauty styles from the service and wraps every outcome in a ResponseState instead of
 * letting exceptions escape. Each public method passes a lambda to safeApiCall, which runs it and
 * maps the result or a thrown exception to Success or Error. Inside each lambda, handleApiResponse
 * unwraps the Retrofit Response or throws an HttpException. The paging method repeats the same
 * request page by page until the pagination metadata reports no more pages, optionally keeping
 * only visible items.
 */
package com.elrino.aigenerate.network.repository.beautystyle

import com.elrino.aigenerate.network.model.aistyle.BeautyStyleItem
import com.elrino.aigenerate.network.model.aistyle.BeautyStylesResponse
import com.elrino.aigenerate.network.request.BeautyStyleService
import com.elrino.aigenerate.network.response.ResponseState
import com.elrino.aigenerate.utils.AiServiceLogger
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException
import retrofit2.Response

/**
 * Implementation of BeautyStyleRepository
 * Handles beauty style data without local caching
 */
class BeautyStyleRepositoryImpl(
    private val beautyStyleService: BeautyStyleService
) : BeautyStyleRepository {

    /**
     * Unwrap Response to get response body, with error handling
     */
    private fun <T> handleApiResponse(response: Response<T>): T {
        val body = response.body()
        // A successful status with a null body is also treated as a failure, so callers never
        // receive a null body.
        if (!response.raw().isSuccessful || body == null) {
            val errorMessage = response.errorBody()?.string() ?: "Unknown error"
            AiServiceLogger.e("BeautyStyleRepository", "API error [${response.raw().code}]: $errorMessage")
            // For a 2xx response with no body the original response is wrapped; otherwise a new
            // error response is built from the same code and the error text read above.
            throw HttpException(
                if (response.raw().isSuccessful) response else Response.error<T>(
                    response.raw().code,
                    errorMessage.toResponseBody("text/plain".toMediaTypeOrNull())
                )
            )
        }
        return body
    }

    /**
     * Execute API call with error handling
     */
    private suspend fun <T> safeApiCall(
        operation: String,
        apiCall: suspend () -> T
    ): ResponseState<T, Throwable> {
        // Error codes: IOException maps to 1005, HttpException to its HTTP status, and any other
        // Exception to 9999.
        return try {
            val result = apiCall()
            AiServiceLogger.i("BeautyStyleRepository", "$operation completed successfully")
            ResponseState.Success(result)
        } catch (e: IOException) {
            AiServiceLogger.e("BeautyStyleRepository", "Network error during $operation: ${e.message}")
            ResponseState.Error(
                error = e,
                code = 1005
            )
        } catch (e: HttpException) {
            AiServiceLogger.e("BeautyStyleRepository", "HTTP error during $operation [${e.code()}]: ${e.message}")
            ResponseState.Error(error = e, code = e.code())
        } catch (e: CancellationException) {
            // Cancellation is rethrown so coroutine cancellation propagates; this catch must stay
            // before the generic Exception catch, which would otherwise turn it into an Error
            // result.
            throw e
        } catch (e: Exception) {
            AiServiceLogger.e("BeautyStyleRepository", "Unexpected error during $operation: ${e.message}")
            ResponseState.Error(error = e, code = 9999)
        }
    }

    override suspend fun getBeautyStyles(
        page: Int,
        pageSize: Int,
        sort: String
    ): ResponseState<BeautyStylesResponse, Throwable> =
        safeApiCall("getBeautyStyles(page=$page, pageSize=$pageSize, sort=$sort)") {
            val fields = "*"
            handleApiResponse(
                beautyStyleService.getBeautyStyles(
                    pageNumber = page,
                    itemsPerPage = pageSize,
                    sortCriteria = sort,
                    populateFields = fields
                )
            )
        }

    override suspend fun getVisibleBeautyStyles(
        page: Int,
        pageSize: Int,
        sort: String
    ): ResponseState<List<BeautyStyleItem>, Throwable> =
        safeApiCall("getVisibleBeautyStyles(page=$page, pageSize=$pageSize)") {
            val fields = "*"
            val response = handleApiResponse(
                beautyStyleService.getBeautyStyles(
                    pageNumber = page,
                    itemsPerPage = pageSize,
                    sortCriteria = sort,
                    populateFields = fields,
                )
            )
            // Filtering happens after the page is fetched, so the returned list can be shorter
            // than pageSize, even empty.
            val visibleItems = response.items.filter { it.isVisible }
            AiServiceLogger.d("BeautyStyleRepository", "Found ${visibleItems.size} visible beauty styles out of ${response.items.size} total")
            visibleItems
        }

    override suspend fun getAllBeautyStylesData(
        onlyVisible: Boolean
    ): ResponseState<List<BeautyStyleItem>, Throwable> =
        safeApiCall("getAllBeautyStylesData(onlyVisible=$onlyVisible)") {
            val allItems = mutableListOf<BeautyStyleItem>()
            // Paging always starts at page 1 with a fixed page size of 20 and sort id:asc, not
            // with the caller-facing defaults of the other methods.
            var currentPage = 1
            val fields = "*"
            val sort = "id:asc"

            // The do-while fetches at least one page even if totalPages is 0 or 1. Example: with
            // totalPages 3, pages 1, 2 and 3 are fetched, and after page 3 the check 3 < 3 fails
            // and the loop stops.
            do {
                AiServiceLogger.d("BeautyStyleRepository", "Fetching page $currentPage for getAllBeautyStylesData")
                val response = handleApiResponse(
                    beautyStyleService.getBeautyStyles(
                        pageNumber = currentPage,
                        itemsPerPage = 20,
                        sortCriteria = sort,
                        populateFields = fields
                    )
                )

                val itemsToAdd = if (onlyVisible) {
                    response.items.filter { it.isVisible }
                } else {
                    response.items
                }

                // If any page fails, handleApiResponse throws, safeApiCall returns an Error, and
                // the items gathered from earlier pages are discarded.
                allItems.addAll(itemsToAdd)
                // The check uses currentPage before it is incremented, comparing the page just
                // fetched against the total.
                val hasMorePages = currentPage < response.metadata.pagination.totalPages
                currentPage++

                AiServiceLogger.d("BeautyStyleRepository", "Page $currentPage: added ${itemsToAdd.size} items, total: ${allItems.size}")
            } while (hasMorePages)

            AiServiceLogger.i("BeautyStyleRepository", "Successfully fetched ${allItems.size} beauty styles across all pages")
            allItems
        }
}
