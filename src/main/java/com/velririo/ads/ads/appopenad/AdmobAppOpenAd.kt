/*
 * Loads an Admob app-open ad and later shows it, reporting each stage through plain function
 * callbacks. loadAdmobAppOpen logs the request, loads with the shared Admob ad request, attaches a
 * paid-event logger to the loaded ad and hands it on wrapped as AppOpenResult.AdmobAppOpen, which
 * is what showAdmobAppOpenAd takes. While the ad is on screen, the shared AppOpenManager flag
 * isFullScreenAdShowing is true; it is cleared on dismissal or on a failed show.
 */
package com.velririo.ads.ads.appopenad

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.velririo.ads.admob.Admob
import com.velririo.ads.admob.AppOpenManager
import com.velririo.ads.ads.AdUnit
import com.velririo.ads.event.AdEventLogger
import com.velririo.ads.funtion.AdType

/** Loads and shows Admob app-open ads. */
object AdmobAppOpenAd {
    fun loadAdmobAppOpen(
        context: Context,
        adUnit: AdUnit,
        onAdLoaded: (AppOpenResult) -> Unit,
        onAdFailToLoad: (String) -> Unit,
    ) {
        // The request is logged before the load starts, so a load that fails still counts as a
        // request.
        AdEventLogger.trackAdRequest(context, "Admob", adUnit.adUnitId, AdType.APP_OPEN)
        AppOpenAd.load(context, adUnit.adUnitId, Admob.getInstance().adRequest, object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                // Revenue is logged on each paid event against this ad's own unit id and response
                // info, both read from the loaded ad.
                ad.setOnPaidEventListener { adValue ->
                    AdEventLogger.logPaidAdImpression(context, adValue, ad.adUnitId, ad.responseInfo, AdType.APP_OPEN)
                }
                // The caller receives the same AppOpenAd object, wrapped, and must keep it to show
                // it later.
                onAdLoaded(AppOpenResult.AdmobAppOpen(ad))
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                onAdFailToLoad(loadAdError.message)
            }
        })
    }

    /** Shows the ad; while it is up, the resume app-open ad stays off. */
    fun showAdmobAppOpenAd(
        activity: Activity,
        appOpenResult: AppOpenResult.AdmobAppOpen,
        onAdClick: () -> Unit,
        onAdImpression: () -> Unit,
        onNextAction: () -> Unit,
        onAdClose: () -> Unit,
    ) {
        val appOpenAd = appOpenResult.appOpenAd
        appOpenAd.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                AppOpenManager.getInstance().isFullScreenAdShowing = true
            }

            // Dismissal and a failed show end the same way: the flag is cleared, then onAdClose
            // runs before onNextAction, so a caller gets a close even when the ad never appeared.
            override fun onAdDismissedFullScreenContent() {
                AppOpenManager.getInstance().isFullScreenAdShowing = false
                onAdClose()
                onNextAction()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                AppOpenManager.getInstance().isFullScreenAdShowing = false
                onAdClose()
                onNextAction()
            }

            override fun onAdClicked() {
                AdEventLogger.logClickAdsEvent(activity, appOpenAd.adUnitId)
                onAdClick()
            }

            override fun onAdImpression() {
                onAdImpression.invoke()
            }
        }
        // The callback is attached before show so that it is in place for every event the show
        // triggers.
        appOpenAd.show(activity)
    }
}
