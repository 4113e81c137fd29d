/*
 * Loads a banner by trying the high-floor ad unit first and falling back to the all-price unit
 * only when the first attempt does not give BannerResult.Loaded. Both attempts go through the base
 * class's loadBannerAd with the same type and size. The second attempt starts only after the first
 * has returned.
 */
package com.velririo.ads.helper.banner.strategy

import android.app.Activity
import com.velririo.ads.ads.AdUnit
import com.velririo.ads.helper.banner.params.BannerResult
import com.velririo.ads.helper.banner.params.BannerSize
import com.velririo.ads.helper.banner.params.BannerType

class BannerLoadHighFloorAlternateStrategy(
    private val adUnitIdHighFloor: AdUnit,
    private val adUnitIdAllPrice: AdUnit,
    private val bannerType: BannerType = BannerType.Normal,
    private val bannerSize: BannerSize = BannerSize.ADAPTIVE,
) : BannerLoadStrategy() {

    constructor(
        adUnitIdHighFloor: String,
        adUnitIdAllPrice: String,
        bannerType: BannerType,
        bannerSize: BannerSize,
    ) : this(
        adUnitIdHighFloor = AdUnit.from(adUnitIdHighFloor),
        adUnitIdAllPrice = AdUnit.from(adUnitIdAllPrice),
        bannerType = bannerType,
        bannerSize = bannerSize,
    )

    override suspend fun loadAdWithStrategy(activity: Activity): BannerResult? {
        // This first try passes ignoreCallbackFailToLoad = true, so a failure here need not reach
        // listeners while a fallback remains.
        var result = loadBannerAd(
            activity = activity,
            adUnit = adUnitIdHighFloor,
            ignoreCallbackFailToLoad = true,
            bannerType = bannerType,
            bannerSize = bannerSize
        )

        if (result is BannerResult.Loaded) {
            return result
        }

        // Reached on null, FailToLoad or any other non-Loaded result; this outcome is returned as
        // is, even when it also failed.
        result = loadBannerAd(
            activity = activity,
            adUnit = adUnitIdAllPrice,
            ignoreCallbackFailToLoad = false,
            bannerType = bannerType,
            bannerSize = bannerSize
        )
        return result
    }
}
