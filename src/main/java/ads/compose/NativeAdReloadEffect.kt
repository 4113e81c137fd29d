package ads.compose

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import com.velririo.ads.compose.native_.NativeAdUiConfig
import com.velririo.ads.helper.adnative.params.NativeAdParam
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Same gating as the banner reload but with no failure cap: any positive count reloads after the
 * delay while resumed.
 */
suspend fun NativeAdReloadEffect(
    scope: CoroutineScope,
    autoReload: Boolean,
    reloadDelay: Long,
    adConfig: NativeAdUiConfig,
    reloadCount: MutableIntState,
    lifecycleState: State<Lifecycle.State>
) {
    if (!autoReload || reloadCount.intValue <= 0) return

    delay(reloadDelay)

    // Checked after the delay because the lifecycle may have dropped below RESUMED in the
    // meantime.
    if (scope.isActive && lifecycleState.value.isAtLeast(
            Lifecycle.State.RESUMED
        )
    ) {
        val request = NativeAdParam.Request.reload()
        adConfig.requestAds(request)
    }
}
