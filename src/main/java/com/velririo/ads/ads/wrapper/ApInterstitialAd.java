/*
 * Wraps one Admob interstitial and keeps the inherited status in step with whether an ad is held.
 */
package com.velririo.ads.ads.wrapper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/** A wrapped Admob interstitial. */
public class ApInterstitialAd extends ApAdBase {
    private InterstitialAd interstitialAd;

    /**
     * Builds an empty wrapper with a given status, such as loading or failed, before any ad
     * exists.
     */
    public ApInterstitialAd(StatusAd status) {
        super(status);
    }

    public ApInterstitialAd(InterstitialAd interstitialAd) {
        setInterstitialAd(interstitialAd);
    }

    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    /**
     * Setting null resets status to AD_INIT, so an emptied wrapper never reports AD_LOADED.
     */
    public void setInterstitialAd(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
        this.status = interstitialAd != null ? StatusAd.AD_LOADED : StatusAd.AD_INIT;
    }

    public String getAdUnitId() {
        return interstitialAd != null ? interstitialAd.getAdUnitId() : null;
    }

    @Override
    public boolean isReady() {
        return interstitialAd != null;
    }
}
