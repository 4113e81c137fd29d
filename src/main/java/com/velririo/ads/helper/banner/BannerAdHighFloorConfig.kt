/*
 * Holds banner settings for two ad units, an all-price unit and a high-floor unit. Only the
 * all-price unit is passed up to BannerAdConfig. The secondary constructors take raw id strings,
 * wrap each with AdUnit.from and forward to the primary constructor, which fills in defaults for
 * banner type and size when they are omitted.
 */
package com.velririo.ads.helper.banner

import com.velririo.ads.ads.AdUnit
import com.velririo.ads.helper.banner.params.BannerSize
import com.velririo.ads.helper.banner.params.BannerType

/**
 * The high-floor unit is kept only on this class and is not passed to the parent.
 */
class BannerAdHighFloorConfig @JvmOverloads constructor(
    val adUnitAllPrice: AdUnit,
    val adUnitHighFloor: AdUnit,
    override val canShowAds: Boolean,
    override val canReloadAds: Boolean,
    override val bannerType: BannerType = BannerType.default,
    override val bannerSize: BannerSize = BannerSize.default
) : BannerAdConfig(
    adUnitAllPrice,
    canShowAds,
    canReloadAds,
    bannerType,
    bannerSize
) {

    /**
     * Leaves both banner type and banner size at their defaults.
     */
    constructor(
        adUnitIdNormal: String,
        adUnitIdHighFloor: String,
        canShowAd: Boolean,
        canReloadAd: Boolean,
    ) : this(AdUnit.from(adUnitIdNormal), AdUnit.from(adUnitIdHighFloor), canShowAd, canReloadAd)

    constructor(
        adUnitIdAllPrice: String,
        adUnitIdHighFloor: String,
        canShowAds: Boolean,
        canReloadAds: Boolean,
        bannerType: BannerType,
    ) : this(
        AdUnit.from(adUnitIdAllPrice),
        AdUnit.from(adUnitIdHighFloor),
        canShowAds,
        canReloadAds,
        bannerType
    )

    /**
     * This size-only variant fixes the type to BannerType.Normal instead of using
     * BannerType.default.
     */
    constructor(
        adUnitIdAllPrice: String,
        adUnitIdHighFloor: String,
        canShowAds: Boolean,
        canReloadAds: Boolean,
        bannerSize: BannerSize
    ) : this(
        AdUnit.from(adUnitIdAllPrice),
        AdUnit.from(adUnitIdHighFloor),
        canShowAds,
        canReloadAds,
        BannerType.Normal,
        bannerSize
    )

    constructor(
        adUnitIdAllPrice: String,
        adUnitIdHighFloor: String,
        canShowAds: Boolean,
        canReloadAds: Boolean,
        bannerType: BannerType,
        bannerSize: BannerSize
    ) : this(
        AdUnit.from(adUnitIdAllPrice),
        AdUnit.from(adUnitIdHighFloor),
        canShowAds,
        canReloadAds,
        bannerType,
        bannerSize
    )

    /**
     * Reads from the all-price unit, never from the high-floor one.
     */
    @Deprecated("Same as adUnitAllPrice.adUnitId")
    override val idAds: String
        get() = adUnitAllPrice.adUnitId
}
