/*
 * A BannerAdUiConfig for Compose previews that returns the given BannerAdConfig and has no banner
 * state. Listener, preload, cancel and request calls are accepted and ignored, so a preview never
 * loads an ad.
 */
package com.velririo.ads.compose.banner

import com.velririo.ads.ads.AdEventCallback
import com.velririo.ads.helper.banner.BannerAdConfig
import com.velririo.ads.helper.banner.params.BannerAdParam
import com.velririo.ads.helper.banner.preload.BannerAdPreloadClientOption

/** The banner config used in Compose previews: it holds the config and does nothing else. */
class PreviewBannerAdUiConfig(
    private val config: BannerAdConfig,
) : BannerAdUiConfig {
    override val bannerAdConfig: BannerAdConfig
        get() = config

    override val bannerState: Any?
        get() = null

    override fun registerAdListener(adCallback: AdEventCallback) {
    }

    override fun unregisterAdListener(adCallback: AdEventCallback) {
    }

    override fun unregisterAllAdListener() {
    }

    /**
     * Returns this config itself and stores neither argument.
     */
    override fun setEnablePreloadWithKey(isEnable: Boolean, preloadKey: String): Any = this

    override fun setPreloadOption(preloadOption: BannerAdPreloadClientOption) {
    }

    override fun cancel() {
    }

    override fun requestAds(param: BannerAdParam) {
    }
}
