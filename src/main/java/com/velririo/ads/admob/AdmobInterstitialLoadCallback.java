/*
 * Relays the outcome of an interstitial load to a caller's AdCallback, storing the loaded ad on
 * the shared Admob instance and cancelling the Admob retry runnable once a result arrives. A
 * failure cancels the retry and forwards the error. A success stores the ad, cancels the retry,
 * forwards the ad only while isTimeLimitReached is false, then attaches a paid-event listener. A
 * null ad is stored as well and reported to the callback as a load failure with a null error.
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

class AdmobInterstitialLoadCallback extends AdCallback
{
    final Admob admob;
    /**
     * Caller to notify; may be null, and every use is guarded.
     */
    final AdCallback callback;
    final Context context;
    
    public AdmobInterstitialLoadCallback(final Admob admob, final AdCallback callback, final Context context) {
        this.admob = admob;
        this.callback = callback;
        this.context = context;
    }
    
    // Logs the paid impression of the given interstitial
    private static void logPaidEvent(final Context context, final InterstitialAd interstitialAd, final AdValue adValue) {
        // AdValue reports the amount in micros, millionths of the currency unit.
        Log.d("ElrinoAdmob", "OnPaidEvent loadInterstitialAds:" + adValue.getValueMicros());
        AdEventLogger.logPaidAdImpression(context, adValue, interstitialAd.getAdUnitId(), interstitialAd.getResponseInfo(), AdType.INTERSTITIAL);
    }
    
    @Override
    public void onAdFailedToLoad(final LoadAdError loadAdError) {
        // Returns before the retry handler is touched when there is no callback.
        if (this.callback == null) {
            return;
        }
        // Both the handler and the runnable are null-checked; removeCallbacks drops only pending
        // posts of that exact runnable on that handler.
        final Handler retryHandler = Admob.getRetryHandler(this.admob);
        if (retryHandler != null) {
            final Runnable retryRunnable = Admob.getRetryRunnable(this.admob);
            if (retryRunnable != null) {
                retryHandler.removeCallbacks(retryRunnable);
            }
        }
        this.callback.onAdFailedToLoad(loadAdError);
    }
    
    @Override
    public void onInterstitialLoad(final InterstitialAd interstitialAd) {
        // Assigned before the null check, so a null result also replaces whatever ad admob held
        // before.
        this.admob.interstitialAd = interstitialAd;
        if (interstitialAd == null) {
            if (this.callback != null) {
                this.callback.onAdFailedToLoad(null);
            }
        }
        else {
            final Handler retryHandler = Admob.getRetryHandler(this.admob);
            if (retryHandler != null) {
                final Runnable retryRunnable = Admob.getRetryRunnable(this.admob);
                if (retryRunnable != null) {
                    retryHandler.removeCallbacks(retryRunnable);
                }
            }
            // Once the time limit is reached, the ad stays stored on admob but the caller is not
            // told. This return also skips attaching the paid-event listener below.
            if (Admob.isTimeLimitReached(this.admob)) {
                return;
            }
            if (this.callback != null) {
                final Handler retryHandler2 = Admob.getRetryHandler(this.admob);
                if (retryHandler2 != null) {
                    final Runnable retryRunnable2 = Admob.getRetryRunnable(this.admob);
                    if (retryRunnable2 != null) {
                        retryHandler2.removeCallbacks(retryRunnable2);
                    }
                }
                this.callback.onInterstitialLoad(interstitialAd);
            }
            // The lambda captures this callback's context and this ad, so revenue is logged
            // against this ad's unit id and response info.
            interstitialAd.setOnPaidEventListener(adValue -> logPaidEvent(this.context, interstitialAd, adValue));
        }
    }
}
