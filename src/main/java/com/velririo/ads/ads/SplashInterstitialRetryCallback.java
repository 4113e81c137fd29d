/*
 * Handles the outcome of the retried splash interstitial load that
 * SplashInterstitialFirstLoadCallback starts. When the ad is ready, it either shows the ad or
 * hands it to the caller wrapped in ApInterstitialAd. A next action from the retry is reported to
 * the caller as a load failure.
 */
package com.velririo.ads.ads;

import android.app.Activity;

import com.velririo.ads.admob.Admob;
import com.velririo.ads.ads.wrapper.ApInterstitialAd;
import com.velririo.ads.funtion.AdCallback;

class SplashInterstitialRetryCallback extends AdCallback {
   final SplashInterstitialFirstLoadCallback this$1;

   public SplashInterstitialRetryCallback(SplashInterstitialFirstLoadCallback outer) {
      this.this$1 = outer;
   }

   @Override
   public void onAdSplashReady() {
      super.onAdSplashReady();
      if (this.this$1.showSplash) {
         if (this.this$1.context instanceof Activity) {
            // Shown only when showSplash was requested and the context is an Activity. The show's
            // events then reach the caller through SplashInterstitialRetryShowCallback.
            Admob.getInstance().onShowSplash((Activity)this.this$1.context, new SplashInterstitialRetryShowCallback(this));
            return;
         }
      }

      // Reached when showSplash is false or the context is not an Activity; the ad comes from
      // Admob's stored splash interstitial.
      this.this$1.callback.onInterstitialLoad(new ApInterstitialAd(Admob.getInstance().getmInterstitialSplash()));
   }

   @Override
   public void onNextAction() {
      super.onNextAction();
      // The caller gets onAdFailedToLoad with the original ad unit id and a null error, so it must
      // accept a null ApAdError.
      this.this$1.callback.onAdFailedToLoad(this.this$1.adUnitId, null);
   }
}
