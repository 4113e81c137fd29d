package com.elrino.aigenerate.network.repository.timestamp

/**
 * Failures come back as a failed Result rather than being thrown to the caller.
 */
interface TimeStampRepository {
    suspend fun getTimeStampFromServer(): Result<Long>
}
