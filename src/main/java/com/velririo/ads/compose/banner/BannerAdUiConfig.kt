package com.velririo.ads.compose.banner

import com.velririo.ads.ads.AdEventCallback
import com.velririo.ads.helper.banner.BannerAdConfig
import com.velririo.ads.helper.banner.params.BannerAdParam
import com.velririo.ads.helper.banner.preload.BannerAdPreloadClientOption

/**
 * UI-facing contract for a banner ad. setEnablePreloadWithKey returns Any, so implementations can
 * narrow it to their own type.
 */
interface BannerAdUiConfig {
    val bannerAdConfig: BannerAdConfig
    /**
     * Declared as Any? here. Callers need the implementation's type to read it meaningfully.
     */
    val bannerState: Any?

    /**
     * Registers an ad event callback listener to receive ad lifecycle events.
     *
     * @param adCallback The callback implementation to handle ad events
     * @see AdEventCallback
     */
    fun registerAdListener(adCallback: AdEventCallback)

    /**
     * Unregisters a previously registered ad event callback listener.
     * Use this to clean up listeners when they are no longer needed.
     *
     * @param adCallback The callback implementation to remove
     */
    fun unregisterAdListener(adCallback: AdEventCallback)

    /**
     * Unregisters all previously registered ad event callback listeners.
     */
    fun unregisterAllAdListener()

    /**
     * Enables or disables ad preloading with an associated key.
     * Preloading allows ads to be loaded in advance.
     *
     * @param isEnable Whether to enable preloading for this ad
     * @param preloadKey The unique identifier key used to reference the preloaded ad
     */
    fun setEnablePreloadWithKey(isEnable: Boolean, preloadKey: String): Any
    /**
     * Applies a preload option without touching the preload key set through
     * setEnablePreloadWithKey.
     */
    fun setPreloadOption(preloadOption: BannerAdPreloadClientOption)

    fun cancel()
    /**
     * Overrides inherit this default, so callers may omit param and get BannerAdParam.Request.
     */
    fun requestAds(param: BannerAdParam = BannerAdParam.Request)
}
