package ads.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.velririo.ads.billing.AppPurchase
import com.velririo.ads.compose.banner.BannerAdUiConfig
import com.velririo.ads.compose.banner.rememberBannerAdState
import com.velririo.ads.helper.banner.BannerAdConfig
import com.velririo.ads.helper.banner.BannerAdHighFloorConfig

private const val BANNER_AD_COLLAPSIBLE_ID = "ca-app-pub-0000000000000000/1000000001"
private const val BANNER_AD_HIGH_FLOOR_ID = "ca-app-pub-0000000000000000/1000000002"

@Composable
fun BannerAdContainer(
    isFreeTrial: Boolean,
    isFlagOn: Boolean,
    modifier: Modifier,
    placementName: String,
    reloadInterval: Long,
    enableAutoReload: Boolean,
    shouldAutoRequest: Boolean,
    maxReloads: Int,
    consecutiveFail: Int,
    bannerType: Boolean,
    onSuccess: () -> Unit,
    onFailure: () -> Unit,
    onReset: () -> Unit
) {
    // With neither source enabled, nothing is composed and no ad config is built.
    if (!isFreeTrial && !isFlagOn) return

    // Keyed only on the two flags. Purchase status is read here once, so a later purchase has no
    // effect until a flag changes.
    val adConfig = remember(isFreeTrial, isFlagOn) {
        val purchased = AppPurchase.getInstance().isPurchased()
        val showFreeTrial = isFreeTrial && !purchased
        val showFlag = isFlagOn && !purchased

        // After a purchase both show flags are false, and the else branch builds a config that
        // neither shows nor reloads ads.
        when {
            // With both flags on and no purchase, the high-floor config receives both unit ids.
            showFreeTrial && showFlag -> BannerAdHighFloorConfig(
                BANNER_AD_HIGH_FLOOR_ID,
                BANNER_AD_COLLAPSIBLE_ID,
                true, true
            )
            showFreeTrial -> BannerAdConfig(
                BANNER_AD_COLLAPSIBLE_ID,
                true, true
            )
            showFlag -> BannerAdConfig(
                BANNER_AD_HIGH_FLOOR_ID,
                true, true
            )

            else -> BannerAdConfig(
                BANNER_AD_HIGH_FLOOR_ID,
                false, false
            )
        }
    }

    val adConfig2 = rememberBannerAdState(adConfig, placementName)

    // rememberSaveable keeps the count across configuration changes. Each increment restarts the
    // reload effect below.
    val reloadCount = rememberSaveable { mutableIntStateOf(0) }
    val lifecycleState = LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsStateWithLifecycle()

    // Keyed on the count, so every failure-driven increment cancels any pending delay and
    // schedules a fresh reload.
    LaunchedEffect(reloadCount.intValue) {
        BannerReloadEffect(this, enableAutoReload, reloadInterval, consecutiveFail, maxReloads, adConfig2, reloadCount, lifecycleState)
    }

    // Re-bound when these captured values change, so the callback sees current ones. Unbinding on
    // dispose drops the previous callback.
    val currentMaxReloads = rememberUpdatedState(maxReloads)
    val currentOnSuccess = rememberUpdatedState(onSuccess)
    val currentOnFailure = rememberUpdatedState(onFailure)
    DisposableEffect(enableAutoReload, consecutiveFail) {
        adConfig2.bindAdCallback(object : AdCallback1 {
            override fun onEvent(action: AdAction) {
                when (action) {
                    is AdAction.LoadSuccess -> {
                    }
                    is AdAction.LoadFailed -> {
                        currentOnFailure.value.invoke()
                        if (enableAutoReload && consecutiveFail < currentMaxReloads.value) {
                            // This increment is the only trigger for reloads. The LaunchedEffect
                            // keyed on reloadCount picks it up.
                            reloadCount.intValue++
                        }
                    }
                    is AdAction.ShowSuccess -> {
                    }
                    is AdAction.Clicked -> {
                    }
                    is AdAction.Dismissed -> {
                    }
                    is AdAction.ImpressionSuccess -> {
                        currentOnSuccess.value.invoke()
                    }
                }
            }

        })

        onDispose {
            adConfig2.unbindAdCallback()
        }
    }

    BannerAdViewCustom(
        adConfig = adConfig2,
        autoReload = enableAutoReload,
        onShown = onReset,
        reloadCount = reloadCount.intValue,
        autoRequest = shouldAutoRequest,
        modifier = modifier
    )


}

@Composable
fun BannerAdViewCustom(
    adConfig: BannerAdUiConfig,
    autoReload: Boolean,
    onShown: () -> Unit,
    reloadCount: Int,
    autoRequest: Boolean,
    modifier: Modifier
) {
    val isPreview = LocalInspectionMode.current
    // In inspection mode a grey placeholder is drawn instead, and no request is made.
    if (isPreview) {
        AndroidView(modifier = modifier, factory = { context ->
            android.widget.TextView(context).apply {
                text = " ADSVISION "
                setBackgroundColor(android.graphics.Color.GRAY)
            }
        })
        return
    }

    // Plain remember, unlike reloadCount, so the initial-request flag resets if this leaves
    // composition.
    val isRequestedInitially = remember { mutableStateOf(false) }

    // Nothing is shown when auto reload is off
    if (autoReload) {
        // Restarts when the config or autoRequest changes. The flag still prevents a second
        // initial request.
        LaunchedEffect(adConfig, autoRequest) {
            BannerRequestEffect(autoRequest, onShown, adConfig, isRequestedInitially)
        }

        // update can run again on recomposition, so bindAdView may receive the same container more
        // than once.
        AndroidView(
            modifier = modifier,
            factory = { context -> android.widget.FrameLayout(context) },
            update = { container -> adConfig.bindAdView(container) }
        )
    }
}
