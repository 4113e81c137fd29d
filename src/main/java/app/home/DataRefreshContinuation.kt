/*
 * Resets the sync source's daily quota counts when a new day has started.
 */
package app.home

import app.ai.generate.DailyQuotaManager

internal suspend fun MainViewModel.resetDailyCounts() {
    (syncSource.source as DailyQuotaManager).resetDailyCountsIfNewDay()
}
