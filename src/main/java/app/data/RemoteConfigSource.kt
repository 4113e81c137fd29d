package app.data

/**
 * Sends a user's report of a bad result to the server; any answer counts as success.
 */
interface RemoteConfigSource {
    suspend fun sendReport(report1: String, report2: String, report3: String, report4: String): Result<Unit>
}
