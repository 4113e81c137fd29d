/*
 * Handles the result of the second splash load in the alternate flow, reaching the outer
 * SplashAlternatePriorityLoadCallback through this$1 for its Admob, activity, context, adUnitId
 * and eventCallback. With priority set, a ready splash is shown at once through
 * SplashAlternateNormalShowCallback. Without it, mediumInterstitialAd is copied into
 * splashInterstitialAd, a paid-event listener is attached, and the caller is told the normal
 * splash is loaded. Load failures and next-action events go straight to eventCallback.
 */
package com.velririo.ads.admob;

import android.content.Context;
import com.velririo.ads.ads.wrapper.ApAdError;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.velririo.ads.event.AdEventLogger;
import com.velririo.ads.funtion.AdCallback;
import com.velririo.ads.funtion.AdType;

/**
 * Second load stage. SplashAlternatePriorityLoadCallback.onNextAction starts it after the first load moves on.
 */
class SplashAlternateNormalLoadCallback extends AdCallback
{
    final SplashAlternatePriorityLoadCallback this$1;
    
    public SplashAlternateNormalLoadCallback(final SplashAlternatePriorityLoadCallback this$1) {
        this.this$1 = this$1;
    }
    
    // Logs the paid impression of the current splash interstitial
    private void logPaidEvent(final Context context, final AdValue adValue) {
        Log.d("ElrinoAdmob", "OnPaidEvent splash:" + adValue.getValueMicros());
        // Reads splashInterstitialAd when the paid event fires, not when the listener was
        // attached.
        AdEventLogger.logPaidAdImpression(context, adValue, this.this$1.admob.splashInterstitialAd.getAdUnitId(),
                this.this$1.admob.splashInterstitialAd.getResponseInfo(), AdType.INTERSTITIAL);
    }
    
    @Override
    public void onAdFailedToLoad(@Nullable final LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // Tagged with the outer adUnitId, the same unit this second load was started with.
        this.this$1.eventCallback.onAdFailedToLoad(this.this$1.adUnitId, new ApAdError(loadAdError));
    }
    
    @Override
    public void onAdSplashReady() {
        super.onAdSplashReady();
        if (this.this$1.priority) {
            this.this$1.admob.onShowSplash(this.this$1.activity, new SplashAlternateNormalShowCallback(this));
        }
        else {
            this.this$1.admob.splashInterstitialAd = this.this$1.admob.mediumInterstitialAd;
            this.this$1.admob.splashInterstitialAd.setOnPaidEventListener(adValue -> this.logPaidEvent(this.this$1.context, adValue));
            this.this$1.eventCallback.onNormalInterSplashLoaded();
        }
    }
    
    @Override
    public void onNextAction() {
        super.onNextAction();
        this.this$1.eventCallback.onNextAction();
    }
}
