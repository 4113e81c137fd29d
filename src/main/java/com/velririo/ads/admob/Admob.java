/*
 * Singleton over the Google Mobile Ads SDK that loads and shows interstitial, rewarded and native
 * ads and reports each step to AdCallback, RewardCallback or AdEventCallback. Splash loading keeps
 * shared state in fields: one stored ad per floor, the timeout flags and the timer, and starting a
 * new splash load resets the timer and flags of the last one. A load fills a floor's field, and
 * the matching onShow method takes the ad out of it. Callback classes in the same package reach
 * this state through the static accessors, and each interstitial show path ends in onNextAction.
 */
package com.velririo.ads.admob;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.velririo.ads.ads.AdEventCallback;
import com.velririo.ads.event.AdEventLogger;
import com.velririo.ads.funtion.AdCallback;
import com.velririo.ads.funtion.AdType;
import com.velririo.ads.funtion.RewardCallback;

/**
 * Admob side of the ads SDK: loads and shows interstitial (splash and normal), rewarded and
 * native ads. A splash can have three floors: priority, medium and normal; each floor has its own
 * slot, and a failed show falls back to the next floor (SplashThreeFloorPriorityShowCallback, SplashTwoFloorMediumShowCallback).
 */
public class Admob {
    private static final String TAG = "ElrinoAdmob";
    /**
     * volatile makes the instance written inside the lock visible to threads that read it outside
     * the lock in getInstance.
     */
    private static volatile Admob instance;

    // Floors of the splash interstitial
    InterstitialAd priorityInterstitialAd;
    InterstitialAd mediumInterstitialAd;
    InterstitialAd splashInterstitialAd;
    // Last ad loaded by getInterstitialAds
    InterstitialAd interstitialAd;

    /**
     * When true, onNextAction fires as soon as the interstitial is shown; when false, only after
     * it is dismissed.
     */
    private boolean openActivityAfterShowInterAds;
    private boolean fan;
    private boolean appLovin;
    private boolean colony;
    /**
     * When true, every ad click handled in this class also calls
     * AppOpenManager.disableAdResumeByClickAction.
     */
    public boolean disableAdResumeWhenClickAds;

    // Splash load state: the timeout ends the wait; the time limit stops late loads from counting
    private boolean isTimeout;
    /**
     * Set together with isTimeout when the timer fires and cleared with it. Callback classes read
     * it through isTimeLimitReached.
     */
    private boolean isTimeLimited;
    /**
     * Whether the current splash load reports onAdSplashReady as soon as its ad loads. The
     * priority and medium loads always set it to true.
     */
    private boolean isShowLoadingSplash;
    /**
     * True from just before an interstitial is shown until it is dismissed, or until
     * runShowInterstitial finds no Activity.
     */
    private boolean isShowingAd;
    /**
     * Main-thread timer of the current splash load, kept so that a later load or an arriving
     * result can cancel it.
     */
    private Handler timeoutHandler;
    private Runnable timeoutRunnable;
    private Handler retryHandler;
    private Runnable retryRunnable;

    /**
     * Double-checked locking: the lock is taken only while instance is still null, and the second
     * check stops two threads from each creating one.
     */
    public static Admob getInstance() {
        if (instance == null) {
            synchronized (Admob.class) {
                if (instance == null) {
                    instance = new Admob();
                }
            }
        }
        return instance;
    }

    public void setOpenActivityAfterShowInterAds(boolean openActivityAfterShowInterAds) {
        this.openActivityAfterShowInterAds = openActivityAfterShowInterAds;
    }

    public void setFan(boolean fan) {
        this.fan = fan;
    }

    public void setAppLovin(boolean appLovin) {
        this.appLovin = appLovin;
    }

    public void setColony(boolean colony) {
        this.colony = colony;
    }

    public void setDisableAdResumeWhenClickAds(boolean disableAdResumeWhenClickAds) {
        this.disableAdResumeWhenClickAds = disableAdResumeWhenClickAds;
    }

    public InterstitialAd getmInterstitialSplash() {
        return splashInterstitialAd;
    }

    /**
     * A new request with no extras for every load.
     */
    public AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    // --- accessors the callback classes use ---

    static void resetShowState(Admob admob) {
        // Clears both this class's showing flag and the one in AppOpenManager.
        admob.isShowingAd = false;
        AppOpenManager.getInstance().setInterstitialShowing(false);
    }

    /**
     * Clears both timeout flags, so later load results are no longer dropped by the isTimeout
     * checks.
     */
    static void clearPendingState(Admob admob) {
        admob.isTimeout = false;
        admob.isTimeLimited = false;
    }

    /**
     * Returns isShowingAd, true while a show started by showInterstitial is in progress.
     */
    static boolean isPriorityShown(Admob admob) {
        return admob.isShowingAd;
    }

    static boolean isTimeLimitReached(Admob admob) {
        return admob.isTimeLimited;
    }

    static boolean isLoadTimedOut(Admob admob) {
        return admob.isTimeout;
    }

    static boolean shouldShowOnLoad(Admob admob) {
        return admob.isShowLoadingSplash;
    }

    static Handler getRetryHandler(Admob admob) {
        return admob.retryHandler;
    }

    static Runnable getRetryRunnable(Admob admob) {
        return admob.retryRunnable;
    }

    static Handler getTimeoutHandler(Admob admob) {
        return admob.timeoutHandler;
    }

    static Runnable getTimeoutRunnable(Admob admob) {
        return admob.timeoutRunnable;
    }

    static InterstitialAd getMediumInterstitialAd(Admob admob) {
        return admob.mediumInterstitialAd;
    }

    /**
     * Stores the ad in the medium floor field, where onShowSplashMedium picks it up.
     */
    static void setInterstitialAd(Admob admob, InterstitialAd interstitialAd) {
        admob.mediumInterstitialAd = interstitialAd;
    }

    // --- interstitial loading ---

    /** Loads an interstitial; the result goes to callback through AdmobInterstitialLoadCallback. */
    public void getInterstitialAds(Context context, String adUnitId, AdCallback callback) {
        AdmobInterstitialLoadCallback loadCallback = new AdmobInterstitialLoadCallback(this, callback, context);
        // Each request is logged as an interstitial before the SDK is asked.
        AdEventLogger.trackAdRequest(context, "Admob", adUnitId, AdType.INTERSTITIAL);
        // Both outcomes go to the same wrapper, which passes them on to callback.
        InterstitialAd.load(context, adUnitId, getAdRequest(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                loadCallback.onInterstitialLoad(ad);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.e(TAG, "getInterstitialAds: load fail " + loadAdError.getMessage());
                loadCallback.onAdFailedToLoad(loadAdError);
            }
        });
    }

    /**
     * Starts the wait of a splash load: after timeOut the load no longer counts and the caller
     * moves on.
     */
    private void startSplashTimeout(long timeOut, AdCallback adCallback) {
        // Resetting both flags first keeps this load's results from being dropped because an
        // earlier load timed out.
        isTimeout = false;
        isTimeLimited = false;
        // A pending timer from an earlier splash load is cancelled, so it cannot fire onNextAction
        // during this one.
        if (timeoutHandler != null && timeoutRunnable != null) {
            timeoutHandler.removeCallbacks(timeoutRunnable);
        }
        // A timeOut of zero or less sets no timer, so the caller waits for the load result however
        // long it takes.
        if (timeOut <= 0) {
            return;
        }
        timeoutHandler = new Handler(Looper.getMainLooper());
        timeoutRunnable = () -> {
            Log.e(TAG, "loadSplashInterstitialAds: on timeout");
            // Example: with timeOut 5000 and no result after 5 s, the flags are set and
            // onNextAction runs. A load that finishes at 6 s then hits the isTimeout checks and is
            // dropped, so the load callbacks move the caller on only once.
            isTimeout = true;
            isTimeLimited = true;
            if (adCallback != null) {
                adCallback.onNextAction();
            }
        };
        timeoutHandler.postDelayed(timeoutRunnable, timeOut);
    }

    /**
     * Called once a result arrives in time, so the timer cannot also call onNextAction.
     */
    private void cancelSplashTimeout() {
        if (timeoutHandler != null && timeoutRunnable != null) {
            timeoutHandler.removeCallbacks(timeoutRunnable);
        }
    }

    /** Loads the normal splash interstitial. showSplashIfReady reports onAdSplashReady as soon as it loads. */
    public void loadSplashInterstitialAds(Context context, String adUnitId, long timeOut, long timeDelay,
                                          boolean showSplashIfReady, AdCallback adCallback) {
        // This is a field, so the next splash load call overwrites it.
        isShowLoadingSplash = showSplashIfReady;
        startSplashTimeout(timeOut, adCallback);
        getInterstitialAds(context, adUnitId, new AdCallback() {
            @Override
            public void onAdFailedToLoad(@Nullable LoadAdError loadAdError) {
                // After a timeout, onNextAction has already run, so a late failure is dropped
                // instead of moving the caller on twice.
                if (isTimeout || adCallback == null) {
                    return;
                }
                cancelSplashTimeout();
                // The failure is reported first, then the caller moves on.
                adCallback.onAdFailedToLoad(loadAdError);
                adCallback.onNextAction();
            }

            @Override
            public void onInterstitialLoad(@Nullable InterstitialAd ad) {
                // A late ad is dropped without being stored, so onShowSplash will find none.
                if (isTimeout || ad == null) {
                    return;
                }
                cancelSplashTimeout();
                // Kept for onShowSplash, which takes it out of the field when showing.
                splashInterstitialAd = ad;
                if (adCallback != null) {
                    adCallback.onInterstitialLoad(ad);
                    // A successful load never calls onNextAction; moving on is left to the show
                    // step.
                    if (isShowLoadingSplash) {
                        adCallback.onAdSplashReady();
                    }
                }
            }
        });
    }

    /** Loads the medium floor of the splash; the result goes through SplashMediumLoadCallback. */
    public void loadSplashInterstitialAdsMedium(Context context, String adUnitId, long timeOut, long timeDelay,
                                                AdCallback adCallback) {
        // The medium load always reports readiness as soon as its ad loads.
        isShowLoadingSplash = true;
        startSplashTimeout(timeOut, adCallback);
        getInterstitialAds(context, adUnitId, new SplashMediumLoadCallback(this, context, adCallback));
    }

    /** Loads the priority floor of the splash. */
    public void loadSplashInterstitialAdsPriority(Context context, String adUnitId, long timeOut, long timeDelay,
                                                  AdCallback adCallback) {
        isShowLoadingSplash = true;
        startSplashTimeout(timeOut, adCallback);
        getInterstitialAds(context, adUnitId, new AdCallback() {
            @Override
            public void onAdFailedToLoad(@Nullable LoadAdError loadAdError) {
                if (isTimeout || adCallback == null) {
                    return;
                }
                cancelSplashTimeout();
                adCallback.onAdFailedToLoad(loadAdError);
                adCallback.onNextAction();
            }

            @Override
            public void onInterstitialLoad(@Nullable InterstitialAd ad) {
                if (isTimeout || ad == null) {
                    return;
                }
                cancelSplashTimeout();
                // Kept for onShowSplashPriority. Unlike the normal load, only onAdSplashReady is
                // reported, not onInterstitialLoad.
                priorityInterstitialAd = ad;
                if (adCallback != null && isShowLoadingSplash) {
                    adCallback.onAdSplashReady();
                }
            }
        });
    }

    /**
     * Two floors: the priority ad first, then the normal one (SplashAlternatePriorityLoadCallback). With showSplashIfReady
     * the ad is shown as soon as it loads; otherwise only readiness is reported.
     */
    public void loadSplashInterPriorityAlternate(Activity activity, String adUnitIdPriority, String adUnitId,
                                                 long timeOut, long timeDelay, boolean showSplashIfReady,
                                                 AdEventCallback eventCallback) {
        loadSplashInterstitialAdsPriority(activity, adUnitIdPriority, timeOut, timeDelay,
                new SplashAlternatePriorityLoadCallback(this, activity, adUnitId, timeOut, timeDelay, eventCallback, showSplashIfReady, activity));
    }

    /** Three floors: priority, medium, normal (SplashThreeFloorPriorityLoadCallback). */
    public void loadSplashInterPriority3(Context context, String adUnitIdPriority, String adUnitIdMedium,
                                         String adUnitId, long timeOut, long timeDelay, AdEventCallback eventCallback) {
        loadSplashInterstitialAdsPriority(context, adUnitIdPriority, timeOut, timeDelay,
                new SplashThreeFloorPriorityLoadCallback(this, eventCallback, context, adUnitIdMedium, timeOut, timeDelay, adUnitId, adUnitIdPriority));
    }

    // --- interstitial showing ---

    /** Shows the normal splash interstitial; with none loaded the caller moves on. */
    public void onShowSplash(Activity activity, AdCallback adCallback) {
        // The field is cleared before showing, so the same ad is never shown twice. A second call
        // finds null and moves the caller on at once.
        InterstitialAd ad = splashInterstitialAd;
        splashInterstitialAd = null;
        showInterstitial(activity, ad, adCallback);
    }

    public void onShowSplashPriority(Activity activity, AdCallback adCallback) {
        InterstitialAd ad = priorityInterstitialAd;
        priorityInterstitialAd = null;
        showInterstitial(activity, ad, adCallback);
    }

    public void onShowSplashMedium(Activity activity, AdCallback adCallback) {
        InterstitialAd ad = mediumInterstitialAd;
        mediumInterstitialAd = null;
        showInterstitial(activity, ad, adCallback);
    }

    /** Shows the splash from the priority floor down: priority, medium, then normal. */
    public void onShowSplashPriority3(Activity activity, AdEventCallback eventCallback) {
        // eventCallback is reached only through SplashShowLoggingCallback, which the
        // priority-floor callback holds.
        onShowSplashPriority(activity, new SplashThreeFloorPriorityShowCallback(this, new SplashShowLoggingCallback(this, eventCallback), activity));
    }

    /** Shows the splash from the medium floor down: medium, then normal. */
    public void onShowSplashMedium2(Activity activity, AdEventCallback eventCallback) {
        onShowSplashMedium(activity, new SplashTwoFloorMediumShowCallback(this, new SplashShowLoggingCallback(this, eventCallback), activity));
    }

    /** Shows an interstitial loaded by getInterstitialAds. */
    public void forceShowInterstitial(Context context, InterstitialAd ad, AdCallback adCallback) {
        showInterstitial(context, ad, adCallback);
    }

    private void showInterstitial(Context context, @Nullable InterstitialAd ad, AdCallback adCallback) {
        // With no ad loaded nothing is shown, and the caller moves on at once.
        if (ad == null) {
            if (adCallback != null) {
                adCallback.onNextAction();
            }
            return;
        }
        // The content callback is set before show, so no event of this show is missed.
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                AppOpenManager.getInstance().setInterstitialShowing(true);
                if (adCallback != null) {
                    adCallback.onInterstitialShow();
                    // The caller moves on here, or in onAdDismissedFullScreenContent when the flag
                    // is false; a show that succeeds calls onNextAction in only one of the two
                    // places.
                    if (openActivityAfterShowInterAds) {
                        adCallback.onNextAction();
                    }
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Clears both showing flags before the caller's callbacks run.
                isShowingAd = false;
                AppOpenManager.getInstance().setInterstitialShowing(false);
                if (adCallback != null) {
                    adCallback.onAdClosed();
                    if (!openActivityAfterShowInterAds) {
                        adCallback.onNextAction();
                    }
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                Log.e(TAG, "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                // A failed show still moves the caller on.
                if (adCallback != null) {
                    adCallback.onAdFailedToShow(adError);
                    adCallback.onNextAction();
                }
            }

            @Override
            public void onAdClicked() {
                if (disableAdResumeWhenClickAds) {
                    AppOpenManager.getInstance().disableAdResumeByClickAction();
                }
                // The click is logged with the ad's own unit id.
                AdEventLogger.logClickAdsEvent(context, ad.getAdUnitId());
                if (adCallback != null) {
                    adCallback.onAdClicked();
                }
            }

            @Override
            public void onAdImpression() {
                if (adCallback != null) {
                    adCallback.onAdImpression();
                }
            }
        });
        // Set after the content callback is attached and just before the show. runShowInterstitial
        // clears it again when there is no Activity.
        isShowingAd = true;
        runShowInterstitial(this, context, ad, adCallback);
    }

    /** Shows the ad on the activity it was asked for; with no activity the caller moves on. */
    public static void runShowInterstitial(Admob admob, Context context, InterstitialAd ad, AdCallback adCallback) {
        // The SDK shows only on an Activity. With an application or service context nothing is
        // shown, the flag is cleared and the caller moves on without any ad callbacks.
        if (context instanceof Activity) {
            ad.show((Activity) context);
        } else {
            admob.isShowingAd = false;
            if (adCallback != null) {
                adCallback.onNextAction();
            }
        }
    }

    // --- rewarded ---

    public void initRewardAds(Context context, String adUnitId, RewardedAdLoadCallback loadCallback) {
        // The request is logged as rewarded; the result goes straight to the given SDK callback.
        AdEventLogger.trackAdRequest(context, "Admob", adUnitId, AdType.REWARDED);
        RewardedAd.load(context, adUnitId, getAdRequest(), loadCallback);
    }

    public void showRewardAds(Activity activity, RewardedAd rewardedAd, RewardCallback rewardCallback) {
        // A missing ad reports failure with code 0 and shows nothing. rewardCallback is called on
        // every path without a null check, so it must not be null.
        if (rewardedAd == null) {
            rewardCallback.onRewardedAdFailedToShow(0);
            return;
        }
        // Revenue of each paid impression is logged with the ad's unit id and response info.
        rewardedAd.setOnPaidEventListener(adValue -> AdEventLogger.logPaidAdImpression(activity, adValue,
                rewardedAd.getAdUnitId(), rewardedAd.getResponseInfo(), AdType.REWARDED));
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                AppOpenManager.getInstance().setInterstitialShowing(true);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                AppOpenManager.getInstance().setInterstitialShowing(false);
                rewardCallback.onRewardedAdClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                // The SDK error code is passed on unchanged.
                rewardCallback.onRewardedAdFailedToShow(adError.getCode());
            }

            @Override
            public void onAdClicked() {
                if (disableAdResumeWhenClickAds) {
                    AppOpenManager.getInstance().disableAdResumeByClickAction();
                }
                AdEventLogger.logClickAdsEvent(activity, rewardedAd.getAdUnitId());
                rewardCallback.onAdClicked();
            }

            @Override
            public void onAdImpression() {
                rewardCallback.onAdImpression();
            }
        });
        // The reward arrives through onUserEarnedReward, a separate call from onRewardedAdClosed.
        rewardedAd.show(activity, rewardCallback::onUserEarnedReward);
    }

    // --- native ---

    /** Loads one native ad; the loaded ad goes to onLoaded, a failure to callback. */
    public void loadNativeAd(Context context, String adUnitId, NativeAd.OnNativeAdLoadedListener onLoaded, AdCallback callback) {
        // Native requests are logged under AdType.BANNER.
        AdEventLogger.trackAdRequest(context, "Admob", adUnitId, AdType.BANNER);
        AdLoader adLoader = new AdLoader.Builder(context, adUnitId)
                .forNativeAd(nativeAd -> {
                    // The paid listener is attached before the ad reaches onLoaded, so revenue
                    // from its first impression is logged.
                    nativeAd.setOnPaidEventListener(adValue -> AdEventLogger.logPaidAdImpression(context, adValue,
                            adUnitId, nativeAd.getResponseInfo(), AdType.BANNER));
                    onLoaded.onNativeAdLoaded(nativeAd);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // callback is called without a null check, so it must not be null.
                        callback.onAdFailedToLoad(loadAdError);
                    }

                    @Override
                    public void onAdClicked() {
                        if (disableAdResumeWhenClickAds) {
                            AppOpenManager.getInstance().disableAdResumeByClickAction();
                        }
                        AdEventLogger.logClickAdsEvent(context, adUnitId);
                        callback.onAdClicked();
                    }

                    @Override
                    public void onAdImpression() {
                        callback.onAdImpression();
                    }
                })
                .build();
        // loadAd asks for a single native ad per call.
        adLoader.loadAd(getAdRequest());
    }
}
