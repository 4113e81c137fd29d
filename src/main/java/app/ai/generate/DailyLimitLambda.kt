/*
 * Streams the stored daily generation count for one request kind into the given collector,
 * choosing the subscriber or free counter from the boolean argument. It reads through
 * DailyQuotaManager's store, using the same keys that manager increments and resets.
 */
package app.ai.generate

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.LocalDataKeys
import kotlinx.coroutines.flow.FlowCollector

class DailyLimitLambda(
    val typeRequest: Int,
    val dailyQuotaManager: DailyQuotaManager
) : suspend (FlowCollector<Int>, Boolean) -> Unit {

    override suspend fun invoke(p1: FlowCollector<Int>, p2: Boolean) {
        // 0 selects the image counters, any other value the video counters
        val key =
            if (typeRequest == 0) {
                // For example, typeRequest 0 with p2 true reads the image subscriber counter, and
                // typeRequest 1 with p2 false reads the video free counter.
                if (p2) LocalDataKeys.DAILY_GENERATE_IMAGE_COUNT_SUB else LocalDataKeys.DAILY_GENERATE_IMAGE_COUNT_FREE
            } else {
                if (p2) LocalDataKeys.DAILY_GENERATE_VIDEO_COUNT_SUB else LocalDataKeys.DAILY_GENERATE_VIDEO_COUNT_FREE
            }
        (dailyQuotaManager.store as DataStoreRepository).preferenceFlow(
            key
        ).collect(p1)
    }
}
