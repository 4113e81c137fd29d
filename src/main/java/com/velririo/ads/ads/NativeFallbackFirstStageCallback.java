/*
 * Handles the first result in a chain of native ad loads. A click or a loaded ad goes straight to
 * the caller's AdEventCallback. A load failure is not reported to the caller. Instead,
 * AdSdk.loadNativeAdResultCallback loads adUnitId at the same priority, and
 * NativeFallbackSecondStageCallback receives the result. The later stages read this object's
 * fields through their outer references to reach the caller and the alternate unit.
 */
package com.velririo.ads.ads;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velririo.ads.ads.wrapper.ApAdError;
import com.velririo.ads.ads.wrapper.ApNativeAd;

class NativeFallbackFirstStageCallback extends AdEventCallback {
   final AdSdk this$0;
   final AdEventCallback callback;
   final Activity activity;
   final String adUnitId;
   final int priority;
   /**
    * Tried only by the second stage, after the load of adUnitId fails.
    */
   final String alternateAdUnitId;

   public NativeFallbackFirstStageCallback(AdSdk adSdk, AdEventCallback callback, Activity activity, String adUnitId, int priority, String alternateAdUnitId) {
      this.this$0 = adSdk;
      this.callback = callback;
      this.activity = activity;
      this.adUnitId = adUnitId;
      this.priority = priority;
      this.alternateAdUnitId = alternateAdUnitId;
   }

   @Override
   public void onAdClicked() {
      super.onAdClicked();
      this.callback.onAdClicked();
   }

   @Override
   public void onAdFailedToLoad(String from, @Nullable ApAdError error) {
      super.onAdFailedToLoad(from, error);
      Log.e("AdSdk", "onAdFailedToLoad: loadAdNative3Alternate priority - " + (error != null ? error.getMessage() : null));
      // The caller is not told of this failure; the chain continues with a load of adUnitId, and
      // this object is passed on so the next stage can read its fields.
      this.this$0.loadNativeAdResultCallback(this.activity, this.adUnitId, this.priority, new NativeFallbackSecondStageCallback(this));
   }

   @Override
   public void onNativeAdLoaded(@NonNull ApNativeAd nativeAd) {
      super.onNativeAdLoaded(nativeAd);
      Log.d("AdSdk", "onNativeAdLoaded: loadAdNative3Alternate priority");
      this.callback.onNativeAdLoaded(nativeAd);
   }
}
