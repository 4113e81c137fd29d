/*
 * Handles the first splash interstitial load and forwards its click, close, impression, readiness,
 * show-failure and next-action events to the caller's AdEventCallback. A load failure is not
 * reported to the caller. It starts one more load of the same ad unit with the same timeout and
 * delay. SplashInterstitialRetryCallback handles that load and reads this object's fields to reach
 * the caller and decide whether to show the ad.
 */
package com.velririo.ads.ads;

import android.content.Context;
import com.velririo.ads.ads.wrapper.ApAdError;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.velririo.ads.admob.Admob;
import com.velririo.ads.funtion.AdCallback;

class SplashInterstitialFirstLoadCallback extends AdCallback {
   final AdSdk this$0;
   final AdEventCallback callback;
   final Context context;
   final String adUnitId;
   final long timeoutMs;
   /**
    * Passed unchanged, with timeoutMs, to the retry load.
    */
   final long delayMs;
   /**
    * Read by SplashInterstitialRetryCallback once the retried ad is ready.
    */
   final boolean showSplash;

   public SplashInterstitialFirstLoadCallback(AdSdk adSdk, AdEventCallback callback, Context context, String adUnitId, long timeoutMs, long delayMs, boolean showSplash) {
      this.this$0 = adSdk;
      this.callback = callback;
      this.context = context;
      this.adUnitId = adUnitId;
      this.timeoutMs = timeoutMs;
      this.delayMs = delayMs;
      this.showSplash = showSplash;
   }

   @Override
   public void onAdClicked() {
      super.onAdClicked();
      this.callback.onAdClicked();
   }

   @Override
   public void onAdClosed() {
      super.onAdClosed();
      this.callback.onAdClosed();
   }

   @Override
   public void onAdFailedToLoad(@Nullable LoadAdError adError) {
      super.onAdFailedToLoad(adError);
      // The retry passes false instead of showSplash; SplashInterstitialRetryCallback reads showSplash itself to decide
      // whether to show. That callback does not retry on failure, so there are at most two loads.
      Admob.getInstance()
         .loadSplashInterstitialAds(this.context, this.adUnitId, this.timeoutMs, this.delayMs, false, new SplashInterstitialRetryCallback(this));
   }

   @Override
   public void onAdFailedToShow(@Nullable AdError adError) {
      super.onAdFailedToShow(adError);
      this.callback.onAdFailedToShow(new ApAdError(adError));
   }

   @Override
   public void onAdImpression() {
      super.onAdImpression();
      this.callback.onAdImpression();
   }

   @Override
   public void onAdSplashReady() {
      super.onAdSplashReady();
      // On the first attempt, readiness is forwarded as is; the retry path handles readiness
      // differently.
      this.callback.onAdSplashReady();
   }

   @Override
   public void onNextAction() {
      super.onNextAction();
      this.callback.onNextAction();
   }
}
