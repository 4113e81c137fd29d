/*
 * Groups three independent ad settings for a splash flow: which full-screen ad to show, whether a
 * banner appears, and which loading mode applies.
 */
package com.velririo.tutorial.core.config

import com.velririo.tutorial.core.ads.AdUnitId

data class SplashConfiguration(
    val splashAdFullScreenType: SplashAdFullScreenType,
    val splashAdBannerType: SplashAdBannerType,
    val loadAdSplashType: SplashLoadAdType
) {
    /**
     * Exactly one full-screen format is picked. Each ad-bearing variant carries its own unit id,
     * and NoAd, like the banner's NoAd, carries none.
     */
    sealed interface SplashAdFullScreenType {
        data class AppOpenAd(val adUnitId: AdUnitId) : SplashAdFullScreenType
        data class InterstitialAd(val adUnitId: AdUnitId) : SplashAdFullScreenType
        data class NativeAd(val adUnitId: AdUnitId) : SplashAdFullScreenType
        data object NoAd : SplashAdFullScreenType
    }

    sealed interface SplashAdBannerType {
        data class Banner(val adUnitId: AdUnitId) : SplashAdBannerType
        data object NoAd : SplashAdBannerType
    }

    enum class SplashLoadAdType {
        SAME_TIME, ALTERNATE
    }
}
