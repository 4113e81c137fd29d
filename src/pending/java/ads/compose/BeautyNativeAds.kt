package ads.compose

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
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
import com.velririo.ads.compose.native_.NativeAdUiConfig
import com.velririo.ads.compose.native_.rememberNativeAdState
import com.velririo.ads.helper.adnative.NativeAdConfig

@Composable
fun NativeAdContainer(
    variant: String,
    title: String,
    primaryKey: DataKey<Boolean>,
    secondaryKey: DataKey<Boolean>,
    modifier: Modifier,
    nativeAdTag: String? = null,
    @LayoutRes layoutId: Int = R.layout.layout_ad_native_lfo_1,
    @LayoutRes loadingLayoutId: Int = R.layout.layout_loading_native_lfo_and_onb,
    timeoutMillis: Long = 5_000L,
    autoReload: Boolean = false
) {

    // Held in remembered state so the load effect can hand the config back and trigger
    // recomposition.
    val nativeAdRef = remember { mutableStateOf<NativeAdConfig?>(null) }
    // Keyed on Unit, so it runs once per entry into composition; later changes to the keys,
    // variant, title or layoutId do not request again.
    LaunchedEffect(Unit) {
        NativeAdLoadEffect(
            primaryKey = primaryKey,
            secondaryKey = secondaryKey,
            variant = variant,
            title = title,
            layoutId = layoutId,
            nativeAdRef = nativeAdRef
        )
    }

    // Nothing below is composed until a config has been loaded.
    val nativeAd = nativeAdRef.value ?: return
    val uiConfig: NativeAdUiConfig = rememberNativeAdState(
        nativeAd,
        nativeAdTag
    )

    val reloadCount = remember { mutableIntStateOf(0) }
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycleState by lifecycleOwner.lifecycle.currentStateFlow
        .collectAsStateWithLifecycle()

    // Incrementing reloadCount restarts this effect. lifecycleState is read when the effect
    // starts, not while it runs.
    LaunchedEffect(reloadCount.intValue) {
        NativeAdReloadEffect(
            autoReload = autoReload,
            timeoutMillis = timeoutMillis,
            uiConfig = uiConfig,
            reloadCount = reloadCount,
            lifecycleState = lifecycleState
        )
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
        nativeAdTag = nativeAdTag,
        uiConfig = uiConfig,
        loadingLayoutId = loadingLayoutId
    )
}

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

@Composable
internal fun NativeAdViewBody(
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
    val nativeRenderedView = remember { mutableStateOf<View?>(null) }
    val shimmerLayout = remember { mutableStateOf<View?>(null) }

    val adViewFactory = remember(loadingLayoutId, uiConfig) {
        { context: Context -> createNativeAdHostView(context, loadingLayoutId, uiConfig) }
    }

    AndroidView(
        factory = adViewFactory,
        modifier = modifier,
        update = {
            ShimmerLayoutCallback(
                adContainerRef = nativeRenderedView,
                shimmerLayoutRef = shimmerLayout,
                uiConfig = uiConfig
            )
        }
    )

    LaunchedEffect(uiConfig) {
        NativeAdBindEffect(uiConfig, shimmerLayout, nativeRenderedView)
    }
}
