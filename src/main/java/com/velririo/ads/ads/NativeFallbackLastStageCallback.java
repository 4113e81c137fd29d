/*
 * Ends the native fallback chain by reporting the result of the alternateAdUnitId load to the
 * caller's callback. It reaches that callback through two outer references, second stage then
 * first stage. It starts no further load, so a failure here is the only failure the caller sees
 * from the whole chain.
 */
package com.velririo.ads.ads;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velririo.ads.ads.wrapper.ApAdError;
import com.velririo.ads.ads.wrapper.ApNativeAd;

class NativeFallbackLastStageCallback extends AdEventCallback {
   final NativeFallbackSecondStageCallback this$2;

   public NativeFallbackLastStageCallback(NativeFallbackSecondStageCallback outer) {
      this.this$2 = outer;
   }

   @Override
   public void onAdClicked() {
      super.onAdClicked();
      this.this$2.this$1.callback.onAdClicked();
   }

   @Override
   public void onAdFailedToLoad(String from, @Nullable ApAdError error) {
      super.onAdFailedToLoad(from, error);
      Log.e("AdSdk", "onAdFailedToLoad: loadAdNative3Alternate normal - " + (error != null ? error.getMessage() : null));
      // The from value and error describe this last attempt, not the earlier failed loads.
      this.this$2.this$1.callback.onAdFailedToLoad(from, error);
   }

   @Override
   public void onNativeAdLoaded(@NonNull ApNativeAd nativeAd) {
      super.onNativeAdLoaded(nativeAd);
      Log.d("AdSdk", "onNativeAdLoaded: loadAdNative3Alternate normal");
      // A successful alternate load reaches the caller the same way as an earlier success would.
      this.this$2.this$1.callback.onNativeAdLoaded(nativeAd);
   }
}
