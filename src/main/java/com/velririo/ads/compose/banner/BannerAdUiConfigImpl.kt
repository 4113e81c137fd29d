package com.velririo.ads.compose.banner

import com.velririo.ads.ads.AdEventCallback
import com.velririo.ads.helper.banner.BannerAdConfig
import com.velririo.ads.helper.banner.BannerAdHelper
import com.velririo.ads.helper.banner.params.BannerAdParam
import com.velririo.ads.helper.banner.preload.BannerAdPreloadClientOption

/**
 * Wrapper class around [BannerAdHelper] to provide a simplified interface
 * for interacting with banner ad functionality.
 *
 * @param bannerAdHelper The helper responsible for actual banner ad operations.
 */
class BannerAdUiConfigImpl(
    private val bannerAdHelper: BannerAdHelper,
) : BannerAdUiConfig {
    /**
     * The banner ad helper instance being used.
     */
    val helper get() = bannerAdHelper

    /**
     * Cancels any ongoing banner ad requests.
     */
    override fun cancel() = bannerAdHelper.cancel()

    /**
     * Returns the current banner ad configuration.
     *
     * @return [BannerAdConfig] - The current ad configuration.
     */
    override val bannerAdConfig: BannerAdConfig get() = bannerAdHelper.getBannerAdConfig()

    /**
     * Returns the current state of the banner ad.
     */
    override val bannerState
        get() = bannerAdHelper.getBannerState()

    /**
     * Registers an ad event callback listener to receive ad lifecycle events.
     *
     * @param adCallback The callback implementation to handle ad events.
     */
    override fun registerAdListener(adCallback: AdEventCallback) = bannerAdHelper.registerAdListener(adCallback)

    /**
     * Requests the banner ad using the provided parameters.
     *
     * @param param The request parameters for the banner ad, defaulting to [BannerAdParam.Request].
     */
    override fun requestAds(param: BannerAdParam) = bannerAdHelper.requestAds(param)

    /**
     * Enables or disables ad preloading with an associated key.
     *
     * @param isEnable Whether to enable preloading for this ad.
     * @param preloadKey The unique identifier key used to reference the preloaded ad.
     * @return The [BannerAdHelper] instance after configuring preload.
     */
    override fun setEnablePreloadWithKey(isEnable: Boolean, preloadKey: String): BannerAdHelper {
        // This override narrows the interface's Any to BannerAdHelper. It returns the helper's
        // result, not this wrapper, so chained calls continue on the helper. Every member here
        // only forwards to bannerAdHelper, so listener, preload, request and cancel behaviour is
        // entirely the helper's.
        return bannerAdHelper.setEnablePreloadWithKey(isEnable, preloadKey)
    }

    /**
     * Sets a custom preload option for the banner ad.
     *
     * @param preloadOption The [BannerAdPreloadClientOption] to configure preloading behavior.
     */
    override fun setPreloadOption(preloadOption: BannerAdPreloadClientOption) {
        bannerAdHelper.setPreloadAdOption(preloadOption)
    }

    /**
     * Unregisters a previously registered ad event callback listener.
     *
     * @param adCallback The callback implementation to remove.
     */
    override fun unregisterAdListener(adCallback: AdEventCallback) = bannerAdHelper.unregisterAdListener(adCallback)

    /**
     * Unregisters all previously registered ad event callback listeners.
     */
    override fun unregisterAllAdListener() = bannerAdHelper.unregisterAllAdListener()
}
