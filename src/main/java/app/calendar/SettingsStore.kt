package app.calendar

import app.data.RemoteConfigSource

/**
 * Sends reports through the report endpoint ([RemoteConfigSource]).
 */
class SettingsStore(private val source: RemoteConfigSource) {
    suspend fun send(report1: String, report2: String, report3: String, report4: String): Result<Unit> =
        source.sendReport(report1, report2, report3, report4)
}
