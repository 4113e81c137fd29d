/*
 * Loads a banner from one ad unit in a single attempt through the base class's loadBannerAd and
 * returns its result unchanged.
 */
package com.velririo.ads.helper.banner.strategy

import android.app.Activity
import com.velririo.ads.ads.AdUnit
import com.velririo.ads.helper.banner.params.BannerResult
import com.velririo.ads.helper.banner.params.BannerSize
import com.velririo.ads.helper.banner.params.BannerType

class BannerLoadSingleStrategy(
    private val adUnit: AdUnit,
    private val bannerType: BannerType = BannerType.Normal,
    private val bannerSize: BannerSize = BannerSize.ADAPTIVE,
) : BannerLoadStrategy() {
    /**
     * Wraps a raw id string with AdUnit.from; unlike the primary constructor, type and size have
     * no defaults here.
     */
    constructor(
        adUnitId: String,
        bannerType: BannerType,
        bannerSize: BannerSize,
    ) : this(
        adUnit = AdUnit.from(adUnitId),
        bannerType = bannerType,
        bannerSize = bannerSize,
    )

    /**
     * Fail-to-load is not ignored because no fallback follows this attempt.
     */
    override suspend fun loadAdWithStrategy(activity: Activity): BannerResult? = loadBannerAd(
        activity = activity,
        adUnit = adUnit,
        ignoreCallbackFailToLoad = false,
        bannerType = bannerType,
        bannerSize = bannerSize
    )

}
