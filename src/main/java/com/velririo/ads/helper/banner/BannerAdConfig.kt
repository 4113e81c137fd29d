package com.velririo.ads.helper.banner

import com.velririo.ads.ads.AdUnit
import com.velririo.ads.helper.banner.params.BannerSize
import com.velririo.ads.helper.banner.params.BannerType
import com.velririo.ads.helper.params.IAdsConfig

/**
 * One banner slot: the ad unit, whether ads may be shown and reloaded, the banner type and size,
 * and how the helper reloads it (on resume after a debounce, or every autoReloadTime once shown).
 */
open class BannerAdConfig @JvmOverloads constructor(
    open val adUnit: AdUnit,
    override val canShowAds: Boolean,
    override val canReloadAds: Boolean,
    open val bannerType: BannerType = BannerType.default,
    open val bannerSize: BannerSize = BannerSize.default,
) : IAdsConfig {
    constructor(
        adUnitId: String,
        canShowAd: Boolean,
        canReloadAd: Boolean,
    ) : this(AdUnit.from(adUnitId), canShowAd, canReloadAd)

    override val idAds: String
        get() = adUnit.adUnitId

    /** Takes the banner view out of its container while the screen is stopped. */
    var remoteAdWhenStop: Boolean = false

    /** Resume events closer together than this count once. */
    var timeDebounceResume: Long = 500L

    var enableAutoReload: Boolean = false

    var autoReloadTime: Long = 15_000L
}
