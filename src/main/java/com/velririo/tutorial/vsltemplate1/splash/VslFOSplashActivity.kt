/*
 * Runs the first-open splash screen: after remote config is fetched it preloads native ads for the
 * next screen, picks an interstitial and a banner (or none) from remote flags, and shows the
 * full-screen ad only once both ad paths report completion. Two AtomicBooleans form that gate, and
 * each is set either when the ad type is chosen as NoAd or by the load callbacks and the banner
 * polling coroutine. Every path that completes a side calls showSplashFullScreen, so whichever
 * finishes second opens the gate. When the full-screen flow ends, the user goes to the language
 * screen, onboarding or main, in that order of preference.
 */
package com.velririo.tutorial.vsltemplate1.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.velririo.tutorial.R
import com.velririo.tutorial.core.config.SplashConfiguration
import com.velririo.tutorial.core.splash.FOCoreSplashActivity
import com.velririo.tutorial.vsltemplate1.VslFOTemplate1Config
import com.velririo.tutorial.vsltemplate1.VslFirstOpenSDK
import com.velririo.tutorial.vsltemplate1.admanager.BannerUtils
import com.velririo.tutorial.vsltemplate1.admanager.InterstitialUtils
import com.velririo.tutorial.vsltemplate1.admanager.NativeLFOUtils
import com.velririo.tutorial.vsltemplate1.admanager.NativeOBUtils
import com.velririo.tutorial.vsltemplate1.data.prefs.VslFOPrefsManager
import com.velririo.tutorial.vsltemplate1.data.remoteconfig.vslRemoteFirstOpen
import com.velririo.tutorial.vsltemplate1.language.VslFOLanguage1Activity
import com.velririo.tutorial.vsltemplate1.onboarding.VslFOOnboardingActivity
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

abstract class VslFOSplashActivity : FOCoreSplashActivity() {

    /**
     * Captured when the activity object is created; showSplashFullScreen measures elapsed time
     * from here to pad the splash to three seconds.
     */
    internal var startSplashTime =  System.currentTimeMillis()
    /**
     * Inter side of the gate, set on interstitial load success or failure, or when NoAd is chosen.
     */
    private val isPreparingInterSplashCompleted = AtomicBoolean(false)
    /**
     * Banner side of the gate, set when the banner is NoAd or when polling in onAdBannerRequest
     * finishes.
     */
    internal val isPreparingBannerAdCompleted = AtomicBoolean(false)
    /**
     * Set by onAdBannerLoaded and cleared when the banner fails to show; only read by the polling
     * loop.
     */
    internal val isBannerLoaded = AtomicBoolean(false)

    /**
     * True only after both sides are done; neither flag is ever reset to false here.
     */
    internal fun isBannerAndInterAdsLoadCompleted(): Boolean {
        return (isPreparingInterSplashCompleted.get() && isPreparingBannerAdCompleted.get())
    }

    abstract fun initTemplate1Config(): VslFOTemplate1Config
    abstract fun initDefaultLanguage(): String?


    private fun requestLoadAds() {
        // Language screens take precedence over onboarding, the same order
        // onAdFullScreenNextAction uses to route, so the preloaded native matches the screen that
        // opens.
        if (vslPrefsManager.canShowLFO()) {
            if (vslRemoteFirstOpen.lfo2Enable && vslRemoteFirstOpen.lfo2showNativeHigh) {
                NativeLFOUtils.preloadLFODup2Floor(this)
            }

        } else if (vslPrefsManager.canShowOnboarding) {
            // Index 0 preloads the native for the first onboarding page only.
            if (vslRemoteFirstOpen.obShowNativeOb1) {
                NativeOBUtils.preloadNativeContentByIndex(
                    this,
                    0
                )

            }
        }
    }


    abstract fun nextScreen(context: Context,data: Bundle?)

    override val vslPrefsManager: VslFOPrefsManager
        get() = VslFOPrefsManager.instance

    /**
     * Returning false leaves showing to showSplashFullScreen, which waits for the banner side too.
     */
    override fun autoShowSplashFullScreenTypeWhenReady() = false

    override fun getSplashFullScreenType(): SplashConfiguration.SplashAdFullScreenType =
            if (vslRemoteFirstOpen.splashInter) {
                SplashConfiguration.SplashAdFullScreenType.InterstitialAd(
                    InterstitialUtils.interSplashAdUnitId
                )
            } else {
                // Calling this has a side effect. With no interstitial, the inter side of
                // the gate is marked done here, since otherwise only the load callbacks set it.
                isPreparingInterSplashCompleted.set(true)
                SplashConfiguration.SplashAdFullScreenType.NoAd
            }

    /**
     * The layout must contain a FrameLayout with id bannerAdView; otherwise !! throws.
     */
    override fun getBannerAdView(): FrameLayout = findViewById<FrameLayout>(R.id.bannerAdView)!!

    override fun getSplashBannerType(): SplashConfiguration.SplashAdBannerType =
            if (vslRemoteFirstOpen.splashBanner) {
                SplashConfiguration.SplashAdBannerType.Banner(BannerUtils.bannerSplashAdUnitId)
            } else {
                // As with the interstitial, no load callback will come, so the banner side is
                // marked done here.
                isPreparingBannerAdCompleted.set(true)
                SplashConfiguration.SplashAdBannerType.NoAd
            }

    final override val splashLoadAdWithRemoteConfig = SplashConfiguration.SplashLoadAdType.ALTERNATE

    override fun attachBaseContext(newBase: Context?) {
        // A non-null default always wins; with null, "en" is forced only when the language screens
        // are skipped but onboarding will show.
        val defaultLanguage = initDefaultLanguage()
        if (defaultLanguage == null) {
            if (!vslRemoteFirstOpen.passLFOCriteria && vslPrefsManager.canShowOnboarding) {
                vslPrefsManager.selectedLanguageCode = "en"
            }
        } else {
            vslPrefsManager.selectedLanguageCode = defaultLanguage
        }
        // The language code is stored before the base class receives the context.
        super.attachBaseContext(newBase)
    }

    override fun afterFetchRemote() {
        super.afterFetchRemote()
        // Reload config
        val config = FirebaseRemoteConfig.getInstance()
        // Synced first because requestLoadAds reads the vslRemoteFirstOpen flags.
        vslRemoteFirstOpen.sync(config)
        VslFirstOpenSDK.setConfigTemplate(initTemplate1Config())
        requestLoadAds()
    }

    override fun onAdFullScreenLoaded() {
        super.onAdFullScreenLoaded()
        isPreparingInterSplashCompleted.set(true)
        showSplashFullScreen()
    }

    override fun onAdFullScreenFailedToLoad() {
        super.onAdFullScreenFailedToLoad()
        // A failed load counts as completion, so the gate does not wait on an ad that will never
        // arrive.
        isPreparingInterSplashCompleted.set(true)
        showSplashFullScreen()
    }

    override fun onAdFullScreenImpression() {
        // Preloads the language-screen natives while the full-screen ad is on screen.
        if (vslPrefsManager.canShowLFO()) {
            if (vslRemoteFirstOpen.lfo1NativeLanguage) {
                NativeLFOUtils.preloadLFO1(this)
            }
            if (vslRemoteFirstOpen.lfo2Enable && vslRemoteFirstOpen.lfo2showNativeHigh1) {
                NativeLFOUtils.preloadLFODup2Floor1(this)
            }
        }
    }

    override fun onAdBannerFailedToShow() {
        super.onAdBannerFailedToShow()
        isBannerLoaded.set(false)
    }

    override fun onAdBannerLoaded() {
        isBannerLoaded.set(true)
    }

    override fun onAdBannerRequest() {
        super.onAdBannerRequest()
        // Poll the banner state up to ten times; once loaded, wait and stop polling
        lifecycleScope.launch {
            (1..10).asSequence().asFlow()
                .onEach {
                    // If the banner is loaded at, say, the third tick, it waits 3 s and then
                    // cancels the launched coroutine; if it never loads, ten 1 s ticks cap the
                    // wait near 10 s.
                    if (isBannerLoaded.get()) {
                        delay(3000L)
                        cancel()
                    }
                    delay(1000L)
                }
                .onCompletion {
                    // Runs when polling ends or is cancelled, so the banner side is always marked
                    // done; setting this flag is what lets showSplashFullScreen pass its gate on
                    // the banner side.
                    isPreparingBannerAdCompleted.set(true)
                    showSplashFullScreen()
                }
                .cancellable()
                .collect()
        }
    }

    override fun onAdFullScreenNextAction() {
        // The original intent's extras are forwarded to whichever screen opens, and finish removes
        // the splash from the back stack.
        if (vslPrefsManager.canShowLFO()) {
            startActivity(
                Intent(
                    this,
                    VslFOLanguage1Activity::class.java
                ).putExtras(intent)
            )
        } else if (vslPrefsManager.canShowOnboarding) {
            startActivity(
                Intent(
                    this,
                    VslFOOnboardingActivity::class.java
                ).putExtras(intent)
            )
        } else {
            VslFirstOpenSDK.startMain(this, intent.extras)
        }
        finish()
    }

    private fun showSplashFullScreen() {
        lifecycleScope.launch {
            // If the other side is still pending, nothing happens; its completion calls this
            // again.
            if (isBannerAndInterAdsLoadCompleted()) {
                // Keep the splash visible for up to three seconds since it started
                var timeDelay = System.currentTimeMillis() - startSplashTime
                val showSplashFullScreenWaitTime = 3000
                // For example, 1200 ms elapsed gives 1800 ms of waiting, and 4000 ms elapsed gives
                // 0.
                timeDelay =
                    if (timeDelay < showSplashFullScreenWaitTime) showSplashFullScreenWaitTime - timeDelay else 0
                // Elapsed time can only be negative if the clock moved back; this caps the wait at
                // 3000 ms.
                if (timeDelay > 3000) {
                    timeDelay = showSplashFullScreenWaitTime.toLong()
                }
                delay(timeDelay)
                showAdFullScreen(
                    { onAdFullScreenClick() },
                    { onAdFullScreenImpression() },
                    { onAdFullScreenNextAction() },
                    { onAdFullScreenClose() }
                )
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The SDK's next action delegates to the subclass's nextScreen with the given context and
        // bundle.
        VslFirstOpenSDK.nextAction = {
            context, bundle -> nextScreen(context, bundle)
        }
    }
}
