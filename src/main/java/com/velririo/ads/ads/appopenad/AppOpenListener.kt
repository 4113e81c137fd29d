package com.velririo.ads.ads.appopenad

/** Events of an app-open ad, from load to close. Every method does nothing, so a caller overrides only what it needs. */
open class AppOpenListener {
    open fun onAdLoaded(appOpenResult: AppOpenResult) {}

    open fun onAdFailToLoad(message: String) {}

    open fun onAdFailToShow(message: String) {}

    open fun onAdShowed() {}

    open fun onAdClicked() {}

    open fun onAdImpression() {}

    open fun onAdDismissed() {}
}
