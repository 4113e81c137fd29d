/*
 * Outcome of a banner load: Loaded holds the ad, its load time and a callback manager, while
 * FailToLoad is also an Exception, so it can be thrown.
 */
package com.velririo.ads.helper.banner.params

import com.velririo.ads.ads.wrapper.ApAdError
import com.velririo.ads.listener.AdCallbackManager

sealed interface BannerResult {
    data class Loaded(
        val timeLoadedMs: Long,
        val bannerAd: ApBannerAd,
        val callback: AdCallbackManager
    ) : BannerResult {
        /**
         * Appends the banner type only for AdMob ads, e.g. Loaded(adUnitId:x, timeLoaded:120ms
         * ,type:Normal).
         */
        override fun toString(): String {
            return "Loaded(" +
                    "adUnitId:${bannerAd.adUnitId}" +
                    ", timeLoaded:${timeLoadedMs}ms " +
                    (if (bannerAd is ApBannerAd.Admob) ",type:${bannerAd.bannerType}" else "") +
                    ")"
        }
    }

    /**
     * FailToLoad
     *
     * @property adError banner 'Max' error. Max failure error may be null.
     * @constructor Create an instance of an exception
     */
    data class FailToLoad(
        val adError: ApAdError?,
        val adUnitId: String
    ) : Exception(adError?.message), BannerResult {
        /**
         * Falls back to the text error when adError or its message is null.
         */
        override fun toString(): String {
            return "FailToLoad(${adError?.message ?: "error"})"
        }
    }
}
