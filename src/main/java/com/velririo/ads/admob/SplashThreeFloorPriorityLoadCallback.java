/*
 * Starts the three-floor splash load chain. It receives the priority load's result and reports a
 * priority failure under val$priorityName. On onNextAction it begins the medium load through
 * loadSplashInterstitialAdsMedium with SplashThreeFloorMediumLoadCallback, which in turn starts
 * the normal load, so each floor loads only after the one before it calls onNextAction. The val$
 * fields hold the flow's arguments and are read by the nested callbacks.
 */
package com.velririo.ads.admob;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.LoadAdError;
import com.velririo.ads.ads.AdEventCallback;
import com.velririo.ads.ads.wrapper.ApAdError;
import com.velririo.ads.funtion.AdCallback;

class SplashThreeFloorPriorityLoadCallback extends AdCallback
{
    final Admob admob;
    final AdEventCallback val$eventCallback;
    final Context val$context;
    final String val$adUnitId;
    final long val$timeoutMillis;
    final long val$secondTimeoutMillis;
    final String val$mediumAdUnitId;
    /**
     * Used only to tag a priority load failure.
     */
    final String val$priorityName;
    
    public SplashThreeFloorPriorityLoadCallback(final Admob admob, final AdEventCallback val$eventCallback, final Context val$context, final String val$adUnitId, final long val$timeoutMillis, final long val$secondTimeoutMillis, final String val$mediumAdUnitId, final String val$priorityName) {
        this.admob = admob;
        this.val$eventCallback = val$eventCallback;
        this.val$context = val$context;
        this.val$adUnitId = val$adUnitId;
        this.val$timeoutMillis = val$timeoutMillis;
        this.val$secondTimeoutMillis = val$secondTimeoutMillis;
        this.val$mediumAdUnitId = val$mediumAdUnitId;
        this.val$priorityName = val$priorityName;
    }
    
    @Override
    public void onAdFailedToLoad(@Nullable final LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        this.val$eventCallback.onAdPriorityFailedToLoad(this.val$priorityName, new ApAdError(loadAdError));
    }
    
    @Override
    public void onAdSplashReady() {
        super.onAdSplashReady();
        // A ready priority splash is announced to the caller; this stage does not show it.
        this.val$eventCallback.onAdSplashReady();
    }
    
    @Override
    public void onNextAction() {
        super.onNextAction();
        // Passes val$adUnitId to the medium loader; val$mediumAdUnitId is used one stage later by
        // the normal load.
        this.admob.loadSplashInterstitialAdsMedium(this.val$context, this.val$adUnitId, this.val$timeoutMillis, this.val$secondTimeoutMillis, (AdCallback)new SplashThreeFloorMediumLoadCallback(this));
    }
}
