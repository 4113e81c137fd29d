/*
 * Drives the first load of the alternate splash flow and decides what happens when the splash is
 * ready or the flow moves on. With priority set, a ready splash is shown immediately through
 * onShowSplashPriority with SplashAlternatePriorityShowCallback; otherwise eventCallback is told
 * the splash is ready. On onNextAction the same ad unit is loaded again through
 * loadSplashInterstitialAds, and the fields captured here are read by the nested callbacks of that
 * second stage.
 */
package com.velririo.ads.admob;

import android.app.Activity;
import android.content.Context;

import com.velririo.ads.ads.AdEventCallback;
import com.velririo.ads.funtion.AdCallback;

class SplashAlternatePriorityLoadCallback extends AdCallback
{
    final Admob admob;
    final Context context;
    final String adUnitId;
    final long timeoutMillis;
    final long secondTimeoutMillis;
    final AdEventCallback eventCallback;
    /**
     * Fixed for the whole flow; it decides the ready handling of both this stage and the second
     * stage.
     */
    final boolean priority;
    final Activity activity;
    
    public SplashAlternatePriorityLoadCallback(final Admob admob, final Context context, final String adUnitId, final long timeoutMillis, final long secondTimeoutMillis, final AdEventCallback eventCallback, final boolean priority, final Activity activity) {
        this.admob = admob;
        this.context = context;
        this.adUnitId = adUnitId;
        this.timeoutMillis = timeoutMillis;
        this.secondTimeoutMillis = secondTimeoutMillis;
        this.eventCallback = eventCallback;
        this.priority = priority;
        this.activity = activity;
    }
    
    @Override
    public void onAdSplashReady() {
        super.onAdSplashReady();
        if (this.priority) {
            this.admob.onShowSplashPriority(this.activity, new SplashAlternatePriorityShowCallback(this));
        }
        else {
            this.eventCallback.onAdSplashReady();
        }
    }
    
    @Override
    public void onNextAction() {
        super.onNextAction();
        // Loads again with the same adUnitId and both timeouts, passing false. Its results go to
        // SplashAlternateNormalLoadCallback.
        this.admob.loadSplashInterstitialAds(this.context, this.adUnitId, this.timeoutMillis, this.secondTimeoutMillis, false, (AdCallback)new SplashAlternateNormalLoadCallback(this));
    }
}
