/*
 * Singleton that sets up the ads SDK and turns Admob and AppLovin Max load and show calls into the
 * SDK's wrapper types and AdEventCallback events. init must run first: it records the tester flag,
 * runs DispatchRunnable and starts Adjust. The adConfig field is stored only by applyAdConfig, and
 * initAdsNetwork needs it before it starts Mobile Ads on a one-shot background thread. Load
 * methods return a wrapper at once in the loading state and fill or fail it from the network
 * callback. Show methods check that wrapper first and go straight to onNextAction when it is not
 * ready.
 */
package com.velririo.ads.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adjust.sdk.Adjust;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.velririo.ads.admob.Admob;
import com.velririo.ads.admob.AppOpenManager;
import com.velririo.ads.ads.wrapper.ApAdError;
import com.velririo.ads.ads.wrapper.ApInterstitialAd;
import com.velririo.ads.ads.wrapper.ApNativeAd;
import com.velririo.ads.ads.wrapper.ApRewardAd;
import com.velririo.ads.ads.wrapper.StatusAd;
import com.velririo.ads.applovin.AppLovinCallback;
import com.velririo.ads.config.AdConfig;
import com.velririo.ads.config.AdjustConfig;
import com.velririo.ads.funtion.AdCallback;
import com.velririo.ads.funtion.RewardCallback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Entry point of the ads SDK. The app calls init once from its Application; the ad networks are
 * started by initAdsNetwork once the consent check is over. Load and show calls work on the SDK's
 * wrapper types and report through AdEventCallback.
 */
public class AdSdk {
    private static final String TAG = "AdSdk";
    /**
     * Values of getMediationProvider and getMediationProviderByID. PROVIDER_ADMOB is also the
     * answer when no config has been stored yet.
     */
    public static final int PROVIDER_ADMOB = 0;
    public static final int PROVIDER_MAX = 1;

    /**
     * volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a half-built instance.
     */
    private static volatile AdSdk instance;
    /**
     * Static and null until handleAdidRead stores the id that Adjust reports, so getAdjustAdid
     * returns null before then.
     */
    private static String adjustAdid;

    private Application application;
    private AdConfig adConfig;
    private boolean isShowMessageTester;
    /**
     * Guards initAdsNetwork so that its body starts the executor at most once, even when calls
     * come from several threads.
     */
    private final AtomicBoolean adsNetworkStarted = new AtomicBoolean(false);
    /**
     * volatile because it is written from the Mobile Ads initialization callback and read through
     * isInitialized from other threads.
     */
    private volatile boolean isInitialized;

    /**
     * The unsynchronized first check keeps later calls lock-free. The second check inside the lock
     * stops two threads that both saw null from each creating an instance.
     */
    public static AdSdk getInstance() {
        if (instance == null) {
            synchronized (AdSdk.class) {
                if (instance == null) {
                    instance = new AdSdk();
                }
            }
        }
        return instance;
    }

    /**
     * Takes the app's config: the resume ad, Adjust, and whether tester messages are shown
     * (develop environment, or enableDebugMediation).
     */
    public void init(Application application, AdConfig adConfig, Boolean enableDebugMediation) {
        this.application = application;
        // Boolean.TRUE.equals treats a null enableDebugMediation as false. So a non-dev variant
        // with null gives false, and with TRUE gives true.
        this.isShowMessageTester = adConfig.isVariantDev() || Boolean.TRUE.equals(enableDebugMediation);
        // run() is called directly, so it executes on the caller's thread before Adjust is set up.
        // The adConfig field is not assigned in init itself; it is stored only by applyAdConfig.
        new DispatchRunnable(3, this, adConfig).run();
        AdjustConfig adjustConfig = adConfig.getAdjustConfig();
        if (adjustConfig != null) {
            // The dev variant reports to the Adjust sandbox, and every other variant reports to
            // production.
            String environment = adConfig.isVariantDev()
                    ? com.adjust.sdk.AdjustConfig.ENVIRONMENT_SANDBOX
                    : com.adjust.sdk.AdjustConfig.ENVIRONMENT_PRODUCTION;
            Adjust.initSdk(new com.adjust.sdk.AdjustConfig(application, adjustConfig.getAdjustToken(), environment));
            // The id comes back asynchronously through the listener, so adjustAdid stays null for
            // a while after init returns.
            Adjust.getAdid(new AdidReadListener());
        }
    }

    /** Stores the config and starts the app-open-on-resume manager with the resume ad id. */
    public static void applyAdConfig(AdSdk adSdk, AdConfig adConfig) {
        adSdk.adConfig = adConfig;
        // The application and resume ad id are read from adConfig, not from the Application given
        // to init.
        AppOpenManager.getInstance().init(adConfig.getApplication(), adConfig.getIdAdResume());
    }

    /** Starts the ad networks once; called when consent allows ads. */
    public void initAdsNetwork() {
        // getAndSet returns the old value. Only the first call sees false and goes on; every later
        // call sees true and returns. A null adConfig also returns without starting anything.
        if (adsNetworkStarted.getAndSet(true) || adConfig == null) {
            return;
        }
        // A single-thread executor keeps MobileAds.initialize off the caller's thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> runInitialize(this, adConfig, application, executor));
    }

    /** Runs on the executor: initialises Mobile Ads, then ends the executor. */
    public static void runInitialize(AdSdk adSdk, AdConfig adConfig, Application application, ExecutorService executor) {
        MobileAds.initialize(application, initializationStatus -> {
            Log.d(TAG, "MobileAds initialized, mediation provider " + adConfig.getMediationProvider());
            // isInitialized turns true only when this callback fires, which can be well after
            // initAdsNetwork has returned.
            adSdk.isInitialized = true;
        });
        // shutdown lets the running task finish and then ends the thread. The initialization
        // callback was never submitted to this executor, so shutdown does not affect it.
        executor.shutdown();
    }

    /** Adjust hands back its device id. */
    public static void handleAdidRead(String adid) {
        Log.d(TAG, "Adjust adid: " + adid);
        adjustAdid = adid;
    }

    public static String getAdjustAdid() {
        return adjustAdid;
    }

    public Application getApplication() {
        return application;
    }

    public AdConfig getAdConfig() {
        return adConfig;
    }

    public boolean isInitialized() {
        return isInitialized;
    }

    public boolean isShowMessageTester() {
        return isShowMessageTester;
    }

    public int getMediationProvider() {
        // With no config stored yet, every id counts as Admob.
        return adConfig != null ? adConfig.getMediationProvider() : PROVIDER_ADMOB;
    }

    /** Admob ad unit ids start with "ca-app-pub"; any other id belongs to the configured provider. */
    public int getMediationProviderByID(String adUnitId) {
        // An id beginning "ca-app-pub" gives PROVIDER_ADMOB whatever the config says. Any other
        // id, or null, gives the configured provider.
        if (adUnitId != null && adUnitId.startsWith("ca-app-pub")) {
            return PROVIDER_ADMOB;
        }
        return getMediationProvider();
    }

    // --- interstitial ---

    /** Loads an interstitial into the returned wrapper; onInterstitialLoad or onAdFailedToLoad follows. */
    public ApInterstitialAd getInterstitialAds(Context context, String adUnitId, AdEventCallback callback) {
        // The wrapper is returned before loading ends, so the caller must check its status before
        // showing it.
        ApInterstitialAd apInterstitialAd = new ApInterstitialAd(StatusAd.AD_LOADING);
        Admob.getInstance().getInterstitialAds(context, adUnitId, new AdCallback() {
            @Override
            public void onAdFailedToLoad(@Nullable LoadAdError loadAdError) {
                // Marking the failure lets forceShowInterstitial treat this wrapper as not ready.
                apInterstitialAd.setStatus(StatusAd.AD_LOAD_FAIL);
                callback.onAdFailedToLoad(adUnitId, new ApAdError(loadAdError));
            }

            @Override
            public void onInterstitialLoad(@Nullable InterstitialAd interstitialAd) {
                apInterstitialAd.setInterstitialAd(interstitialAd);
                callback.onInterstitialLoad(apInterstitialAd);
            }
        });
        return apInterstitialAd;
    }

    /** Shows the interstitial; with shouldReloadAds a new one is loaded into the wrapper after it closes. */
    public void forceShowInterstitial(Context context, ApInterstitialAd apInterstitialAd, AdEventCallback callback, boolean shouldReloadAds) {
        // A null or unready wrapper still ends in onNextAction, so the caller's flow continues
        // without an ad.
        if (apInterstitialAd == null || apInterstitialAd.isNotReady()) {
            Log.e(TAG, "forceShowInterstitial: ApInterstitialAd is not ready");
            callback.onNextAction();
            return;
        }
        Admob.getInstance().forceShowInterstitial(context, apInterstitialAd.getInterstitialAd(),
                new ReloadingInterstitialShowCallback(this, callback, shouldReloadAds, context, apInterstitialAd));
    }

    /** Shows the interstitial without reloading it after. */
    public void forceShowInterstitial(Context context, ApInterstitialAd apInterstitialAd, AdEventCallback callback) {
        if (apInterstitialAd == null || apInterstitialAd.isNotReady()) {
            Log.e(TAG, "forceShowInterstitial: ApInterstitialAd is not ready");
            callback.onNextAction();
            return;
        }
        // Same checks as the overload above, but with a different show callback class and
        // reloading always off.
        Admob.getInstance().forceShowInterstitial(context, apInterstitialAd.getInterstitialAd(),
                new PlainInterstitialShowCallback(this, callback, false, context, apInterstitialAd));
    }

    /**
     * Splash interstitial on two floors: the high floor first, then the normal ad (SplashInterstitialFirstLoadCallback).
     * With showSplashIfReady the ad is shown once loaded; otherwise it is handed back.
     */
    public void loadSplashInterstitial2Floor(Context context, String adUnitIdHigh, String adUnitId, long timeOut,
                                             long timeDelay, boolean showSplashIfReady, AdEventCallback callback) {
        // Only the high-floor unit is requested here. The normal adUnitId and both timings travel
        // inside the callback for the next stage.
        Admob.getInstance().loadSplashInterstitialAds(context, adUnitIdHigh, timeOut, timeDelay, showSplashIfReady,
                new SplashInterstitialFirstLoadCallback(this, callback, context, adUnitId, timeOut, timeDelay, showSplashIfReady));
    }

    // --- rewarded ---

    /** Loads a rewarded ad into the returned wrapper; onAdLoaded or onAdFailedToLoad follows. */
    public ApRewardAd getRewardAd(Activity activity, String adUnitId, AdEventCallback callback) {
        ApRewardAd apRewardAd = new ApRewardAd(StatusAd.AD_LOADING);
        // Requested through Admob whatever getMediationProviderByID would say for this id.
        Admob.getInstance().initRewardAds(activity, adUnitId, new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                apRewardAd.setAdmobReward(rewardedAd);
                // onAdLoaded carries no ad, so the caller reads the filled ApRewardAd it got back
                // from this method.
                callback.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                apRewardAd.setStatus(StatusAd.AD_LOAD_FAIL);
                callback.onAdFailedToLoad(adUnitId, new ApAdError(loadAdError));
            }
        });
        return apRewardAd;
    }

    /**
     * Shows a loaded rewarded ad (Admob or Max). With shouldReloadAds a new Admob ad is loaded into
     * the same wrapper once this one closes.
     */
    public void forceShowRewardAd(Activity activity, ApRewardAd apRewardAd, boolean shouldReloadAds, AdEventCallback callback) {
        if (apRewardAd == null || apRewardAd.isNotReady()) {
            Log.e(TAG, "forceShowRewardAd: ApRewardAd is not ready");
            callback.onNextAction();
            return;
        }
        // A Max ad takes precedence over an Admob one. On this branch shouldReloadAds is not used.
        if (apRewardAd.getMaxReward() != null) {
            AppLovinCallback maxCallback = new MaxRewardShowCallback(this, callback, apRewardAd, activity);
            // The listener is set again on every show and routes Max events into the show
            // callback.
            apRewardAd.getMaxReward().setListener(new MaxRewardedAdListener() {
                @Override
                public void onUserRewarded(@NonNull MaxAd maxAd, @NonNull MaxReward maxReward) {
                    maxCallback.onUserRewarded(maxReward);
                }

                // Load events are left empty because the ad was already loaded before this show.
                @Override
                public void onAdLoaded(@NonNull MaxAd maxAd) {
                }

                @Override
                public void onAdDisplayed(@NonNull MaxAd maxAd) {
                    // Max reports display rather than impression, so onAdDisplayed is passed on as
                    // the impression.
                    maxCallback.onAdImpression();
                }

                @Override
                public void onAdHidden(@NonNull MaxAd maxAd) {
                    maxCallback.onAdClosed();
                }

                @Override
                public void onAdClicked(@NonNull MaxAd maxAd) {
                    maxCallback.onAdClicked();
                }

                @Override
                public void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError maxError) {
                }

                @Override
                public void onAdDisplayFailed(@NonNull MaxAd maxAd, @NonNull MaxError maxError) {
                    maxCallback.onAdFailedToShow(maxError);
                }
            });
            // The return keeps the Admob show path below from also running.
            apRewardAd.getMaxReward().showAd(activity);
            return;
        }
        // The unit id is taken from the loaded ad itself so that a reload requests the same unit.
        String adUnitId = apRewardAd.getAdmobReward().getAdUnitId();
        RewardCallback rewardCallback = new AdmobRewardShowCallback(this, callback, apRewardAd, activity);
        if (shouldReloadAds) {
            // With reloading, a different show callback class is wrapped in
            // ReloadingRewardCallback, which adds the reload after close.
            rewardCallback = new ReloadingRewardCallback(new AdmobReloadingRewardShowCallback(this, callback, apRewardAd, activity), activity, adUnitId, apRewardAd);
        }
        Admob.getInstance().showRewardAds(activity, apRewardAd.getAdmobReward(), rewardCallback);
    }

    /** Passes every event on, and once the ad has closed loads the next one into the same wrapper. */
    private static final class ReloadingRewardCallback implements RewardCallback {
        private final RewardCallback delegate;
        private final Activity activity;
        private final String adUnitId;
        private final ApRewardAd apRewardAd;

        ReloadingRewardCallback(RewardCallback delegate, Activity activity, String adUnitId, ApRewardAd apRewardAd) {
            this.delegate = delegate;
            this.activity = activity;
            this.adUnitId = adUnitId;
            this.apRewardAd = apRewardAd;
        }

        @Override
        public void onAdClicked() {
            delegate.onAdClicked();
        }

        @Override
        public void onAdImpression() {
            delegate.onAdImpression();
        }

        @Override
        public void onRewardedAdClosed() {
            // The caller hears of the close before the wrapper is switched to loading for the next
            // ad.
            delegate.onRewardedAdClosed();
            // Setting the loading state first makes the wrapper read as loading between the close
            // and the new ad's arrival.
            apRewardAd.setStatus(StatusAd.AD_LOADING);
            Admob.getInstance().initRewardAds(activity, adUnitId, new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                    apRewardAd.setAdmobReward(rewardedAd);
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // A failed reload only marks the wrapper. Nothing is retried and the caller is
                    // not told.
                    apRewardAd.setStatus(StatusAd.AD_LOAD_FAIL);
                }
            });
        }

        @Override
        public void onRewardedAdFailedToShow(int code) {
            delegate.onRewardedAdFailedToShow(code);
        }

        @Override
        public void onUserEarnedReward(RewardItem item) {
            delegate.onUserEarnedReward(item);
        }
    }

    // --- native ---

    /** Loads one Admob native ad for the given layout; onNativeAdLoaded or onAdFailedToLoad follows. */
    public void loadNativeAdResultCallback(Activity activity, String adUnitId, int layoutCustomNative, AdEventCallback callback) {
        Log.d(TAG, "loadNativeAdResultCallback: " + adUnitId + " layout " + layoutCustomNative);
        // Each loaded native ad is wrapped in an ApNativeAd together with its unit id before it
        // reaches the caller.
        Admob.getInstance().loadNativeAd(activity, adUnitId,
                nativeAd -> callback.onNativeAdLoaded(new ApNativeAd(adUnitId, nativeAd)),
                new AdCallback() {
                    @Override
                    public void onAdFailedToLoad(@Nullable LoadAdError loadAdError) {
                        callback.onAdFailedToLoad(adUnitId, new ApAdError(loadAdError));
                    }

                    @Override
                    public void onAdClicked() {
                        callback.onAdClicked();
                    }

                    @Override
                    public void onAdImpression() {
                        callback.onAdImpression();
                    }
                });
    }

    /** Native ad on three floors: priority, medium, then normal (NativeFallbackFirstStageCallback). */
    public void loadNativeAd3Alternate(Activity activity, String adUnitIdPriority, String adUnitIdMedium, String adUnitId,
                                       int layoutCustomNative, AdEventCallback callback) {
        // The priority unit is loaded first. The medium and normal ids and the layout ride in the
        // callback for the later floors.
        loadNativeAdResultCallback(activity, adUnitIdPriority, layoutCustomNative,
                new NativeFallbackFirstStageCallback(this, callback, activity, adUnitIdMedium, layoutCustomNative, adUnitId));
    }
}
