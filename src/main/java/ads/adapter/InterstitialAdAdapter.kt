/*
 * Connects a loaded AdManagerInterstitialAd to the mediation interstitial interface. It acts as
 * the ad's FullScreenContentCallback, turning shown, impression, click, dismiss and show-failure
 * events into calls on interstitialAdCallback. It is also the MediationInterstitialAd whose showAd
 * displays the ad. Both lateinit fields must be assigned before showAd or any event, or reading
 * them throws.
 */
package ads.adapter

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration
import logging.Logger2

class InterstitialAdAdapter(
    val adConfiguration: MediationInterstitialAdConfiguration,
    val loadCallback: MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>
): FullScreenContentCallback(), MediationInterstitialAd {
    lateinit var adManagerInterstitialAd: AdManagerInterstitialAd
    /**
     * Used only inside log; left empty, messages read like "[Interstitial/] ad clicked".
     */
    var logPrefix: String = ""
    lateinit var interstitialAdCallback: MediationInterstitialAdCallback

    fun log(msg: String) {
        Logger2.log("[Interstitial/${logPrefix}] $msg")
    }

    override fun onAdClicked() {
        log("ad clicked")
        interstitialAdCallback.reportAdClicked()
    }

    /**
     * A dismissal by the user is reported to mediation as a close.
     */
    override fun onAdDismissedFullScreenContent() {
        log("fullscreen ad content dismissed by user")
        interstitialAdCallback.onAdClosed()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        log("fullscreen ad content failed to show due to $adError")
        loadCallback.onFailure(adError)
        interstitialAdCallback.onAdFailedToShow(adError)
    }

    override fun onAdImpression() {
        log("ad impression is recorded")
        interstitialAdCallback.reportAdImpression()
    }

    override fun onAdShowedFullScreenContent() {
        log("fullscreen ad content is shown")
        interstitialAdCallback.onAdOpened()
    }

    override fun showAd(context: Context) {
        log("ad is showing")
        // Needs an Activity; any other Context makes the cast throw ClassCastException before show
        // is reached.
        adManagerInterstitialAd.show(context as Activity)
    }
}
