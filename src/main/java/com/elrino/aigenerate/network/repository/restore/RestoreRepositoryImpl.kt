/*
 * Restores an image through the shared single-image handler. It passes the local path and a
 * getLink lambda, and its getImageApi lambda receives one link and posts it to the restore
 * endpoint, all on Dispatchers.IO.
 */
package com.elrino.aigenerate.network.repository.restore

import com.elrino.aigenerate.network.model.restore.RestoreRequest
import com.elrino.aigenerate.network.repository.common.HandlerApiWithImageRepo
import com.elrino.aigenerate.network.request.RestoreServiceAI
import com.elrino.aigenerate.network.response.ResponseState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RestoreRepositoryImpl(
    private val restoreService: RestoreServiceAI,
    private val handlerApiWithImageRepo: HandlerApiWithImageRepo,
) : RestoreRepository {
    override suspend fun genRestoreAi(pathImageOrigin: String): ResponseState<File, Throwable> {
        return withContext(Dispatchers.IO) {
            handlerApiWithImageRepo.callApiWithImage(
                pathImageOrigin = pathImageOrigin,
                getLink = {
                    restoreService.getLink()
                },
                getImageApi = {
                    val result = restoreService.genRestoreImage(RestoreRequest(it))
                    if (result.raw().isSuccessful) {
                        // The URL is nullable: it is null when body, data or url is absent.
                        ResponseState.Success(result.body()?.data?.url)
                    } else {
                        // Unlike the object-removal error, this message is the HTTP status
                        // message, not the error body.
                        ResponseState.Error(
                            error = Throwable(result.raw().message), code = result.raw().code
                        )
                    }
                }, typeName = "restore"
            )
        }
    }
}
