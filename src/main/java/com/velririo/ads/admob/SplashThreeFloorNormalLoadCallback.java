/*
 * Ends the splash load chain started by SplashThreeFloorPriorityLoadCallback. It reaches that
 * first stage through two this$ links, using its eventCallback and val$adUnitId, and forwards the
 * load failure, readiness and next action there.
 */
package com.velririo.ads.admob;

import androidx.annotation.Nullable;
import com.velririo.ads.ads.wrapper.ApAdError;

import com.google.android.gms.ads.LoadAdError;
import com.velririo.ads.funtion.AdCallback;

/**
 * Third and last load stage of the SplashThreeFloorPriorityLoadCallback chain.
 */
class SplashThreeFloorNormalLoadCallback extends AdCallback
{
    /**
     * The medium stage. Its this$1 holds the callback and ids that all three stages share.
     */
    final SplashThreeFloorMediumLoadCallback this$2;
    
    public SplashThreeFloorNormalLoadCallback(final SplashThreeFloorMediumLoadCallback this$2) {
        this.this$2 = this$2;
    }
    
    @Override
    public void onAdFailedToLoad(@Nullable final LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // The failure is reported under the first stage's val$adUnitId.
        this.this$2.this$1.val$eventCallback.onAdFailedToLoad(this.this$2.this$1.val$adUnitId, new ApAdError(loadAdError));
    }
    
    @Override
    public void onAdSplashReady() {
        super.onAdSplashReady();
        this.this$2.this$1.val$eventCallback.onAdSplashReady();
    }
    
    @Override
    public void onNextAction() {
        super.onNextAction();
        // No further stage follows, so next action goes straight to eventCallback.
        this.this$2.this$1.val$eventCallback.onNextAction();
    }
}
