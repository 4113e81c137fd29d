package com.velririo.ads.ads;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.velririo.ads.ads.wrapper.ApAdBannerNativeError;
import com.velririo.ads.ads.wrapper.ApAdError;
import com.velririo.ads.ads.wrapper.ApInterstitialAd;
import com.velririo.ads.ads.wrapper.ApNativeAd;
import com.velririo.ads.ads.wrapper.ApRewardItem;

/**
 * Callback of the AdSdk calls, on the SDK's own wrapper types. Every method does nothing, so a
 * caller overrides only the events it needs.
 */
public class AdEventCallback {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(String adUnitId, ApAdError adError) {
    }

    public void onAdFailedToShow(ApAdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdPriorityFailedToLoad(String adUnitId, ApAdError adError) {
    }

    public void onAdPriorityFailedToShow(ApAdError adError) {
    }

    public void onAdPriorityMediumFailedToLoad(String adUnitId, ApAdError adError) {
    }

    public void onAdPriorityMediumFailedToShow(ApAdError adError) {
    }

    public void onAdSplashPriorityMediumReady() {
    }

    public void onAdSplashPriorityReady() {
    }

    public void onAdSplashReady() {
    }

    public void onAppOpenAdHighLoad(AppOpenAd appOpenAd) {
    }

    public void onAppOpenAdMediumLoad(AppOpenAd appOpenAd) {
    }

    public void onInterPriorityLoaded(ApInterstitialAd interstitialAd) {
    }

    public void onInterPriorityMediumLoaded(ApInterstitialAd interstitialAd) {
    }

    public void onInterstitialLoad(ApInterstitialAd interstitialAd) {
    }

    public void onInterstitialShow() {
    }

    public void onNativeAdLoaded(ApNativeAd nativeAd) {
    }

    /** A banner or native ad could not be shown: no container view, or the screen is stopped. */
    public void onShowBannerNativeError(String adUnitId, ApAdBannerNativeError error) {
    }

    public void onNextAction() {
    }

    public void onNormalInterSplashLoaded() {
    }

    public void onUserEarnedReward(ApRewardItem rewardItem) {
    }
}
