/*
 * Forwards the medium load outcome of the three-floor splash chain to the outer eventCallback, and
 * starts the final normal load when told to move on.
 */
package com.velririo.ads.admob;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.LoadAdError;
import com.velririo.ads.ads.wrapper.ApAdError;
import com.velririo.ads.funtion.AdCallback;

/**
 * Second stage of the SplashThreeFloorPriorityLoadCallback chain. It handles the result of loadSplashInterstitialAdsMedium.
 */
class SplashThreeFloorMediumLoadCallback extends AdCallback
{
    final SplashThreeFloorPriorityLoadCallback this$1;
    
    public SplashThreeFloorMediumLoadCallback(final SplashThreeFloorPriorityLoadCallback this$1) {
        this.this$1 = this$1;
    }
    
    @Override
    public void onAdFailedToLoad(@Nullable final LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // Tagged with val$adUnitId, the unit this medium load was started with.
        this.this$1.val$eventCallback.onAdPriorityMediumFailedToLoad(this.this$1.val$adUnitId, new ApAdError(loadAdError));
    }
    
    @Override
    public void onAdSplashReady() {
        super.onAdSplashReady();
        // A ready medium splash is announced to the caller, not shown here.
        this.this$1.val$eventCallback.onAdSplashReady();
    }
    
    @Override
    public void onNextAction() {
        super.onNextAction();
        // Loads val$mediumAdUnitId with both timeouts and false, handing its results to
        // SplashThreeFloorNormalLoadCallback.
        this.this$1.admob.loadSplashInterstitialAds(this.this$1.val$context, this.this$1.val$mediumAdUnitId, this.this$1.val$timeoutMillis, this.this$1.val$secondTimeoutMillis, false, (AdCallback)new SplashThreeFloorNormalLoadCallback(this));
    }
}
