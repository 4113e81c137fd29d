/*
 * Forwards show events of the priority splash to the caller's eventCallback, and moves to the
 * medium splash when the priority show fails. The nested medium and normal show callbacks read
 * admob, eventCallback and activity from here, so all three floors report to the same
 * eventCallback.
 */
package com.velririo.ads.admob;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.velririo.ads.ads.AdEventCallback;
import com.velririo.ads.ads.wrapper.ApAdError;
import com.velririo.ads.funtion.AdCallback;

/**
 * Show callback for the priority splash. Show failures cascade to the medium splash (SplashThreeFloorMediumShowCallback),
 * then the normal splash (SplashThreeFloorNormalShowCallback).
 */
class SplashThreeFloorPriorityShowCallback extends AdCallback
{
    final Admob admob;
    final AdEventCallback eventCallback;
    final Activity activity;
    
    public SplashThreeFloorPriorityShowCallback(final Admob admob, final AdEventCallback eventCallback, final Activity activity) {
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
        // Failure order: reset show state, report onAdPriorityFailedToShow, clear pending state,
        // then show the medium splash. The caller learns of the failure before the medium show
        // starts.
        Admob.resetShowState(this.admob);
        Log.i("ElrinoAdmob", "onAdFailedToShowPriority: ");
        this.eventCallback.onAdPriorityFailedToShow(new ApAdError(adError));
        final Admob admob = this.admob;
        Admob.clearPendingState(admob);
        admob.onShowSplashMedium(this.activity, new SplashThreeFloorMediumShowCallback(this));
    }
    
    @Override
    public void onAdImpression() {
        super.onAdImpression();
        this.eventCallback.onAdImpression();
    }
    
    @Override
    public void onInterstitialShow() {
        // Only the base handler runs; the caller is not told of this event.
        super.onInterstitialShow();
    }
    
    @Override
    public void onNextAction() {
        super.onNextAction();
        // Suppressed while isPriorityShown returns true, so the caller gets no onNextAction from
        // this floor in that state.
        if (!Admob.isPriorityShown(this.admob)) {
            this.eventCallback.onNextAction();
        }
    }
}
