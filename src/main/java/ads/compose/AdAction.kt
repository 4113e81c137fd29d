package ads.compose

import android.widget.FrameLayout
import com.velririo.ads.ads.AdEventCallback
import com.velririo.ads.ads.wrapper.ApAdError
import com.velririo.ads.compose.banner.BannerAdUiConfig
import com.velririo.ads.compose.banner.BannerAdUiConfigImpl
import java.util.WeakHashMap

/** What happened to a banner, as BannerAdContainer's callback receives it. */
sealed class AdAction {
    object LoadSuccess : AdAction()
    data class LoadFailed(val error: ApAdError?) : AdAction()
    object ShowSuccess : AdAction()
    object Clicked : AdAction()
    object Dismissed : AdAction()
    object ImpressionSuccess : AdAction()
}

/** Receives a banner's events as [AdAction]s. */
interface AdCallback1 {
    fun onEvent(action: AdAction)
}

/** The listener bound to each banner config, so unbindAdCallback removes exactly that one. */
private val boundCallbacks = WeakHashMap<BannerAdUiConfig, AdEventCallback>()

/** Registers [callback] on the banner, replacing the one bound before. */
fun BannerAdUiConfig.bindAdCallback(callback: AdCallback1) {
    unbindAdCallback()
    val listener = object : AdEventCallback() {
        override fun onAdLoaded() = callback.onEvent(AdAction.LoadSuccess)
        override fun onAdFailedToLoad(adUnitId: String?, adError: ApAdError?) =
            callback.onEvent(AdAction.LoadFailed(adError))
        override fun onAdImpression() = callback.onEvent(AdAction.ImpressionSuccess)
        override fun onAdClicked() = callback.onEvent(AdAction.Clicked)
        override fun onAdClosed() = callback.onEvent(AdAction.Dismissed)
    }
    boundCallbacks[this] = listener
    registerAdListener(listener)
}

fun BannerAdUiConfig.unbindAdCallback() {
    boundCallbacks.remove(this)?.let { unregisterAdListener(it) }
}

/** Gives the banner helper the container it shows its shimmer and banner in. */
fun BannerAdUiConfig.bindAdView(container: FrameLayout) {
    (this as? BannerAdUiConfigImpl)?.helper?.setBannerContentView(container)
}
