package ads.compose

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.DataKey
import android.widget.FrameLayout
import com.velririo.ads.compose.native_.NativeAdUiConfig
import com.velririo.ads.compose.native_.NativeAdUiConfigImpl
import com.velririo.ads.compose.native_.NativeShimmerRender
import com.velririo.ads.compose.native_.rememberNativeAdState
import com.velririo.ads.helper.adnative.NativeAdConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * The app's native ad slot: a high-floor and a normal unit, each switched by its remote key, shown
 * in layoutId with loadingLayoutId (a shimmer; null builds one from layoutId) while it loads.
 */
object BeautyNativeAds {
@JvmStatic
@Composable
fun NativeAdContainer(
    adIdHigh: String,
    adIdNormal: String,
    keyHigh: DataKey<Boolean>,
    keyNormal: DataKey<Boolean>,
    modifier: Modifier,
    preloadKey: String? = null,
    @LayoutRes layoutId: Int = R.layout.layout_ad_native_lfo_1,
    @LayoutRes loadingLayoutId: Int? = R.layout.layout_loading_native_lfo_and_onb,
    timeoutMillis: Long = 5_000L,
    autoReload: Boolean = false
) {

    // Held in remembered state so the load effect can hand the config back and trigger
    // recomposition.
    val nativeAdRef = remember { mutableStateOf<NativeAdConfig?>(null) }
    // Keyed on Unit, so it runs once per entry into composition; later changes to the keys,
    // ids or layoutId do not request again.
    LaunchedEffect(Unit) {
        NativeAdLoadEffect(keyHigh, keyNormal, adIdHigh, adIdNormal, layoutId, nativeAdRef)
    }

    // Nothing below is composed until a config has been loaded.
    val nativeAd = nativeAdRef.value ?: return
    val uiConfig: NativeAdUiConfig = rememberNativeAdState(
        nativeAd,
        preloadKey
    )

    val reloadCount = remember { mutableIntStateOf(0) }
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycleState = lifecycleOwner.lifecycle.currentStateFlow
        .collectAsStateWithLifecycle()

    // Incrementing reloadCount restarts this effect. lifecycleState is read after the delay.
    LaunchedEffect(reloadCount.intValue) {
        NativeAdReloadEffect(this, autoReload, timeoutMillis, uiConfig, reloadCount, lifecycleState)
    }

    // Toggling autoReload disposes the previous setup and runs it again. The call must return the
    // onDispose result.
    DisposableEffect(autoReload) {
        NativeAdAutoReloadEffect(
            uiConfig = uiConfig,
            autoReload = autoReload,
            reloadCount = reloadCount
        )
    }

    NativeAdView(
        modifier = modifier,
        nativeAd = nativeAd,
        nativeAdTag = preloadKey,
        uiConfig = uiConfig,
        loadingLayoutId = loadingLayoutId
    )
}

@JvmStatic
@Composable
fun NativeAdView(
    modifier: Modifier,
    nativeAd: NativeAdConfig,
    nativeAdTag: String?,
    uiConfig: NativeAdUiConfig,
    loadingLayoutId: Int?
) {
    NativeAdViewBody(
        uiConfig = uiConfig,
        modifier = modifier,
        loadingLayoutId = loadingLayoutId
    )
}

@JvmStatic
@Composable
fun NativeAdViewBody(
    uiConfig: NativeAdUiConfig,
    modifier: Modifier,
    loadingLayoutId: Int?
) {
    // In previews only the static layout is shown, no ad is requested
    if (LocalInspectionMode.current) {
        val context = LocalContext.current
        // The loading layout is preferred; the ad layout is used only when no loading layout is
        // given.
        val renderLayoutId = loadingLayoutId ?: uiConfig.nativeAdConfig.layoutId
        val previewFactory = remember(context, renderLayoutId) {
            { _: Context -> LayoutInflater.from(context).inflate(renderLayoutId, null) }
        }
        AndroidView(factory = previewFactory, modifier = modifier)
        return
    }

    // A new uiConfig cancels the running request and starts another.
    LaunchedEffect(uiConfig) { NativeAdRequestEffect(uiConfig) }

    // Both refs are shared between the view update callback and the bind effect.
    val shimmerView = remember { mutableStateOf<View?>(null) }
    val frameView = remember { mutableStateOf<View?>(null) }

    val adViewFactory = remember(loadingLayoutId, uiConfig) {
        { context: Context -> createNativeAdHostView(context, loadingLayoutId, uiConfig) }
    }

    AndroidView(
        factory = adViewFactory,
        modifier = modifier,
        update = { ShimmerLayoutCallback(shimmerView, frameView, uiConfig, 0).invoke(it) }
    )

    LaunchedEffect(uiConfig) {
        NativeAdBindEffect(uiConfig, frameView, shimmerView)
    }
}
}

/**
 * Counts the native's failures and impressions into reloadCount while autoReload is on, which
 * restarts the reload effect; the counter is removed when the effect leaves.
 */
private fun DisposableEffectScope.NativeAdAutoReloadEffect(
    uiConfig: NativeAdUiConfig,
    autoReload: Boolean,
    reloadCount: MutableIntState
): DisposableEffectResult {
    val counter = AdImpressionCounter(autoReload, reloadCount)
    uiConfig.registerAdListener(counter)
    return onDispose { uiConfig.unregisterAdListener(counter) }
}

/** A frame holding the loading shimmer: loadingLayoutId inflated, or one built from the ad layout. */
private fun createNativeAdHostView(context: Context, loadingLayoutId: Int?, uiConfig: NativeAdUiConfig): FrameLayout {
    val container = FrameLayout(context)
    val shimmer = if (loadingLayoutId != null) {
        LayoutInflater.from(context).inflate(loadingLayoutId, container, false)
    } else {
        NativeShimmerRender.createShimmerFromNativeLayout(context = context, layoutId = uiConfig.nativeAdConfig.layoutId)
    }
    container.addView(
        shimmer,
        FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
    )
    return container
}

/**
 * Runs NativeAdStateCollector in this effect: on every state of the native helper, once it holds
 * an ad, the host frame (held in frameRef) shows and the shimmer (held in shimmerRef) hides.
 */
@Suppress("UNCHECKED_CAST")
private suspend fun NativeAdBindEffect(
    uiConfig: NativeAdUiConfig,
    frameRef: MutableState<View?>,
    shimmerRef: MutableState<View?>
) = coroutineScope {
    (NativeAdStateCollector(uiConfig, frameRef, shimmerRef, null, 0) as suspend CoroutineScope.() -> Unit).invoke(this)
}
