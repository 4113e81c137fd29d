/*
 * Wraps a caller's AdEventCallback for splash showing, logging close, next-action and show-failure
 * events under the ElrinoAdmob tag before passing them on unchanged. A plain show failure also
 * calls resetShowState on admob, after the caller has been notified. The priority and
 * priority-medium failure events are forwarded without a reset.
 */
package com.velririo.ads.admob;

import android.util.Log;

import androidx.annotation.Nullable;

import com.velririo.ads.ads.AdEventCallback;
import com.velririo.ads.ads.wrapper.ApAdError;

class SplashShowLoggingCallback extends AdEventCallback
{
    final Admob admob;
    /**
     * Wrapped callback; every overridden event is forwarded to it.
     */
    final AdEventCallback val$eventCallback;
    
    public SplashShowLoggingCallback(final Admob admob, final AdEventCallback val$eventCallback) {
        this.admob = admob;
        this.val$eventCallback = val$eventCallback;
    }
    
    @Override
    public void onAdClosed() {
        super.onAdClosed();
        Log.i("ElrinoAdmob", "onAdClosed: ");
        this.val$eventCallback.onAdClosed();
    }
    
    @Override
    public void onAdFailedToShow(@Nullable final ApAdError apAdError) {
        super.onAdFailedToShow(apAdError);
        Log.e("ElrinoAdmob", "onAdFailedToShow: ");
        this.val$eventCallback.onAdFailedToShow(apAdError);
        // Runs after the caller's handler returns, the opposite order to the splash show
        // callbacks, which reset first.
        Admob.resetShowState(this.admob);
    }
    
    @Override
    public void onAdPriorityFailedToShow(@Nullable final ApAdError apAdError) {
        super.onAdPriorityFailedToShow(apAdError);
        Log.e("ElrinoAdmob", "onAdPriorityFailedToShow: ");
        this.val$eventCallback.onAdPriorityFailedToShow(apAdError);
    }
    
    @Override
    public void onAdPriorityMediumFailedToShow(@Nullable final ApAdError apAdError) {
        super.onAdPriorityMediumFailedToShow(apAdError);
        Log.e("ElrinoAdmob", "onAdPriorityMediumFailedToShow: ");
        this.val$eventCallback.onAdPriorityMediumFailedToShow(apAdError);
    }
    
    @Override
    public void onNextAction() {
        super.onNextAction();
        Log.i("ElrinoAdmob", "onNextAction: ");
        this.val$eventCallback.onNextAction();
    }
}
