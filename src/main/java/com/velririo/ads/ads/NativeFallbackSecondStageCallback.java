/*
 * Middle step of the native fallback chain, holding only a reference to the first stage and
 * reading its fields. A click or a loaded ad goes straight to the caller's callback. A load
 * failure is hidden from the caller. It is followed by a load of alternateAdUnitId at the same
 * priority, and NativeFallbackLastStageCallback handles that result.
 */
package com.velririo.ads.ads;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velririo.ads.ads.wrapper.ApAdError;
import com.velririo.ads.ads.wrapper.ApNativeAd;

class NativeFallbackSecondStageCallback extends AdEventCallback {
   final NativeFallbackFirstStageCallback this$1;

   public NativeFallbackSecondStageCallback(NativeFallbackFirstStageCallback outer) {
      this.this$1 = outer;
   }

   @Override
   public void onAdClicked() {
      super.onAdClicked();
      this.this$1.callback.onAdClicked();
   }

   @Override
   public void onAdFailedToLoad(String from, @Nullable ApAdError error) {
      super.onAdFailedToLoad(from, error);
      Log.e("AdSdk", "onAdFailedToLoad: loadAdNative3Alternate medium - " + (error != null ? error.getMessage() : null));
      // Passes this stage to the last stage so it can reach the caller through this$1.
      this.this$1.this$0.loadNativeAdResultCallback(this.this$1.activity, this.this$1.alternateAdUnitId, this.this$1.priority, new NativeFallbackLastStageCallback(this));
   }

   @Override
   public void onNativeAdLoaded(@NonNull ApNativeAd nativeAd) {
      super.onNativeAdLoaded(nativeAd);
      Log.d("AdSdk", "onNativeAdLoaded: loadAdNative3Alternate medium");
      this.this$1.callback.onNativeAdLoaded(nativeAd);
   }
}
