/*
 * Pairs a banner view with its ad unit id, typed per network: AppLovin MaxAdView or AdMob AdView.
 */
package com.velririo.ads.helper.banner.params

import android.view.View
import com.applovin.mediation.ads.MaxAdView
import com.google.android.gms.ads.AdView

sealed class ApBannerAd(open val adView: View, open val adUnitId: String) {
    data class Max(override val adView: MaxAdView, override val adUnitId: String) :
        ApBannerAd(adView, adUnitId)

    /**
     * Only the AdMob variant carries a banner type.
     */
    data class Admob(
        override val adView: AdView,
        override val adUnitId: String,
        val bannerType: BannerType
    ) :
        ApBannerAd(adView, adUnitId)
}
