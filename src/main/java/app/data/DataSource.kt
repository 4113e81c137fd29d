package app.data

/**
 * The daily generation counters (implemented by [app.ai.generate.DailyQuotaManager]).
 */
interface DataSource {
    suspend fun incrementImageCount()

    suspend fun incrementVideoCount()

    suspend fun resetDailyCountsIfNewDay()
}
