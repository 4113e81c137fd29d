/*
 * Runs a splash screen that syncs remote config, chooses which banner and interstitial to request,
 * preloads a native ad for the next screen, and then routes the user onward. After the remote
 * fetch, afterFetchRemote syncs vslTemplate2RemoteConfig and starts native preloads, and the
 * ad-type getters decide which banner and interstitial are used. Two atomic gates record when the
 * banner wait and the interstitial preparation are done. showSplashFullScreen proceeds only when
 * both are set, so whichever callback finishes last triggers the show. onAdFullScreenNextAction
 * then picks the language, question, onboarding or main screen.
 */
package com.velririo.tutorial.vsltemplate2.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.velririo.tutorial.R
import com.velririo.tutorial.core.config.SplashConfiguration.SplashAdBannerType
import com.velririo.tutorial.core.config.SplashConfiguration.SplashAdFullScreenType
import com.velririo.tutorial.core.config.SplashConfiguration.SplashLoadAdType
import com.velririo.tutorial.core.splash.FOCoreSplashActivity
import com.velririo.tutorial.vsltemplate2.VslTemplate2Config
import com.velririo.tutorial.vsltemplate2.VslTemplate2FirstOpenSDK
import com.velririo.tutorial.vsltemplate2.admanager.BannerUtils
import com.velririo.tutorial.vsltemplate2.admanager.InterstitialUtils
import com.velririo.tutorial.vsltemplate2.admanager.NativeLFOUtils
import com.velririo.tutorial.vsltemplate2.admanager.NativeOBUtils
import com.velririo.tutorial.vsltemplate2.admanager.NativeQuestionUtils
import com.velririo.tutorial.vsltemplate2.data.prefs.VslTemplate2PrefsManager
import com.velririo.tutorial.vsltemplate2.data.remoteconfig.vslTemplate2RemoteConfig
import com.velririo.tutorial.vsltemplate2.language.VslTemplate2Language1Activity
import com.velririo.tutorial.vsltemplate2.onboarding.VslTemplate2OnboardingActivity
import com.velririo.tutorial.vsltemplate2.question.VslTemplate2Question1Activity
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max

/**
 * Subclasses supply the default language, the template config and the final destination. Ad timing
 * and routing are fixed here.
 */
abstract class VslTemplate2SplashActivity : FOCoreSplashActivity() {

    /**
     * Set when the interstitial loads or fails to load, or when the non-split config path requests
     * no interstitial.
     */
    private val isPreparingInterSplashCompleted = AtomicBoolean(false)
    /**
     * Set when banner polling ends, or when no banner is configured.
     */
    private val isPreparingBannerAdCompleted = AtomicBoolean(false)
    /**
     * Written by the banner load and show-failure callbacks and read by the polling loop in
     * onAdBannerRequest.
     */
    private val isBannerLoaded = AtomicBoolean(false)

    /**
     * Captured when the instance is created, so the 3-second minimum in showSplashFullScreen is
     * measured from activity construction, not from when ads finish.
     */
    private var startSplashTime: Long = System.currentTimeMillis()

    abstract fun initDefaultLanguage(): String?
    abstract fun initTemplate1Config(): VslTemplate2Config
    abstract fun nextScreen(context: Context, data: Bundle?)

    /**
     * Order matters: remote values are synced before the template config is set and before
     * requestLoadAds reads flags such as lfo2Enable.
     */
    override fun afterFetchRemote() {
        super.afterFetchRemote()
        val remoteConfig = vslTemplate2RemoteConfig
        remoteConfig.sync(FirebaseRemoteConfig.getInstance())
        VslTemplate2FirstOpenSDK.setConfigTemplate(initTemplate1Config())
        requestLoadAds()
    }

    override fun attachBaseContext(newBase: Context?) {
        // Runs before super.attachBaseContext, so the language code is already stored in prefs
        // when the base context is attached. A subclass default always wins. With no default,
        // English is forced only when the language screen is not shown but onboarding is.
        val selectedLanguage = initDefaultLanguage()
        if (selectedLanguage == null) {
            val canShowLanguageLFO = vslTemplate2RemoteConfig.passLFOCriteria
            if (!canShowLanguageLFO && vslPrefsManager.canShowOnboarding) {
                vslPrefsManager.selectedLanguageCode = "en"
            }
        } else {
            vslPrefsManager.selectedLanguageCode = selectedLanguage
        }
        super.attachBaseContext(newBase)
    }

    override val vslPrefsManager: VslTemplate2PrefsManager
        get() = VslTemplate2PrefsManager.getInstance()

    /**
     * Final, so subclasses cannot change the ALTERNATE loading mode.
     */
    final override val splashLoadAdWithRemoteConfig: SplashLoadAdType
        get() = SplashLoadAdType.ALTERNATE

    /**
     * Returning false leaves showing to showSplashFullScreen, which waits for both gates.
     */
    override fun autoShowSplashFullScreenTypeWhenReady(): Boolean {
        return false
    }

    override fun getBannerAdView(): FrameLayout {
        // The !! throws if the current layout has no view with id bannerAdView, so every subclass
        // layout must include it.
        return findViewById<FrameLayout>(R.id.bannerAdView)!!
    }

    override fun getSplashBannerType(): SplashAdBannerType {
        return if (vslTemplate2RemoteConfig.splashBanner) {
            SplashAdBannerType.Banner(BannerUtils.getBannerSplashAdUnitId())
        } else {
            // No banner is requested, so the banner gate opens here and the show is not held back
            // for a banner.
            isPreparingBannerAdCompleted.set(true)
            SplashAdBannerType.NoAd
        }
    }

    override fun getSplashFullScreenType(): SplashAdFullScreenType {
        // With split IDs enabled, users who finished the tutorial flow are gated by splashInterOld
        // and other users by splashInterNew. Otherwise the single splashInter flag decides.
        return if (vslTemplate2RemoteConfig.enableSplitIdSplashInter) getSplashFullScreenTypeEnableSplitUser() else getSplashFullScreenTypeDisableSplitUser()
    }

    private fun getSplashFullScreenTypeEnableSplitUser(): SplashAdFullScreenType {
        return if (VslTemplate2PrefsManager.getInstance().isCompletedTutorialFlow()) {
            if (vslTemplate2RemoteConfig.splashInterOld) {
                return SplashAdFullScreenType.InterstitialAd(InterstitialUtils.getInterSplashAdUnitId())
            }
            SplashAdFullScreenType.NoAd
        } else {
            if (vslTemplate2RemoteConfig.splashInterNew) {
                return SplashAdFullScreenType.InterstitialAd(InterstitialUtils.getInterSplashAdUnitId())
            }
            SplashAdFullScreenType.NoAd
        }
    }

    private fun getSplashFullScreenTypeDisableSplitUser(): SplashAdFullScreenType {
        return if (vslTemplate2RemoteConfig.splashInter) {
            SplashAdFullScreenType.InterstitialAd(InterstitialUtils.getInterSplashAdUnitId())
        } else {
            // No interstitial is requested, so the interstitial gate opens at once.
            isPreparingInterSplashCompleted.set(true)
            SplashAdFullScreenType.NoAd
        }
    }


    /**
     * Checked at the start of every showSplashFullScreen call, so only the call made after the
     * last gate opens gets past the early return.
     */
    private val isBannerAndInterAdsLoadCompleted: Boolean
        get() = isPreparingInterSplashCompleted.get() && isPreparingBannerAdCompleted.get()

    private fun requestLoadAds() {
        // Preloads only the native ad for the first screen the user will reach. The language
        // screen takes priority over onboarding, and within onboarding the question flow replaces
        // the regular pages.
        if (vslPrefsManager.canShowLFO()) {
            if (vslTemplate2RemoteConfig.lfo2Enable && vslTemplate2RemoteConfig.lfo2showNativeHigh) {
                NativeLFOUtils.preloadLFODup2Floor(this)
            }
        } else if (vslPrefsManager.canShowOnboarding) {
            if (vslTemplate2RemoteConfig.showQuestionFlow) {
                if (vslTemplate2RemoteConfig.questionShowNativeQuestion1)
                    NativeQuestionUtils.preloadQuestion1(this)
            } else {
                if (vslTemplate2RemoteConfig.obShowNativeOb1) NativeOBUtils.preloadNativeContentByIndex(this, 0)
            }
        }
    }

    fun showSplashFullScreen() {
        // Called from banner completion and from interstitial load or failure. Each call launches
        // its own coroutine and returns early unless both gates are open.
        lifecycleScope.launch {
            if (!isBannerAndInterAdsLoadCompleted) {
                return@launch
            }
            //delay to showAds
            val currentTime = System.currentTimeMillis()
            val splashDelayShowAds = 3000L
            // For example, 1200 ms after startSplashTime the delay is 3000 - 1200 = 1800 ms. After
            // 5000 ms it is -2000, which max clamps to 0, and the conditional caps any wait at
            // 3000 ms.
            val delay = splashDelayShowAds - (currentTime - startSplashTime)
            val finalDelay = max(0L, delay)
            delay(if (finalDelay <= splashDelayShowAds) finalDelay else splashDelayShowAds)

            showAdFullScreen(
                onAdClose = { onAdFullScreenClose() },
                onAdImpression = { onAdFullScreenImpression() },
                onAdClick = { onAdFullScreenClick() },
                onNextAction = { onAdFullScreenNextAction() })
        }
    }

    override fun onAdBannerRequest() {
        super.onAdBannerRequest()
        // poll up to 10 times, 1s apart; once the banner has loaded, wait 3s more and stop

        lifecycleScope.launch {
            (1..10).asSequence().asFlow()
                .onEach {
                    // If the banner loads during the second one-second wait, the third check sees
                    // it, waits 3 s and stops, so the gate opens about 5 s after the request. If
                    // the banner never loads, the gate opens after about 10 s.
                    if (isBannerLoaded.get()) {
                        delay(3000)
                        // This cancels the launched coroutine. The following delay then throws
                        // CancellationException, and onCompletion still runs.
                        cancel() //end coroutine launch
                    }
                    delay(1000)
                }.onCompletion {
                    // polling finished or stopped -> show splash fullscreen.
                    isPreparingBannerAdCompleted.set(true)
                    showSplashFullScreen()
                }.cancellable().collect()
        }
    }

    override fun onAdBannerLoaded() {
        isBannerLoaded.set(true)
    }

    override fun onAdBannerFailedToShow() {
        super.onAdBannerFailedToShow()
        // Clearing the flag keeps a poll that is still running from ending early on a banner that
        // failed to show.
        isBannerLoaded.set(false)
    }

    override fun onAdFullScreenLoaded() {
        super.onAdFullScreenLoaded()
        // Load and failure both open the interstitial gate, so a failed interstitial does not
        // block leaving the splash.
        isPreparingInterSplashCompleted.set(true)
        showSplashFullScreen()
    }

    override fun onAdFullScreenFailedToLoad() {
        super.onAdFullScreenFailedToLoad()
        isPreparingInterSplashCompleted.set(true)
        showSplashFullScreen()
    }

    override fun onAdFullScreenImpression() {
        // Runs when the interstitial is displayed, and starts the LFO native preloads only if the
        // language screen comes next.
        if (vslPrefsManager.canShowLFO()) {
            if (vslTemplate2RemoteConfig.lfo1NativeLanguage) {
                NativeLFOUtils.preloadLFO1(this)
            }
            if (vslTemplate2RemoteConfig.lfo2Enable && vslTemplate2RemoteConfig.lfo2showNativeHigh1)
                NativeLFOUtils.preloadLFODup2Floor1(this)
        }
    }

    override fun onAdFullScreenNextAction() {
        // Same priority as requestLoadAds: language screen, then question or onboarding, then
        // main. Each target receives a copy of the launching intent's extras, and finish() removes
        // the splash from the back stack.
        if (vslPrefsManager.canShowLFO()) {
            val intent = Intent(this, VslTemplate2Language1Activity::class.java)
                .apply { putExtras(this@VslTemplate2SplashActivity.intent) }
            startActivity(intent)
        } else if (vslPrefsManager.canShowOnboarding) {
            val intent = if (vslTemplate2RemoteConfig.showQuestionFlow) {
                Intent(this, VslTemplate2Question1Activity::class.java)
                    .apply { putExtras(this@VslTemplate2SplashActivity.intent) }
            } else {
                Intent(this, VslTemplate2OnboardingActivity::class.java)
                    .apply { putExtras(this@VslTemplate2SplashActivity.intent) }
            }
            startActivity(intent)
        } else {
            VslTemplate2FirstOpenSDK.startMain(this, this.intent.extras)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stores a callback in the SDK that delegates to the subclass's nextScreen. It is
        // reassigned on every activity creation.
        VslTemplate2FirstOpenSDK.nextAction = { context, bundle -> nextScreen(context, bundle) }
    }
}
