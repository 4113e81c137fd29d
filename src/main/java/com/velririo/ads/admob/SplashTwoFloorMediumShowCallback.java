/*
 * Forwards medium-splash show events to the caller's eventCallback, and shows the normal splash if
 * the medium show fails. SplashTwoFloorNormalShowCallback reads these fields, so both floors
 * report to one eventCallback.
 */
package com.velririo.ads.admob;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.velririo.ads.ads.AdEventCallback;
import com.velririo.ads.ads.wrapper.ApAdError;
import com.velririo.ads.funtion.AdCallback;

/**
 * Show callback for a medium splash with a single fallback: on show failure the normal splash is
 * shown through SplashTwoFloorNormalShowCallback.
 */
class SplashTwoFloorMediumShowCallback extends AdCallback
{
    final Admob admob;
    final AdEventCallback eventCallback;
    /**
     * Activity the fallback normal splash is shown on.
     */
    final Activity activity;
    
    public SplashTwoFloorMediumShowCallback(final Admob admob, final AdEventCallback eventCallback, final Activity activity) {
        this.admob = admob;
        this.eventCallback = eventCallback;
        this.activity = activity;
    }
    
    @Override
    public void onAdClicked() {
        super.onAdClicked();
        this.eventCallback.onAdClicked();
    }
    
    @Override
    public void onAdClosed() {
        super.onAdClosed();
        this.eventCallback.onAdClosed();
    }
    
    @Override
    public void onAdFailedToShow(@Nullable final AdError adError) {
        super.onAdFailedToShow(adError);
        Admob.resetShowState(this.admob);
        // Reported as a priority-medium failure after resetShowState and before clearPendingState
        // and the normal show.
        this.eventCallback.onAdPriorityMediumFailedToShow(new ApAdError(adError));
        final Admob admob = this.admob;
        Admob.clearPendingState(admob);
        admob.onShowSplash(this.activity, new SplashTwoFloorNormalShowCallback(this));
    }
    
    @Override
    public void onAdImpression() {
        super.onAdImpression();
        this.eventCallback.onAdImpression();
    }
    
    @Override
    public void onNextAction() {
        super.onNextAction();
        // onNextAction reaches the caller only while isPriorityShown returns false.
        if (!Admob.isPriorityShown(this.admob)) {
            this.eventCallback.onNextAction();
        }
    }
}
