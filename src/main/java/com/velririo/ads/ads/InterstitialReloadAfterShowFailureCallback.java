/*
 * Receives the reload that ReloadingInterstitialShowCallback starts after a failed show. A newly
 * loaded ad is stored in the shared ApInterstitialAd and reported to the caller. If the reload
 * fails, the previous ad stays in the wrapper, unlike InterstitialReloadAfterCloseCallback, which
 * clears it.
 */
package com.velririo.ads.ads;

import android.util.Log;
import com.velririo.ads.ads.wrapper.ApAdError;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.velririo.ads.funtion.AdCallback;

class InterstitialReloadAfterShowFailureCallback extends AdCallback {
   final ReloadingInterstitialShowCallback this$1;

   public InterstitialReloadAfterShowFailureCallback(ReloadingInterstitialShowCallback outer) {
      this.this$1 = outer;
   }

   @Override
   public void onAdFailedToLoad(@Nullable LoadAdError adError) {
      super.onAdFailedToLoad(adError);
      // The ad unit id is read from the previous ad; this path never clears the wrapper, so the ad
      // is still there.
      this.this$1.callback.onAdFailedToLoad(this.this$1.apInterstitialAd.getInterstitialAd().getAdUnitId(), new ApAdError(adError));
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
      // Reports the same wrapper instance, which now holds the reloaded ad.
      this.this$1.callback.onInterstitialLoad(this.this$1.apInterstitialAd);
   }
}
