/*
 * Passes the show events of the retried splash interstitial to the caller's AdEventCallback. It
 * reaches that callback through SplashInterstitialRetryCallback and then
 * SplashInterstitialFirstLoadCallback. Show failures are wrapped in ApAdError, and click, close,
 * impression and next action are forwarded unchanged.
 */
package com.velririo.ads.ads;

import androidx.annotation.Nullable;
import com.velririo.ads.ads.wrapper.ApAdError;

import com.google.android.gms.ads.AdError;
import com.velririo.ads.funtion.AdCallback;

class SplashInterstitialRetryShowCallback extends AdCallback {
   final SplashInterstitialRetryCallback this$2;

   public SplashInterstitialRetryShowCallback(SplashInterstitialRetryCallback outer) {
      this.this$2 = outer;
   }

   @Override
   public void onAdClicked() {
      super.onAdClicked();
      this.this$2.this$1.callback.onAdClicked();
   }

   @Override
   public void onAdClosed() {
      super.onAdClosed();
      this.this$2.this$1.callback.onAdClosed();
   }

   @Override
   public void onAdFailedToShow(@Nullable AdError adError) {
      super.onAdFailedToShow(adError);
      // The AdMob error, which may be null, is wrapped before forwarding.
      this.this$2.this$1.callback.onAdFailedToShow(new ApAdError(adError));
   }

   @Override
   public void onAdImpression() {
      super.onAdImpression();
      this.this$2.this$1.callback.onAdImpression();
   }

   @Override
   public void onNextAction() {
      super.onNextAction();
      // No further load follows here; the chain ends with the caller's next action.
      this.this$2.this$1.callback.onNextAction();
   }
}
