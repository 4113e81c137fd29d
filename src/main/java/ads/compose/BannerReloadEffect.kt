package ads.compose

import android.util.Log
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import com.velririo.ads.compose.banner.BannerAdUiConfig
import com.velririo.ads.helper.banner.params.BannerAdParam
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Waits reloadDelay, then issues one reload. The caller keys its LaunchedEffect on reloadCount, so
 * each increment schedules exactly one attempt.
 */
suspend fun BannerReloadEffect(
    scope: CoroutineScope,
    autoReload: Boolean,
    reloadDelay: Long,
    consecutiveFail: Int,
    maxReloads: Int,
    adConfig: BannerAdUiConfig,
    reloadCount: MutableIntState,
    lifecycleState: State<Lifecycle.State>
) {
    // A count of zero means no failure has been counted yet, so the first composition never
    // schedules a reload.
    if (!autoReload || reloadCount.intValue <= 0 || consecutiveFail >= maxReloads) return
    delay(reloadDelay)

    // Only reload while the scope is alive and the screen is in the foreground
    if (scope.isActive && lifecycleState.value.isAtLeast(Lifecycle.State.RESUMED)) {
        Log.d("Banner_ad: ", "reloading ad, reloadCount: ${reloadCount.intValue} consecutiveFail: $consecutiveFail")
        adConfig.requestAds(BannerAdParam.Reload)
    }
}
