/*
 * Fetches the server timestamp on the IO dispatcher and turns each outcome into a Result instead
 * of throwing. A present timestamp succeeds. A missing body, data or timestamp fails with a
 * NullPointerException. An HTTP error fails with the response message, and a thrown exception
 * becomes the failure. The inherited updateTimestamp stores only a success.
 */
package com.elrino.aigenerate.network.repository.timestamp

import com.elrino.aigenerate.network.request.TimeStampServiceAI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TimeStampRepositoryImpl constructor(
    private val timeStampService: TimeStampServiceAI
) : TimeStampRepository {

    override suspend fun getTimeStampFromServer(): Result<Long> {
        return withContext(Dispatchers.IO) {
            try {
                val timeStampResponse = timeStampService.getTimestamp()
                if (timeStampResponse.isSuccessful) {
                    val time = timeStampResponse.body()?.data?.timestamp
                    if (time != null) {
                        Result.success(time)
                    } else {
                        Result.failure(NullPointerException("time_stamp_null"))
                    }
                } else {
                    Result.failure(Throwable(timeStampResponse.message()))
                }
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }
}
