/*
 * Loads and shows AppLovin Max app-open ads with the same callback shape as the Admob path.
 * loadMaxAppOpen creates the ad, sets a listener that reports only load success or failure, adds a
 * revenue logger, logs the request and starts the load; success hands on the same MaxAppOpenAd
 * wrapped as AppOpenResult.MaxAppOpen. showMaxAppOpenAd then sets a new listener that reports only
 * display events, and keeps AppOpenManager's isFullScreenAdShowing true while the ad is displayed.
 */
package com.velririo.ads.ads.appopenad

import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.velririo.ads.admob.AppOpenManager
import com.velririo.ads.event.AdEventLogger
import com.velririo.ads.funtion.AdType

/** Loads and shows AppLovin Max app-open ads. */
object MaxAppOpen {
    fun loadMaxAppOpen(
        context: Context,
        adUnitId: String,
        onAdLoaded: (AppOpenResult) -> Unit,
        onAdFailToLoad: (String) -> Unit,
    ) {
        val appOpenAd = MaxAppOpenAd(adUnitId, context)
        // Display events are ignored by this listener; showMaxAppOpenAd sets its own before
        // showing.
        appOpenAd.setListener(object : MaxAdListener {
            override fun onAdLoaded(maxAd: MaxAd) {
                onAdLoaded(AppOpenResult.MaxAppOpen(appOpenAd))
            }

            override fun onAdLoadFailed(adUnitId: String, maxError: MaxError) {
                onAdFailToLoad(maxError.message)
            }

            override fun onAdDisplayed(maxAd: MaxAd) {}

            override fun onAdHidden(maxAd: MaxAd) {}

            override fun onAdClicked(maxAd: MaxAd) {}

            override fun onAdDisplayFailed(maxAd: MaxAd, maxError: MaxError) {}
        })
        // The revenue listener is set only here and showMaxAppOpenAd leaves it alone, so revenue
        // from the shown ad is logged through it too.
        appOpenAd.setRevenueListener { maxAd -> AdEventLogger.logPaidAdImpression(context, maxAd, AdType.APP_OPEN) }
        // The request is logged before loadAd, so a failed load still counts as a request.
        AdEventLogger.trackAdRequest(context, "Max", adUnitId, AdType.APP_OPEN)
        appOpenAd.loadAd()
    }

    /** Shows the ad; while it is up, the resume app-open ad stays off. */
    fun showMaxAppOpenAd(
        appOpenResult: AppOpenResult.MaxAppOpen,
        onAdClick: () -> Unit,
        onAdImpression: () -> Unit,
        onNextAction: () -> Unit,
        onAdClose: () -> Unit,
    ) {
        val appOpenAd = appOpenResult.appOpenAd
        appOpenAd.setListener(object : MaxAdListener {
            override fun onAdLoaded(maxAd: MaxAd) {}

            override fun onAdLoadFailed(adUnitId: String, maxError: MaxError) {}

            // A display is reported to the caller as the impression.
            override fun onAdDisplayed(maxAd: MaxAd) {
                AppOpenManager.getInstance().isFullScreenAdShowing = true
                onAdImpression()
            }

            override fun onAdHidden(maxAd: MaxAd) {
                AppOpenManager.getInstance().isFullScreenAdShowing = false
                onAdClose()
                onNextAction()
            }

            override fun onAdClicked(maxAd: MaxAd) {
                onAdClick()
            }

            // A failed display ends like a hidden ad: flag cleared, then onAdClose before
            // onNextAction.
            override fun onAdDisplayFailed(maxAd: MaxAd, maxError: MaxError) {
                AppOpenManager.getInstance().isFullScreenAdShowing = false
                onAdClose()
                onNextAction()
            }
        })
        appOpenAd.showAd()
    }
}
