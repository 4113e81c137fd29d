/*
 * Forwards each show event of the fallback normal splash to the eventCallback of the medium show
 * callback that started it, calling each base handler first.
 */
package com.velririo.ads.admob;

import androidx.annotation.Nullable;
import com.velririo.ads.ads.wrapper.ApAdError;

import com.google.android.gms.ads.AdError;
import com.velririo.ads.funtion.AdCallback;

/**
 * Show callback for the normal splash, used after the medium splash in SplashTwoFloorMediumShowCallback fails to show.
 */
class SplashTwoFloorNormalShowCallback extends AdCallback
{
    /**
     * Source of admob and eventCallback.
     */
    final SplashTwoFloorMediumShowCallback this$1;
    
    public SplashTwoFloorNormalShowCallback(final SplashTwoFloorMediumShowCallback this$1) {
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
        // Last floor: the show state is reset and the failure reaches the caller as a plain
        // onAdFailedToShow, with no further splash attempted.
        Admob.resetShowState(this.this$1.admob);
        this.this$1.eventCallback.onAdFailedToShow(new ApAdError(adError));
    }
    
    @Override
    public void onAdImpression() {
        super.onAdImpression();
        this.this$1.eventCallback.onAdImpression();
    }
    
    @Override
    public void onNextAction() {
        super.onNextAction();
        // Forwarded without the isPriorityShown check that SplashTwoFloorMediumShowCallback applies.
        this.this$1.eventCallback.onNextAction();
    }
}
