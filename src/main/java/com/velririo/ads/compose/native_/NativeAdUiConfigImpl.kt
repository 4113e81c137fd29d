/*
 * Implements NativeAdUiConfig by forwarding every call and property read to a single
 * NativeAdHelper. The class keeps no state of its own. State and config are read from the helper
 * on each access, so they always reflect the helper's current values. The setters that return
 * values pass the helper's own result back, and their return types are narrowed from Any to
 * NativeAdHelper.
 */
package com.velririo.ads.compose.native_

import com.velririo.ads.ads.AdEventCallback
import com.velririo.ads.helper.adnative.NativeAdConfig
import com.velririo.ads.helper.adnative.NativeAdHelper
import com.velririo.ads.helper.adnative.callback.OnUpdateNativeAdView
import com.velririo.ads.helper.adnative.params.NativeAdParam
import com.velririo.ads.helper.adnative.preload.NativeAdPreloadClientOption

class NativeAdUiConfigImpl(
    override val nativeAdHelper: NativeAdHelper
) : NativeAdUiConfig {
    override fun cancel() {
        nativeAdHelper.cancel()
    }

    /**
     * Evaluated on every read rather than stored, so callers see the helper's latest state.
     */
    override val adNativeState
        get() = nativeAdHelper.adNativeState

    /**
     * Another name for nativeAdHelper that returns the same instance.
     */
    val helper: NativeAdHelper
        get() {
            return nativeAdHelper
        }

    override val nativeAdConfig: NativeAdConfig
        get() = nativeAdHelper.nativeAdConfig

    override fun registerAdListener(adCallback: AdEventCallback) {
        nativeAdHelper.registerAdListener(adCallback)
    }

    /**
     * The override inherits the interface default, so calling it with no argument still sends
     * CreateRequest.
     */
    override fun requestAds(param: NativeAdParam) {
        nativeAdHelper.requestAds(param)
    }

    override fun setEnablePreloadWithKey(
        isEnable: Boolean,
        preloadKey: String
    ): NativeAdHelper {
        // Returns whatever the helper returns, typed as NativeAdHelper instead of the interface's
        // Any.
        return nativeAdHelper.setEnablePreloadWithKey(isEnable, preloadKey)
    }

    override fun setOnUpdaterNativeAdViewListener(onUpdateNativeAdView: OnUpdateNativeAdView): NativeAdHelper {
        return nativeAdHelper.setOnUpdaterNativeAdViewListener(onUpdateNativeAdView)
    }

    override fun setPreloadOption(preloadOption: NativeAdPreloadClientOption) {
        // Forwards to the helper's setPreloadAdOption, whose name differs from this method's.
        nativeAdHelper.setPreloadAdOption(preloadOption)
    }

    override fun unregisterAdListener(adCallback: AdEventCallback) {
        nativeAdHelper.unregisterAdListener(adCallback)
    }

    override fun unregisterAllAdListener() {
        nativeAdHelper.unregisterAllAdListener()
    }
}
