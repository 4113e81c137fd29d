/*
 * Keeps one process-wide manager that tracks the foreground activity and holds at most one loaded
 * app-open ad. init hooks both activity lifecycle callbacks, which keep currentActivity up to
 * date, and the process lifecycle, whose onStart checks the flags and the excluded classes before
 * calling showAdIfAvailable. fetchAd fills appResumeAd, and onLoadingDialogDone attaches a
 * full-screen callback that clears appResumeAd and isShowingAd when the ad is dismissed or fails
 * to show, then fetches the next ad. init must run first, because fetchAd does nothing while
 * application is null. Other code sets isInterstitialShowing and isFullScreenAdShowing through
 * their setters.
 */
package com.velririo.ads.admob;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.velririo.ads.event.AdEventLogger;
import com.velririo.ads.funtion.AdCallback;
import com.velririo.ads.funtion.AdType;

import java.util.ArrayList;
import java.util.List;

/**
 * App-open ad on resume: when the app comes back to the foreground, the loaded app-open ad is
 * shown over the current activity, unless resume ads are turned off, another full-screen ad is up,
 * the user just clicked an ad, or the activity is on the excluded list.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    private static final String TAG = "AppOpenManager";
    /**
     * volatile is needed for the double-checked locking in getInstance, so other threads never see
     * a partly built instance.
     */
    private static volatile AppOpenManager instance;

    private Application application;
    private Activity currentActivity;
    private String appResumeAdId;
    private AppOpenAd appResumeAd;
    private boolean isAppResumeEnabled = true;
    private boolean isInterstitialShowing;
    private boolean isFullScreenAdShowing;
    private boolean disableAdResumeByClickAction;
    private boolean isShowingAd;
    /**
     * add does not check for duplicates and List.remove drops only the first match, so a class
     * disabled twice needs two enable calls.
     */
    private final List<Class<?>> disabledAppOpenList = new ArrayList<>();

    public static AppOpenManager getInstance() {
        if (instance == null) {
            synchronized (AppOpenManager.class) {
                if (instance == null) {
                    instance = new AppOpenManager();
                }
            }
        }
        return instance;
    }

    /** Starts watching the app's activities and foreground state; adUnitId is the resume ad. */
    public void init(Application application, String adUnitId) {
        this.application = application;
        this.appResumeAdId = adUnitId;
        application.registerActivityLifecycleCallbacks(this);
        // The process lifecycle's onStart fires when the app as a whole comes to the foreground,
        // not on every activity start.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void setAppResumeAdId(String appResumeAdId) {
        this.appResumeAdId = appResumeAdId;
    }

    public void disableAppResume() {
        isAppResumeEnabled = false;
    }

    public void enableAppResume() {
        isAppResumeEnabled = true;
    }

    public void disableAppResumeWithActivity(Class<?> activityClass) {
        Log.d(TAG, "disableAppResumeWithActivity: " + activityClass.getName());
        disabledAppOpenList.add(activityClass);
    }

    public void enableAppResumeWithActivity(Class<?> activityClass) {
        disabledAppOpenList.remove(activityClass);
    }

    /** The next resume after an ad click shows no app-open ad. */
    public void disableAdResumeByClickAction() {
        disableAdResumeByClickAction = true;
    }

    public boolean isInterstitialShowing() {
        return isInterstitialShowing;
    }

    public void setInterstitialShowing(boolean interstitialShowing) {
        isInterstitialShowing = interstitialShowing;
    }

    public boolean isFullScreenAdShowing() {
        return isFullScreenAdShowing;
    }

    public void setFullScreenAdShowing(boolean fullScreenAdShowing) {
        isFullScreenAdShowing = fullScreenAdShowing;
    }

    public boolean isShowingAd() {
        return isShowingAd;
    }

    public boolean isAdAvailable() {
        return appResumeAd != null;
    }

    /** Loads the resume ad, when a resume ad id is set. */
    public void fetchAd() {
        // Returns early while an ad is already held, so a loaded ad is never replaced before it
        // has been shown.
        if (application == null || appResumeAdId == null || appResumeAdId.isEmpty() || isAdAvailable()) {
            return;
        }
        AdEventLogger.trackAdRequest(application, "Admob", appResumeAdId, AdType.APP_OPEN);
        AppOpenAd.load(application, appResumeAdId, Admob.getInstance().getAdRequest(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                // This is the only place appResumeAd is set. It stays set until the ad is
                // dismissed or fails to show.
                appResumeAd = ad;
                ad.setOnPaidEventListener(adValue -> AdEventLogger.logPaidAdImpression(application, adValue,
                        ad.getAdUnitId(), ad.getResponseInfo(), AdType.APP_OPEN));
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d(TAG, "onAppOpenAdFailedToLoad: " + loadAdError.getMessage());
            }
        });
    }

    private boolean canShowOn(@Nullable Activity activity) {
        if (activity == null) {
            return false;
        }
        for (Class<?> disabled : disabledAppOpenList) {
            // Classes are compared by exact name, so excluding a class does not exclude its
            // subclasses.
            if (disabled.getName().equals(activity.getClass().getName())) {
                return false;
            }
        }
        return true;
    }

    /** Shows the resume ad over activity when one is loaded; otherwise loads one for next time. */
    public void showAdIfAvailable(Activity activity, @Nullable AdCallback callback) {
        // While an ad is showing, fetchAd returns at once because appResumeAd is still set. In
        // both cases the caller moves on through onNextAction straight away.
        if (isShowingAd || !isAdAvailable()) {
            fetchAd();
            if (callback != null) {
                callback.onNextAction();
            }
            return;
        }
        // No dialog is passed here, so nothing is dismissed and the activity serves as the context
        // for show.
        onLoadingDialogDone(this, callback, null, activity);
    }

    /** Runs once the loading dialog before the resume ad is over: dismisses it and shows the ad. */
    public static void onLoadingDialogDone(AppOpenManager manager, @Nullable AdCallback callback, @Nullable Dialog dialog, Context context) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        AppOpenAd ad = manager.appResumeAd;
        // show needs an Activity, so a non-Activity context is treated the same as having no ad.
        if (ad == null || !(context instanceof Activity)) {
            if (callback != null) {
                callback.onNextAction();
            }
            return;
        }
        // Set before show so that this call's callback receives the events. Each call replaces the
        // listener from any earlier show.
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                manager.isShowingAd = true;
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Cleared before fetchAd runs, because otherwise isAdAvailable would still be true
                // and fetchAd would return without loading.
                manager.appResumeAd = null;
                manager.isShowingAd = false;
                if (callback != null) {
                    callback.onAdClosed();
                    callback.onNextAction();
                }
                manager.fetchAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                // A failed show discards the ad and loads a new one, so a failing ad is not
                // retried.
                manager.appResumeAd = null;
                manager.isShowingAd = false;
                if (callback != null) {
                    callback.onAdFailedToShow(adError);
                    callback.onNextAction();
                }
                manager.fetchAd();
            }

            @Override
            public void onAdClicked() {
                // Uses the context passed in for the show, which is the activity the ad was shown
                // over.
                AdEventLogger.logClickAdsEvent(context, ad.getAdUnitId());
                if (callback != null) {
                    callback.onAdClicked();
                }
            }

            @Override
            public void onAdImpression() {
                if (callback != null) {
                    callback.onAdImpression();
                }
            }
        });
        ad.show((Activity) context);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        // These checks run before the click flag, so while resume ads are blocked the click flag
        // stays set and skips the next resume that would otherwise show an ad.
        if (!isAppResumeEnabled || isInterstitialShowing || isFullScreenAdShowing) {
            Log.d(TAG, "onStart: app resume is disabled");
            return;
        }
        if (disableAdResumeByClickAction) {
            Log.d(TAG, "onStart: ad resume is disabled once by a click on an ad");
            // Reset here, so one click skips only a single resume.
            disableAdResumeByClickAction = false;
            return;
        }
        // currentActivity is null once its activity has been destroyed, and canShowOn then returns
        // false, so no ad is shown.
        if (!canShowOn(currentActivity)) {
            return;
        }
        showAdIfAvailable(currentActivity, null);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Set on both start and resume, so the most recently started or resumed activity is the
        // one the ad is shown over.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Clears the field only when the destroyed activity is the current one, so a newer
        // activity's reference is kept.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
