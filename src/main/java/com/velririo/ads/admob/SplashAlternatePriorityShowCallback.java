/*
 * Forwards show events of the priority splash in the alternate flow to the caller's eventCallback,
 * calling each base handler first.
 */
package com.velririo.ads.admob;

import androidx.annotation.Nullable;
import com.velririo.ads.ads.wrapper.ApAdError;

import com.google.android.gms.ads.AdError;
import com.velririo.ads.funtion.AdCallback;

/**
 * Show callback for the priority splash started by SplashAlternatePriorityLoadCallback. Every event is forwarded to
 * eventCallback.
 */
class SplashAlternatePriorityShowCallback extends AdCallback
{
    /**
     * Outer load callback, read for its admob and eventCallback.
     */
    final SplashAlternatePriorityLoadCallback this$1;
    
    public SplashAlternatePriorityShowCallback(final SplashAlternatePriorityLoadCallback this$1) {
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
        // resetShowState runs before eventCallback.onAdFailedToShow, so any show the caller starts
        // from that callback sees the reset state.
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
        this.this$1.eventCallback.onNextAction();
    }
}
