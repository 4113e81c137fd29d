/*
 * Adapts an AdManagerAdView to the mediation banner interface by acting as its AdListener. A
 * successful load passes this object to loadCallback.onSuccess and keeps the returned callback,
 * and later clicks, impressions, opens and closes are reported through it. A failed load goes to
 * loadCallback.onFailure instead and leaves that callback unset.
 */
package ads.adapter

import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration
import logging.Logger2

class BannerAdAdapter2(
    val adConfiguration: MediationBannerAdConfiguration,
    val loadCallback: MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback>
): AdListener(), MediationBannerAd {
    /**
     * Must be assigned before getView is called, since getView returns it directly to mediation.
     */
    lateinit var adManagerAdView: AdManagerAdView
    var logPrefix: String = ""
    /**
     * Assigned only in onAdLoaded, so the click, impression, open and close handlers throw if they
     * run before a successful load.
     */
    lateinit var bannerAdCallback: MediationBannerAdCallback

    fun log(msg: String) {
        Logger2.log("[Banner/${logPrefix}] $msg")
    }

    override fun getView(): View {
        return adManagerAdView
    }

    override fun onAdClicked() {
        super.onAdClicked()
        log("ad clicked")
        bannerAdCallback.reportAdClicked()
    }

    override fun onAdClosed() {
        super.onAdClosed()
        log("ad closed")
        bannerAdCallback.onAdClosed()
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        log("ad load failed due to $error")
        loadCallback.onFailure(error)
    }

    override fun onAdImpression() {
        super.onAdImpression()
        log("ad impression recorded")
        bannerAdCallback.reportAdImpression()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        log("ad loaded")
        bannerAdCallback = loadCallback.onSuccess(this)
    }

    override fun onAdOpened() {
        super.onAdOpened()
        log("ad opened")
        bannerAdCallback.onAdOpened()
    }
}
