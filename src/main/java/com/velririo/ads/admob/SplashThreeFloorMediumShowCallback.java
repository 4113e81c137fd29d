/*
 * Forwards medium-splash show events to the eventCallback of the priority show callback, and falls
 * back to the normal splash when the medium show fails.
 */
package com.velririo.ads.admob;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.velririo.ads.ads.wrapper.ApAdError;
import com.velririo.ads.funtion.AdCallback;

/**
 * Show callback for the medium splash, tried after the priority splash in SplashThreeFloorPriorityShowCallback fails to show.
 */
class SplashThreeFloorMediumShowCallback extends AdCallback
{
    /**
     * Parent priority show callback, read for admob, activity and eventCallback.
     */
    final SplashThreeFloorPriorityShowCallback this$1;
    
    public SplashThreeFloorMediumShowCallback(final SplashThreeFloorPriorityShowCallback this$1) {
        this.this$1 = this$1;
    }
    
    @Override
    public void onAdClicked() {
        super.onAdClicked();
        this.this$1.eventCallback.onAdClicked();
    }
    
    @Override
    public void onAdClosed() {
        super.onAdClosed();
        this.this$1.eventCallback.onAdClosed();
    }
    
    @Override
    public void onAdFailedToShow(@Nullable final AdError adError) {
        super.onAdFailedToShow(adError);
        // Failure order: reset show state, report onAdPriorityMediumFailedToShow, clear pending
        // state, then show the normal splash through SplashThreeFloorNormalShowCallback.
        Admob.resetShowState(this.this$1.admob);
        this.this$1.eventCallback.onAdPriorityMediumFailedToShow(new ApAdError(adError));
        final Admob admob = this.this$1.admob;
        Admob.clearPendingState(admob);
        admob.onShowSplash(this.this$1.activity, new SplashThreeFloorNormalShowCallback(this));
    }
    
    @Override
    public void onAdImpression() {
        super.onAdImpression();
        this.this$1.eventCallback.onAdImpression();
    }
    
    @Override
    public void onNextAction() {
        super.onNextAction();
        // Forwarded only while isPriorityShown is false, the same rule the priority floor applies.
        if (!Admob.isPriorityShown(this.this$1.admob)) {
            this.this$1.eventCallback.onNextAction();
        }
    }
}
