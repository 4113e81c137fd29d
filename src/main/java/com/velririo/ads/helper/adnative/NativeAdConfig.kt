package com.velririo.ads.helper.adnative

import com.velririo.ads.helper.adnative.params.NativeLayoutMediation
import androidx.annotation.LayoutRes
import com.velririo.ads.ads.AdUnit
import com.velririo.ads.helper.params.IAdsConfig

/** One native ad slot: the ad unit, whether ads may be shown and reloaded, and the layout the ad is shown in. */
open class NativeAdConfig(
    open val adUnit: AdUnit,
    override val canShowAds: Boolean,
    override val canReloadAds: Boolean,
    @LayoutRes open val layoutId: Int,
) : IAdsConfig {
    constructor(
        adUnitId: String,
        canShowAd: Boolean,
        canReloadAd: Boolean,
        @LayoutRes layoutId: Int,
    ) : this(AdUnit.from(adUnitId), canShowAd, canReloadAd, layoutId)

    /** The layout to use when the ad comes through a mediation network (set by the first-open screens). */
    var layoutMediation: NativeLayoutMediation? = null

    override val idAds: String
        get() = adUnit.adUnitId
}
