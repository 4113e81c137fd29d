package com.velririo.ads.ads.appopenad

import com.applovin.mediation.ads.MaxAppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAd

/** A loaded app-open ad, from Admob or from AppLovin Max. */
sealed class AppOpenResult {
    data class AdmobAppOpen(val appOpenAd: AppOpenAd) : AppOpenResult()

    data class MaxAppOpen(val appOpenAd: MaxAppOpenAd) : AppOpenResult()
}
