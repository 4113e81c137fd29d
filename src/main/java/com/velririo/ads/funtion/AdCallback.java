package com.velririo.ads.funtion;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Callback for the Admob calls that work on the Google types. Every method does nothing, so a
 * caller overrides only the events it needs.
 */
public class AdCallback {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(@Nullable LoadAdError loadAdError) {
    }

    public void onAdFailedToShow(@Nullable AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdSplashReady() {
    }

    public void onInterstitialLoad(@Nullable InterstitialAd interstitialAd) {
    }

    public void onInterstitialShow() {
    }

    public void onNextAction() {
    }
}
