/*
 * Receives the result of the reload that PlainInterstitialShowCallback starts after a close,
 * updating that callback's shared ApInterstitialAd. A loaded ad replaces the wrapped one and the
 * wrapper is passed to the caller's onInterstitialLoad. A failed load sets the wrapped ad to null
 * and reports the failure with the old ad's unit id. Show failures are wrapped in ApAdError and
 * forwarded.
 */
package com.velririo.ads.ads;

import android.util.Log;
import com.velririo.ads.ads.wrapper.ApAdError;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.velririo.ads.funtion.AdCallback;

class PlainInterstitialReloadAfterCloseCallback extends AdCallback {
   final PlainInterstitialShowCallback this$1;

   public PlainInterstitialReloadAfterCloseCallback(PlainInterstitialShowCallback outer) {
      this.this$1 = outer;
   }

   @Override
   public void onAdFailedToLoad(@Nullable LoadAdError adError) {
      super.onAdFailedToLoad(adError);
      // Reading the unit id must come before the null assignment below, because the id is taken
      // from the ad being cleared.
      String adUnitId = this.this$1.apInterstitialAd.getInterstitialAd().getAdUnitId();
      this.this$1.apInterstitialAd.setInterstitialAd(null);
      this.this$1.callback.onAdFailedToLoad(adUnitId, new ApAdError(adError));
   }

   @Override
   public void onAdFailedToShow(@Nullable AdError adError) {
      super.onAdFailedToShow(adError);
      this.this$1.callback.onAdFailedToShow(new ApAdError(adError));
   }

   @Override
   public void onInterstitialLoad(@Nullable InterstitialAd interstitialAd) {
      super.onInterstitialLoad(interstitialAd);
      Log.d("AdSdk", "Admob shouldReloadAds success");
      this.this$1.apInterstitialAd.setInterstitialAd(interstitialAd);
      // The caller gets the shared wrapper, now holding the fresh ad.
      this.this$1.callback.onInterstitialLoad(this.this$1.apInterstitialAd);
   }
}
