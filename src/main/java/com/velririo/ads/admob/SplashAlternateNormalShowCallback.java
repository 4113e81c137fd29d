package com.velririo.ads.admob;

import androidx.annotation.Nullable;
import com.velririo.ads.ads.wrapper.ApAdError;

import com.google.android.gms.ads.AdError;
import com.velririo.ads.funtion.AdCallback;

/**
 * Show callback for the splash ad shown from SplashAlternateNormalLoadCallback when priority is set. Each event runs the
 * base handler first and is then forwarded to the outer eventCallback.
 */
class SplashAlternateNormalShowCallback extends AdCallback
{
    final SplashAlternateNormalLoadCallback this$2;
    
    public SplashAlternateNormalShowCallback(final SplashAlternateNormalLoadCallback this$2) {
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
        // A failed show here does not call resetShowState. The SplashAlternatePriorityShowCallback path does.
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
        this.this$2.this$1.eventCallback.onNextAction();
    }
}
