/*
 * Configures a native ad with two ad units: the high-floor unit, which the base config also
 * receives as its ad unit, and an all-price unit kept only here.
 */
package com.velririo.ads.helper.adnative.highfloor

import androidx.annotation.LayoutRes
import com.velririo.ads.ads.AdUnit
import com.velririo.ads.helper.adnative.NativeAdConfig

class NativeAdHighFloorConfig(
    val idAdHighFloor: AdUnit,
    val idAdAllPrice: AdUnit,
    override val canShowAds: Boolean,
    override val canReloadAds: Boolean,
    @LayoutRes override val layoutId: Int,
) : NativeAdConfig(idAdHighFloor, canShowAds, canReloadAds, layoutId) {
    /**
     * Wraps raw id strings with AdUnit.from, keeping the same argument order.
     */
    constructor(
        adUnitIdHighFloor: String,
        adUnitIdNormal: String,
        canShowAd: Boolean,
        canReloadAd: Boolean,
        @LayoutRes layoutId: Int,
    ) : this(
        AdUnit.from(adUnitIdHighFloor),
        AdUnit.from(adUnitIdNormal),
        canShowAd,
        canReloadAd,
        layoutId,
    )
}
