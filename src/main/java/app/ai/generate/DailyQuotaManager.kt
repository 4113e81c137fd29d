/*
 * Keeps per-day generation counters for images and videos in the injected local store, with
 * separate free and subscriber keys. Each increment picks its key from the current purchase state,
 * reads the stored value once and writes it back plus one. resetDailyCountsIfNewDay zeroes all
 * four counters when the stored day differs from today. Counters only return to zero through that
 * reset, so it has to run on a new day before counts are read or incremented.
 */
package app.ai.generate

import app.data.DataSource
import app.data.LocalStore
import app.core.scope.AppScopes
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.LocalDataKeys
import kotlinx.coroutines.flow.first
import java.time.Clock
import java.time.LocalDate

class DailyQuotaManager(
    val store: LocalStore
): DataSource {

    /**
     * Uses the system default zone, so the day boundary follows the device's local midnight.
     */
    private val clock: Clock = Clock.systemDefaultZone()

    override suspend fun incrementImageCount() {
        val isSubscribed = AppScopes.purchaseFlow.value
        val key = if (isSubscribed) {
            LocalDataKeys.DAILY_GENERATE_IMAGE_COUNT_SUB
        } else {
            LocalDataKeys.DAILY_GENERATE_IMAGE_COUNT_FREE
        }
        
        // For example, if the stored count is 2, first() returns 2 and saveValue writes 3.
        val currentCount = (store as DataStoreRepository).preferenceFlow(key).first()
        store.saveValue(key, currentCount + 1)
    }

    override suspend fun incrementVideoCount() {
        val isSubscribed = AppScopes.purchaseFlow.value
        val key = if (isSubscribed) {
            LocalDataKeys.DAILY_GENERATE_VIDEO_COUNT_SUB
        } else {
            LocalDataKeys.DAILY_GENERATE_VIDEO_COUNT_FREE
        }
        
        val currentCount = (store as DataStoreRepository).preferenceFlow(key).first()
        store.saveValue(key, currentCount + 1)
    }

    override suspend fun resetDailyCountsIfNewDay() {
        // LocalDate.toString gives the ISO yyyy-MM-dd form, which is compared as plain text with
        // the stored day.
        val today = LocalDate.now(clock).toString()
        val storedDay = (store as DataStoreRepository).preferenceFlow(LocalDataKeys.DAILY_CURRENT_DAY).first()

        if (storedDay != today) {
            store.saveValue(LocalDataKeys.DAILY_GENERATE_IMAGE_COUNT_FREE, 0)
            store.saveValue(LocalDataKeys.DAILY_GENERATE_VIDEO_COUNT_FREE, 0)
            store.saveValue(LocalDataKeys.DAILY_GENERATE_IMAGE_COUNT_SUB, 0)
            store.saveValue(LocalDataKeys.DAILY_GENERATE_VIDEO_COUNT_SUB, 0)
            store.saveValue(LocalDataKeys.DAILY_CURRENT_DAY, today)
        } else {
             // On the same day the unchanged date is written again and all counters keep their
             // values.
             store.saveValue(LocalDataKeys.DAILY_CURRENT_DAY, today)
        }
    }

}
