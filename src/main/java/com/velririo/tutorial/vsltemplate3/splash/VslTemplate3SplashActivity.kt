/*
 * Drives a splash screen: it picks the banner and full-screen splash ads from remote config flags,
 * waits until both sides are ready, shows the full-screen ad, then routes to the language,
 * question or onboarding, or main screen. Two AtomicBoolean flags gate showSplashFullScreen. Load
 * callbacks, NoAd choices and the banner wait loop set them, and each of these calls
 * showSplashFullScreen, which goes on only once both flags are true. After the remote fetch,
 * afterFetchRemote syncs config and preloads native ads for the next screen. Subclasses supply the
 * template config, a default language and the next-screen hook registered in onCreate.
 */
package com.velririo.tutorial.vsltemplate3.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.velririo.tutorial.R
import com.velririo.tutorial.core.config.SplashConfiguration
import com.velririo.tutorial.core.splash.FOCoreSplashActivity
import com.velririo.tutorial.vsltemplate3.VslTemplate3Config
import com.velririo.tutorial.vsltemplate3.VslTemplate3FirstOpenSDK
import com.velririo.tutorial.vsltemplate3.admanager.BannerUtils
import com.velririo.tutorial.vsltemplate3.admanager.InterstitialUtils
import com.velririo.tutorial.vsltemplate3.admanager.NativeLFOUtils
import com.velririo.tutorial.vsltemplate3.admanager.NativeOBUtils
import com.velririo.tutorial.vsltemplate3.admanager.NativeQuestionUtils
import com.velririo.tutorial.vsltemplate3.data.prefs.VslTemplate3PrefsManager
import com.velririo.tutorial.vsltemplate3.data.remoteconfig.vslTemplate3RemoteConfig
import com.velririo.tutorial.vsltemplate3.language.VslTemplate3Language1Activity
import com.velririo.tutorial.vsltemplate3.onboarding.VslTemplate3OnboardingActivity
import com.velririo.tutorial.vsltemplate3.question.VslTemplate3Question1Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

abstract class VslTemplate3SplashActivity : FOCoreSplashActivity() {
    /**
     * Taken when the instance is built, so the three-second minimum in showSplashFullScreen counts
     * from activity construction.
     */
    private val startSplashTime = System.currentTimeMillis()

    /**
     * Set when the splash interstitial finishes loading or fails, or when the non-split path picks
     * NoAd.
     */
    private val isPreparingInterSplashCompleted = AtomicBoolean(false)
    /**
     * Set when the banner resolves to NoAd, or when the banner wait flow completes for any reason.
     */
    private val isPreparingBannerAdCompleted = AtomicBoolean(false)
    /**
     * Written by the banner callbacks and polled once a second by the wait loop in
     * onAdBannerRequest.
     */
    private val isBannerLoaded = AtomicBoolean(false)

    /**
     * False, so this class shows the full-screen ad itself through showAdFullScreen once both
     * flags are set.
     */
    override fun autoShowSplashFullScreenTypeWhenReady(): Boolean = false

    override fun getBannerAdView(): FrameLayout {
        // The !! throws if the layout has no bannerAdView.
        return findViewById<FrameLayout>(R.id.bannerAdView)!!
    }

    override fun getSplashBannerType(): SplashConfiguration.SplashAdBannerType {
        if (vslTemplate3RemoteConfig.splashBanner) {
            return SplashConfiguration.SplashAdBannerType.Banner(BannerUtils.getBannerSplashAdUnitId())
        }
        // With NoAd the banner flag must be set here, because the banner wait flow is the only
        // other place that sets it. Without this, the gate in showSplashFullScreen would never
        // open.
        isPreparingBannerAdCompleted.set(true)
        return SplashConfiguration.SplashAdBannerType.NoAd
    }

    override fun getSplashFullScreenType(): SplashConfiguration.SplashAdFullScreenType {
        // With split enabled, separate flags decide for users who finished the tutorial and those
        // who did not.
        if (vslTemplate3RemoteConfig.enableSplitIdSplashInter) {
            return getSplashFullScreenTypeEnableSplitUser()
        }

        return getSplashFullScreenTypeDisableSplitUser()
    }

    /**
     * Final, so every subclass uses ALTERNATE.
     */
    final override val splashLoadAdWithRemoteConfig: SplashConfiguration.SplashLoadAdType
        get() = SplashConfiguration.SplashLoadAdType.ALTERNATE

    abstract fun initTemplateConfig(): VslTemplate3Config

    override val vslPrefsManager: VslTemplate3PrefsManager

        get() = VslTemplate3PrefsManager.getInstance()

    abstract fun initDefaultLanguage(): String?

    abstract fun nextScreen(context: Context, data: Bundle?)

    override fun onAdBannerFailedToShow() {
        super.onAdBannerFailedToShow()
        // Clearing the flag keeps the wait loop polling until it runs out of ticks.
        isBannerLoaded.set(false)
    }

    override fun onAdBannerLoaded() {
        isBannerLoaded.set(true)
    }

    override fun onAdBannerRequest() {
        super.onAdBannerRequest()
        // cancel() here cancels the launched job, so the following delay throws and the flow
        // stops, yet onCompletion still runs. Example: if the banner is loaded when tick 4 arrives
        // (about 3 s in), it waits 3 s more and completes near 6 s. If it is never loaded,
        // completion comes after ten 1 s ticks.
        lifecycleScope.launch {
            // wait up to 10 seconds for the banner; once loaded, keep it visible 3 more seconds
            (1..10).asSequence().asFlow()
                .onEach {
                    if (isBannerLoaded.get()) {
                        delay(3000)
                        cancel()
                    }
                    delay(1000)
                }
                .onCompletion {
                    // onCompletion runs on both normal end and cancellation, so the banner side is
                    // always marked done.
                    isPreparingBannerAdCompleted.set(true)
                    showSplashFullScreen()
                }
                .cancellable()
                .collect()
        }
    }

    override fun onAdFullScreenFailedToLoad() {
        super.onAdFullScreenFailedToLoad()
        // A failed load also counts as done, so the splash still reaches showAdFullScreen instead
        // of waiting forever.
        isPreparingInterSplashCompleted.set(true)
        showSplashFullScreen()
    }

    override fun onAdFullScreenImpression() {
        // Once the full-screen ad has been seen, a second round of native ads is preloaded under
        // keys other than those in requestLoadAds. The branch order, LFO first and then
        // onboarding, matches the routing in onAdFullScreenNextAction.
        if (vslPrefsManager.canShowLFO()) {
            // preload LFO1 native, two ids
            if (!NativeLFOUtils.isPreloadLFO1NativeHighFloorReady) {
                // The LFO1 preload runs on Dispatchers.IO. OB1 single-id and LFO2 are called
                // directly on the current thread.
                lifecycleScope.launch(Dispatchers.IO) {
                    NativeLFOUtils.preloadLF01NativeDoubleIds(
                        this@VslTemplate3SplashActivity,
                        "PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2",
                        "PRELOAD_KEY_NATIVE_LFO1_ALL_PRICE"
                    )
                }
            }
            // preload OB1 native, single id
            if (vslTemplate3RemoteConfig.obShowNativeHigh1OB1) {
                if (!NativeOBUtils.isPreloadOB1NativeHighFloorReady()) {
                    NativeOBUtils.preloadNativeOB1SingleId(
                        this@VslTemplate3SplashActivity,
                        "PRELOAD_KEY_NATIVE_OB1_2FLOOR_1"
                    )
                }
            }
            // preload LFO2 high floor
            if (vslTemplate3RemoteConfig.lfo2Enable) {
                if (vslTemplate3RemoteConfig.lfo2showNativeHigh1) {
                    NativeLFOUtils.preloadLFODup2Floor1(this@VslTemplate3SplashActivity)
                }
            }
        } else if (vslPrefsManager.canShowOnboarding) {
            // preload OB1 native, two ids
            if (!NativeOBUtils.isPreloadOB1NativeHighFloorReady()) {
                lifecycleScope.launch(Dispatchers.IO) {
                    NativeOBUtils.preloadNativeOB1DoubleIds(
                        this@VslTemplate3SplashActivity,
                        "PRELOAD_KEY_NATIVE_OB1_2FLOOR_2",
                        "PRELOAD_KEY_NATIVE_OB1_ALL_PRICE"
                    )
                }
            }
        }
    }

    override fun onAdFullScreenLoaded() {
        super.onAdFullScreenLoaded()
        isPreparingInterSplashCompleted.set(true)
        showSplashFullScreen()
    }

    override fun onAdFullScreenNextAction() {
        // Routing order: LFO goes to Language1; otherwise onboarding goes to Question1 or
        // Onboarding, depending on showQuestionFlow; otherwise main. The incoming intent extras
        // are copied forward in each case.
        if (vslPrefsManager.canShowLFO()) {
            val intent = Intent(this, VslTemplate3Language1Activity::class.java).apply {
                putExtras(getIntent())
            }
            startActivity(intent)
        } else if (vslPrefsManager.canShowOnboarding) {
            val intent = if (vslTemplate3RemoteConfig.showQuestionFlow) {
                Intent(this, VslTemplate3Question1Activity::class.java)
            } else {
                Intent(this, VslTemplate3OnboardingActivity::class.java)
            }
            intent.apply {
                putExtras(getIntent())
            }
            startActivity(intent)
        } else {
            VslTemplate3FirstOpenSDK.startMain(this, getIntent().extras)
        }
        // The splash is finished after any route, so back navigation does not return to it.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stores a lambda that captures this activity in the SDK, so later screens can call this
        // subclass's nextScreen.
        VslTemplate3FirstOpenSDK.nextAction = { context, bundle ->
            this.nextScreen(context, bundle)
        }
    }

    private fun getSplashFullScreenTypeDisableSplitUser(): SplashConfiguration.SplashAdFullScreenType {
        if (vslTemplate3RemoteConfig.splashInter) {
            return SplashConfiguration.SplashAdFullScreenType.InterstitialAd(
                InterstitialUtils.getInterSplashAdUnitId()
            )
        }

        isPreparingInterSplashCompleted.set(true)
        return SplashConfiguration.SplashAdFullScreenType.NoAd
    }

    private fun getSplashFullScreenTypeEnableSplitUser(): SplashConfiguration.SplashAdFullScreenType {
        // An "old user" here is one whose prefs mark the tutorial flow as completed.
        if (VslTemplate3PrefsManager.getInstance().isCompletedTutorialFlow) { // old user
            if (vslTemplate3RemoteConfig.splashInterOld) {
                return SplashConfiguration.SplashAdFullScreenType.InterstitialAd(
                    InterstitialUtils.getInterSplashAdUnitId()
                )
            }

            return SplashConfiguration.SplashAdFullScreenType.NoAd
        }

        // new user
        if (vslTemplate3RemoteConfig.splashInterNew) {
            return SplashConfiguration.SplashAdFullScreenType.InterstitialAd(
                InterstitialUtils.getInterSplashAdUnitId()
            )
        }

        return SplashConfiguration.SplashAdFullScreenType.NoAd
    }

    private fun isBannerAndInterAdsLoadCompleted(): Boolean {
        // True only after both the interstitial side and the banner side have finished.
        return isPreparingInterSplashCompleted.get() && isPreparingBannerAdCompleted.get()
    }

    private fun requestLoadAds() {
        // Uses the same branch order as onAdFullScreenNextAction, so the first-round preloads
        // match the screen shown next.
        if (vslPrefsManager.canShowLFO()) {
            // preload LFO1 native, two ids
            lifecycleScope.launch(Dispatchers.IO) {
                NativeLFOUtils.preloadLF01NativeDoubleIds(
                    this@VslTemplate3SplashActivity,
                    "PRELOAD_KEY_NATIVE_LFO1_2FLOOR",
                    "PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1"
                )
            }
            // preload LFO2 high floor
            if (vslTemplate3RemoteConfig.lfo2Enable) {
                if (vslTemplate3RemoteConfig.lfo2showNativeHigh) {
                    NativeLFOUtils.preloadLFODup2Floor(this@VslTemplate3SplashActivity)
                }
            }
            // preload OB1 native, single id
            if (vslTemplate3RemoteConfig.obShowNativeHighOB1) {
                NativeOBUtils.preloadNativeOB1SingleId(
                    this@VslTemplate3SplashActivity,
                    "PRELOAD_KEY_NATIVE_OB1_2FLOOR"
                )
            }
        } else if (vslPrefsManager.canShowOnboarding) {
            // preload Question1 native
            if (vslTemplate3RemoteConfig.showQuestionFlow) {
                if (vslTemplate3RemoteConfig.questionShowNativeQuestion1) {
                    NativeQuestionUtils.preloadQuestion1(this@VslTemplate3SplashActivity)
                }
            }
            // preload OB1 native, two ids
            lifecycleScope.launch(Dispatchers.IO) {
                NativeOBUtils.preloadNativeOB1DoubleIds(
                    this@VslTemplate3SplashActivity,
                    "PRELOAD_KEY_NATIVE_OB1_2FLOOR",
                    "PRELOAD_KEY_NATIVE_OB1_2FLOOR_1"
                )
            }
            // preload full screen native
            if (vslTemplate3RemoteConfig.obShowNativeHighOBFullScr) {
                NativeOBUtils.preloadNativeFullScr2Floor(this@VslTemplate3SplashActivity)
            }
        }
    }

    private fun showSplashFullScreen() {
        lifecycleScope.launch {
            // Several callbacks call this method. Each call returns early until both flags are
            // true, so only a call made after both have finished goes on to show the ad.
            if (!isBannerAndInterAdsLoadCompleted()) {
                return@launch
            }

            // keep the splash visible for at least 3 seconds from start
            var delay = 3000 - (System.currentTimeMillis() - startSplashTime)
            if (delay < 0) {
                delay = 0
            } else if (delay > 3000) {
                delay = 3000
            }

            delay(delay)

            // These four callbacks link the ad to the second preload on impression and to the
            // routing in onAdFullScreenNextAction.
            showAdFullScreen(
                { onAdFullScreenClick() },
                { onAdFullScreenImpression() },
                { onAdFullScreenNextAction() },
                { onAdFullScreenClose() }
            )
        }
    }

    override fun afterFetchRemote() {
        super.afterFetchRemote()
        // Syncs before the next two calls, so initTemplateConfig and requestLoadAds read the
        // fetched values and not stale ones.
        vslTemplate3RemoteConfig.sync(FirebaseRemoteConfig.getInstance())
        VslTemplate3FirstOpenSDK.setConfigTemplate(initTemplateConfig())
        requestLoadAds()
    }

    override fun attachBaseContext(newBase: Context?) {
        // This runs before onCreate and before the remote fetch, so any remote-config flag read
        // here holds whatever value it had before afterFetchRemote. A non-null subclass default
        // always wins; en-US is forced only when passLFOCriteria is false and onboarding can show.
        initDefaultLanguage()?.let {
            vslPrefsManager.selectedLanguageCode = it
        } ?: run {
            if (!vslTemplate3RemoteConfig.passLFOCriteria && vslPrefsManager.canShowOnboarding) {
                vslPrefsManager.selectedLanguageCode = "en-US"
            }
        }
        // The language code is stored before the base context is attached.
        super.attachBaseContext(newBase)
    }
}
