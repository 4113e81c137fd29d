/*
 * Relays full-screen events from a loaded AppOpenAd to the mediation callback, and shows that ad
 * on request. The class serves both as the FullScreenContentCallback for the ad and as the
 * MediationAppOpenAd given to mediation. Both adManagerAppOpenAd and appOpenAdCallback must
 * therefore be assigned before showAd runs or any event arrives, because reading a lateinit field
 * before assignment throws.
 */
package ads.adapter

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration
import logging.Logger2

class AppOpenAdAdapter(
    val adConfiguration: MediationAppOpenAdConfiguration,
    val loadCallback: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>
): FullScreenContentCallback(), MediationAppOpenAd {
    lateinit var adManagerAppOpenAd: AppOpenAd
    /**
     * Empty by default, which gives log tags like "[AppOpen/] ad clicked"; set to "x", the same
     * message reads "[AppOpen/x] ad clicked".
     */
    var logPrefix: String = ""
    lateinit var appOpenAdCallback: MediationAppOpenAdCallback

    fun log(msg: String) {
        Logger2.log("[AppOpen/${logPrefix}] $msg")
    }

    override fun onAdClicked() {
        log("ad clicked")
        appOpenAdCallback.reportAdClicked()
    }

    override fun onAdDismissedFullScreenContent() {
        log("fullscreen ad content dismissed by user")
        appOpenAdCallback.onAdClosed()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        log("fullscreen ad content failed to show due to $adError")
        loadCallback.onFailure(adError)
        appOpenAdCallback.onAdFailedToShow(adError)
    }

    override fun onAdImpression() {
        log("ad impression is recorded")
        appOpenAdCallback.reportAdImpression()
    }

    override fun onAdShowedFullScreenContent() {
        log("fullscreen ad content is shown")
        appOpenAdCallback.onAdOpened()
    }

    override fun showAd(context: Context) {
        log("ad is showing")
        // The cast throws ClassCastException when the context passed in is not an Activity, so the
        // ad is never shown in that case.
        adManagerAppOpenAd.show(context as Activity)
    }
}
