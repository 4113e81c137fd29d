/*
 * Receives the result of a medium splash interstitial load and passes it on to a fallback
 * AdCallback unless Admob reports the load as timed out. On failure it first tells the fallback to
 * move on with onNextAction, cancels the Admob timeout runnable, then forwards the error. On
 * success it stores the ad through setInterstitialAd, attaches paid-event logging, and signals
 * onAdSplashReady only when shouldShowOnLoad is true. Results arriving while isLoadTimedOut
 * returns true are only logged.
 */
package com.velririo.ads.admob;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.velririo.ads.event.AdEventLogger;
import com.velririo.ads.funtion.AdCallback;
import com.velririo.ads.funtion.AdType;

import java.util.Calendar;

class SplashMediumLoadCallback extends AdCallback
{
    final Admob admob;
    final Context context;
    final AdCallback fallbackCallback;
    
    public SplashMediumLoadCallback(final Admob admob, final Context context, final AdCallback fallbackCallback) {
        this.admob = admob;
        this.context = context;
        this.fallbackCallback = fallbackCallback;
    }
    
    // Logs the paid impression of the loaded medium splash interstitial
    private void logPaidEvent(final Context context, final AdValue adValue) {
        Log.d("ElrinoAdmob", "OnPaidEvent splash:" + adValue.getValueMicros());
        // Fetches the ad from admob at each paid event instead of capturing the loaded one.
        AdEventLogger.logPaidAdImpression(context, adValue, Admob.getMediumInterstitialAd(this.admob).getAdUnitId(),
                Admob.getMediumInterstitialAd(this.admob).getResponseInfo(), AdType.INTERSTITIAL);
    }
    
    @Override
    public void onAdFailedToLoad(final LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // Logs the end time in epoch milliseconds with isTimeLimitReached, while the branch below
        // decides on isLoadTimedOut.
        Log.e("ElrinoAdmob", "loadSplashInterstitialAdsMedium end time loading error:" + Calendar.getInstance().getTimeInMillis() + "     time limit:" + Admob.isTimeLimitReached(this.admob));
        if (!Admob.isLoadTimedOut(this.admob) && this.fallbackCallback != null) {
            // onNextAction reaches the fallback before onAdFailedToLoad, so a chain listening to
            // both starts its next stage before it hears of the error.
            this.fallbackCallback.onNextAction();
            final Handler timeoutHandler = Admob.getTimeoutHandler(this.admob);
            if (timeoutHandler != null) {
                final Runnable timeoutRunnable = Admob.getTimeoutRunnable(this.admob);
                if (timeoutRunnable != null) {
                    // Cancels the pending timeout runnable so it does not also run after this
                    // failure has been handled.
                    timeoutHandler.removeCallbacks(timeoutRunnable);
                }
            }
            if (loadAdError != null) {
                Log.e("ElrinoAdmob", "loadSplashInterstitialAdsMedium: load fail " + loadAdError.getMessage());
            }
            this.fallbackCallback.onAdFailedToLoad(loadAdError);
        }
    }
    
    @Override
    public void onInterstitialLoad(final InterstitialAd interstitialAd) {
        super.onInterstitialLoad(interstitialAd);
        Log.i("ElrinoAdmob", "loadSplashInterstitialAdsMedium end time loading success:" + Calendar.getInstance().getTimeInMillis() + "     time limit:" + Admob.isTimeLimitReached(this.admob));
        if (!Admob.isLoadTimedOut(this.admob) && interstitialAd != null) {
            Admob.setInterstitialAd(this.admob, interstitialAd);
            interstitialAd.setOnPaidEventListener(adValue -> this.logPaidEvent(this.context, adValue));
            // The ad stays stored even when shouldShowOnLoad is false; the fallback is just not
            // told it is ready.
            if (Admob.shouldShowOnLoad(this.admob)) {
                this.fallbackCallback.onAdSplashReady();
                Log.i("ElrinoAdmob", "loadSplashInterstitialAdsMedium: show ad on loaded ");
            }
        }
    }
}
