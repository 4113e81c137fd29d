/*
 * Forwards every show event of the last-floor normal splash to the eventCallback held two levels
 * up, through this$2.this$1, calling each base handler first.
 */
package com.velririo.ads.admob;

import androidx.annotation.Nullable;
import com.velririo.ads.ads.wrapper.ApAdError;

import com.google.android.gms.ads.AdError;
import com.velririo.ads.funtion.AdCallback;

/**
 * Show callback for the last fallback of SplashThreeFloorPriorityShowCallback. The normal splash is shown after both the
 * priority and medium splashes fail to show.
 */
class SplashThreeFloorNormalShowCallback extends AdCallback
{
    /**
     * Medium show callback that started this splash; its this$1 is the priority show callback.
     */
    final SplashThreeFloorMediumShowCallback this$2;
    
    public SplashThreeFloorNormalShowCallback(final SplashThreeFloorMediumShowCallback this$2) {
        this.this$2 = this$2;
    }
    
    @Override
    public void onAdClicked() {
        super.onAdClicked();
        this.this$2.this$1.eventCallback.onAdClicked();
    }
    
    @Override
    public void onAdClosed() {
        super.onAdClosed();
        this.this$2.this$1.eventCallback.onAdClosed();
    }
    
    @Override
    public void onAdFailedToShow(@Nullable final AdError adError) {
        super.onAdFailedToShow(adError);
        // No further floor is tried: the show state is reset and the failure reaches the caller as
        // a plain onAdFailedToShow rather than a priority event.
        Admob.resetShowState(this.this$2.this$1.admob);
        this.this$2.this$1.eventCallback.onAdFailedToShow(new ApAdError(adError));
    }
    
    @Override
    public void onAdImpression() {
        super.onAdImpression();
        this.this$2.this$1.eventCallback.onAdImpression();
    }
    
    @Override
    public void onNextAction() {
        super.onNextAction();
        // Forwarded with no isPriorityShown check, unlike the two earlier floors.
        this.this$2.this$1.eventCallback.onNextAction();
    }
}
