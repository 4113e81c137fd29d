package com.elrino.aigenerate.network.repository.timestamp

/**
 * Failures come back as a failed Result rather than being thrown to the caller.
 */
interface TimeStampRepository {
    suspend fun getTimeStampFromServer(): Result<Long>

    /** Fetches the server time and stores it in AiServiceConfig.timeStamp when it came. */
    suspend fun updateTimestamp(): Result<Long> =
        getTimeStampFromServer().onSuccess { com.elrino.aigenerate.AiServiceConfig.timeStamp = it }
}
