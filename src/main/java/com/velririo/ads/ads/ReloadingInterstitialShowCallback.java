/*
 * Forwards every interstitial show event, including impressions, to an AdEventCallback. None of
 * these calls check for null, so the callback must be non-null. After a close or a failed show, it
 * either reloads the same ad unit into the shared ApInterstitialAd or clears that wrapper,
 * depending on shouldReload. InterstitialReloadAfterCloseCallback and
 * InterstitialReloadAfterShowFailureCallback receive the reload results through their reference to
 * this object.
 */
package com.velririo.ads.ads;

import android.content.Context;
import com.velririo.ads.ads.wrapper.ApAdError;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.velririo.ads.admob.Admob;
import com.velririo.ads.ads.wrapper.ApInterstitialAd;
import com.velririo.ads.funtion.AdCallback;

class ReloadingInterstitialShowCallback extends AdCallback {
   final AdSdk this$0;
   final AdEventCallback callback;
   /**
    * When true, a close or a show failure triggers a reload of the same unit; when false, the
    * wrapper is emptied.
    */
   final boolean shouldReload;
   final Context context;
   /**
    * Holds the ad being shown; the reload handlers later swap in the new ad or clear it.
    */
   final ApInterstitialAd apInterstitialAd;

   public ReloadingInterstitialShowCallback(AdSdk adSdk, AdEventCallback callback, boolean shouldReload, Context context, ApInterstitialAd apInterstitialAd) {
      this.this$0 = adSdk;
      this.callback = callback;
      this.shouldReload = shouldReload;
      this.context = context;
      this.apInterstitialAd = apInterstitialAd;
   }

   @Override
   public void onAdClicked() {
      super.onAdClicked();
      this.callback.onAdClicked();
   }

   @Override
   public void onAdClosed() {
      super.onAdClosed();
      Log.d("AdSdk", "onAdClosed: ");
      this.callback.onAdClosed();
      if (this.shouldReload) {
         // The unit id is read from the current ad, so the wrapper must not be empty when the ad
         // closes.
         Admob.getInstance()
            .getInterstitialAds(
               this.context, this.apInterstitialAd.getInterstitialAd().getAdUnitId(), new InterstitialReloadAfterCloseCallback(this)
            );
      } else {
         // Runs after the caller's onAdClosed, so the caller still sees the old ad during that
         // call.
         this.apInterstitialAd.setInterstitialAd(null);
      }
   }

   @Override
   public void onAdFailedToShow(@Nullable AdError adError) {
      super.onAdFailedToShow(adError);
      Log.d("AdSdk", "onAdFailedToShow: ");
      this.callback.onAdFailedToShow(new ApAdError(adError));
      if (this.shouldReload) {
         // A failed reload on this path leaves the old ad in place, because its handler does not
         // clear the wrapper.
         Admob.getInstance()
            .getInterstitialAds(
               this.context, this.apInterstitialAd.getInterstitialAd().getAdUnitId(), new InterstitialReloadAfterShowFailureCallback(this)
            );
      } else {
         this.apInterstitialAd.setInterstitialAd(null);
      }
   }

   @Override
   public void onAdImpression() {
      super.onAdImpression();
      this.callback.onAdImpression();
   }

   @Override
   public void onInterstitialShow() {
      super.onInterstitialShow();
      this.callback.onInterstitialShow();
   }

   @Override
   public void onNextAction() {
      super.onNextAction();
      Log.d("AdSdk", "onNextAction: ");
      this.callback.onNextAction();
   }
}
