/*
 * Runs a first-open splash screen that chooses a full-screen ad (interstitial, full-screen native
 * or none) and a banner or native ad from remote config, then shows the full-screen step only
 * after both ad slots report ready. Two atomic flags carry that gate: ad callbacks and the ad-type
 * getters set them, and each setter calls showSplashFullScreen, which waits out the rest of a
 * three-second minimum before handing off to checkShowSubScreen. After remote config is fetched,
 * the activity syncs config, stores the parsed onboarding UI config, and starts preloading native
 * ads for the next screen. When the full-screen step ends, onAdFullScreenNextAction routes to the
 * language screen, onboarding, a paywall or the main screen, then finishes.
 */
package com.velririo.tutorial.vsltemplate4.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.velririo.ads.ads.AdEventCallback
import com.velririo.ads.ads.wrapper.ApAdError
import com.velririo.ads.billing.AppPurchase
import com.velririo.ads.helper.adnative.NativeAdHelper
import com.velririo.billing.config.VslBillingSDK
import com.velririo.billing.ui.VslBillingActivity
import com.velririo.billing.utils.VslBillingUtils
import com.velririo.tutorial.R
import com.velririo.tutorial.core.config.SplashConfiguration.SplashAdBannerType
import com.velririo.tutorial.core.config.SplashConfiguration.SplashAdFullScreenType
import com.velririo.tutorial.core.config.SplashConfiguration.SplashLoadAdType
import com.velririo.tutorial.core.data.remoteconfig.RemoteValue
import com.velririo.tutorial.core.splash.FOCoreSplashActivity
import com.velririo.tutorial.utils.AdUtils
import com.velririo.tutorial.utils.FirebaseAnalyticsUtils
import com.velririo.tutorial.vsltemplate4.VslTemplate4Config
import com.velririo.tutorial.vsltemplate4.VslTemplate4FirstOpenSDK
import com.velririo.tutorial.vsltemplate4.admanager.banner.BannerUtils
import com.velririo.tutorial.vsltemplate4.admanager.interstitial.InterstitialUtils
import com.velririo.tutorial.vsltemplate4.admanager.nativead.lfo.NativeLFOUtils
import com.velririo.tutorial.vsltemplate4.admanager.nativead.ob.NativeOBConfig
import com.velririo.tutorial.vsltemplate4.admanager.nativead.ob.NativeOBUtils
import com.velririo.tutorial.vsltemplate4.admanager.nativead.splash.NativeSplashFullScreenUtils
import com.velririo.tutorial.vsltemplate4.admanager.nativead.splash.NativeSplashUtils
import com.velririo.tutorial.vsltemplate4.admanager.resume.AppResumeManager
import com.velririo.tutorial.vsltemplate4.data.prefs.VslTemplate4PrefsManager
import com.velririo.tutorial.vsltemplate4.data.remoteconfig.VslTemplate4RemoteFirstOpenConfiguration
import com.velririo.tutorial.vsltemplate4.data.remoteconfig.vslTemplate4RemoteConfig
import com.velririo.tutorial.vsltemplate4.data.uiconfig.ImageCacheManager
import com.velririo.tutorial.vsltemplate4.data.uiconfig.UiConfigDataStore
import com.velririo.tutorial.vsltemplate4.data.uiconfig.VideoCacheManager
import com.velririo.tutorial.vsltemplate4.data.uiconfig.mapper.toDomain
import com.velririo.tutorial.vsltemplate4.data.uiconfig.model.CustomColorsConfigDto
import com.velririo.tutorial.vsltemplate4.data.uiconfig.model.RemoteUIConfigDto
import com.velririo.tutorial.vsltemplate4.language.language1.VslTemplate4Language11Activity
import com.velririo.tutorial.vsltemplate4.language.language1.VslTemplate4Language12Activity
import com.velririo.tutorial.vsltemplate4.language.language1.VslTemplate4Language13Activity
import com.velririo.tutorial.vsltemplate4.language.language1.VslTemplate4Language14Activity
import com.velririo.tutorial.vsltemplate4.model.OnboardingScreenType
import com.velririo.tutorial.vsltemplate4.onboarding.VslTemplate4OnboardingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/**
 * Subclasses supply the template config, the final destination and an optional default language;
 * this class drives the ads and the routing in between.
 */
abstract class VslTemplate4SplashActivity : FOCoreSplashActivity() {

    abstract fun initTemplateConfig(): VslTemplate4Config

    /**
     * Stored in onCreate as VslTemplate4FirstOpenSDK.nextAction, so SDK code reaches the subclass
     * through that lambda rather than through this activity.
     */
    abstract fun nextScreen(context: Context, data: Bundle?)

    /**
     * A non-null result overrides the saved language in attachBaseContext. A null result may leave
     * "en-US" forced instead.
     */
    abstract fun initDefaultLanguage(): String?

    private fun isBannerAndInterAdsLoadCompleted(): Boolean {
        return isPreparingInterSplashCompleted.get() && isPreparingBannerAdCompleted.get()
    }

    /**
     * Set when the interstitial loads or fails, when no full-screen ad is configured, or when the
     * user has purchased.
     */
    private val isPreparingInterSplashCompleted = AtomicBoolean(false)
    /**
     * Set when a banner or native request starts, when no banner is configured, or when the user
     * has purchased. It does not wait for the ad to load.
     */
    private val isPreparingBannerAdCompleted = AtomicBoolean(false)
    /**
     * Set true on native failure, native show failure, native impression and banner load, and back
     * to false on banner show failure.
     */
    private val isBannerLoaded = AtomicBoolean(false)

    /**
     * Each access runs findViewById again, and !! throws if the id is absent.
     * validateConfigurationSDK checks all four ids in onCreate.
     */
    private val nativeAdView: FrameLayout
        get() = findViewById<FrameLayout>(R.id.nativeAdView)!!

    private val nativeShimmerView: ShimmerFrameLayout
        get() = findViewById<ShimmerFrameLayout>(com.velririo.ads.R.id.shimmer_container_native)!!

    private val nativeShimmerViewLayout2: ShimmerFrameLayout
        get() = findViewById<ShimmerFrameLayout>(R.id.shimmer_container_native_layout2)!!

    private val nativeShimmerViewLayout3: ShimmerFrameLayout
        get() = findViewById<ShimmerFrameLayout>(R.id.shimmer_container_native_layout3)!!

    /**
     * Kept so onAdFullScreenImpression can stop this native ad from reloading while the
     * full-screen ad is up.
     */
    private var nativeAdHelper: NativeAdHelper? = null

    /**
     * When true and the tutorial flow is already done, the splash skips the full-screen ad and the
     * after-inter paywall.
     */
    open fun isFromExternalFlow(): Boolean {
        return false
    }

    private fun requestAdNativeSplash() {
        val nativeAdView: FrameLayout = nativeAdView
        // LAYOUT_1 uses the container id from the ads library and LAYOUT_2 uses layout2. Any other
        // value, including new enum entries, falls back to layout3.
        val nativeShimmerViewLayout: ShimmerFrameLayout = when (vslTemplate4RemoteConfig.splashNativeLayout) {
            RemoteValue.LayoutNative.LAYOUT_1 -> {
                nativeShimmerView
            }
            RemoteValue.LayoutNative.LAYOUT_2 -> {
                nativeShimmerViewLayout2
            }
            else -> {
                nativeShimmerViewLayout3
            }
        }
        nativeAdHelper = NativeSplashUtils.requestNativeAd(
            activity = this,
            lifecycle = this,
            nativeContentView = nativeAdView,
            shimmerFrameLayout = nativeShimmerViewLayout,
            callback = object : AdEventCallback() {
                override fun onAdFailedToLoad(adId: String?, adError: ApAdError?) {
                    super.onAdFailedToLoad(adId, adError)
                    isBannerLoaded.set(true)
                }

                override fun onAdFailedToShow(adError: ApAdError?) {
                    super.onAdFailedToShow(adError)
                    VslTemplate4FirstOpenSDK.logInfo("Native splash show failure")
                    isBannerLoaded.set(true)
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    VslTemplate4FirstOpenSDK.logInfo("Native splash impression")
                    isBannerLoaded.set(true)
                }
            },
        )
        // Called right after the request rather than in a load callback, so the native ad never
        // holds back the full-screen step.
        startCountdownLoadAdAtBanner()
    }

    /**
     * Set when the activity object is constructed, so the three-second minimum in
     * showSplashFullScreen counts from then.
     */
    private var startSplashTime: Long = System.currentTimeMillis()
    /**
     * Stays 0 until the first full-screen impression. onAdFullScreenClose subtracts it from the
     * current time.
     */
    private var interSplashImpressionTime: Long = 0L

    /**
     * Runs on full-screen impression, so the next screen's second-tier ads load while the
     * interstitial is showing.
     */
    private fun requestAdsAtInterSplash() {
        if (vslPrefsManager.canShowLFO()) {
            InterstitialUtils.isInterSplashShow = true
            // The LFO1 fallback pair (_2FLOOR_2 and ALL_PRICE) is requested only when the
            // first-tier pair from requestAdsAtSplash reports failure. _2FLOOR_2 is also the third
            // choice in navigateToLFO.
            if (NativeLFOUtils.isPreloadLFO1Native2HighestIDFail()) {
                // preload lfo1native 2 ad ids
                lifecycleScope.launch(Dispatchers.IO) {
                    NativeLFOUtils.preloadLF01NativeDoubleIds(this@VslTemplate4SplashActivity, "PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2", "PRELOAD_KEY_NATIVE_LFO1_ALL_PRICE")
                }
            }
            if (vslTemplate4RemoteConfig.lfo2Enable) {
                // preload lfo2 2 ad ids
                lifecycleScope.launch(Dispatchers.IO) {
                    NativeLFOUtils.preloadLFO2With2HighestIds(this@VslTemplate4SplashActivity)
                }
            }
        } else {
            // This is the tutorial branch. It runs on the main dispatcher, and the OB1 fallback
            // pair is requested only when the first OB1 pair is ready and the OB1 screen is
            // enabled.
            lifecycleScope.launch {
                if (vslPrefsManager.canShowTutorialFlow() && NativeOBUtils.isPreloadOB1Native2HighestIDReady() && vslTemplate4RemoteConfig.obEnableOB1Screen) {
                    AdUtils.preloadNativeWith2PriorityConfigs(
                        this@VslTemplate4SplashActivity,
                        NativeOBConfig.getAdOB1SingleConfigWithKey("PRELOAD_KEY_NATIVE_OB1_2FLOOR_2"),
                        NativeOBConfig.getAdOB1SingleConfigWithKey("PRELOAD_KEY_NATIVE_OB1_ALL_PRICE"),
                    )
                }
            }
        }
    }

    /**
     * First-tier preload, started from afterFetchRemote. LFO takes priority; OB1 loads only when
     * LFO can't be shown. The two keys match the first two choices in navigateToLFO.
     */
    private fun requestAdsAtSplash() {
        if (vslPrefsManager.canShowLFO()) {
            // preload lfo1native 2 ad ids floor1
            lifecycleScope.launch(Dispatchers.IO) {
                NativeLFOUtils.preloadLF01NativeDoubleIds(this@VslTemplate4SplashActivity, "PRELOAD_KEY_NATIVE_LFO1_2FLOOR", "PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1")
            }
        } else if (vslPrefsManager.canShowTutorialFlow() && vslTemplate4RemoteConfig.obEnableOB1Screen) {
            // preload OB1native 2 ad ids floor1
            lifecycleScope.launch(Dispatchers.IO) {
                NativeOBUtils.preloadNativeOB1DoubleIds(this@VslTemplate4SplashActivity, "PRELOAD_KEY_NATIVE_OB1_2FLOOR", "PRELOAD_KEY_NATIVE_OB1_2FLOOR_1")
            }
        }
    }

    /**
     * Parses the remote onboarding JSON and design-system JSON, writes the results to
     * UiConfigDataStore, and starts caching the media they reference. Every stage is wrapped, so
     * bad remote data is only logged and never stops the splash.
     */
    private fun saveConfigUi() {
        lifecycleScope.launch {
            // Lenient parsing that ignores unknown keys lets remote JSON with extra fields or
            // loose syntax still decode.
            val json = Json {
                ignoreUnknownKeys = true
                isLenient = true
            }

            // A blank string gives null without an error. Malformed JSON is logged with its
            // content and also becomes null, which skips the LFO and onboarding writes below.
            val remoteUiConfigDto = runCatching {
                if (VslTemplate4RemoteFirstOpenConfiguration.onboardConfigContent.isNotBlank()) {
                    json.decodeFromString<RemoteUIConfigDto>(VslTemplate4RemoteFirstOpenConfiguration.onboardConfigContent)
                } else {
                    null
                }
            }.onFailure {
                Log.e("VslTemplate4SplashActivity", "Failed to parse onboardConfigContent: ${VslTemplate4RemoteFirstOpenConfiguration.onboardConfigContent}", it)
            }.getOrNull()

            // Unlike the UI config, a blank or unparseable palette falls back to an empty
            // CustomColorsConfigDto, so a palette is always written to the store.
            val colorPalette = runCatching {
                if (VslTemplate4RemoteFirstOpenConfiguration.onboardDesignSystem.isBlank()) {
                    Log.w("VslTemplate4SplashActivity", "onboardDesignSystem is blank, using default colors")
                    CustomColorsConfigDto(emptyList())
                } else {
                    json.decodeFromString<CustomColorsConfigDto>(VslTemplate4RemoteFirstOpenConfiguration.onboardDesignSystem)
                }
            }.onFailure {
                Log.e("VslTemplate4SplashActivity", "Failed to parse onboardDesignSystem: ${VslTemplate4RemoteFirstOpenConfiguration.onboardDesignSystem}", it)
            }.getOrElse { CustomColorsConfigDto(emptyList()) }

            // Each mapping has its own runCatching, so one screen whose mapping fails becomes null
            // without dropping the others.
            val lfo =runCatching { remoteUiConfigDto?.lfo?.toDomain() }.getOrNull()
            val onb1 = runCatching { remoteUiConfigDto?.onb1?.toDomain(OnboardingScreenType.ONB1) }.getOrNull()
            val onb2 = runCatching { remoteUiConfigDto?.onb2?.toDomain(OnboardingScreenType.ONB2) }.getOrNull()
            val onb4 = runCatching { remoteUiConfigDto?.onb4?.toDomain(OnboardingScreenType.ONB4) }.getOrNull()
            Log.d("VslTemplate4SplashActivity", "saveConfigUi_lfo: ${lfo.toString()}")
            Log.d("VslTemplate4SplashActivity", "saveConfigUi_onb1: ${onb1.toString()}")
            Log.d("VslTemplate4SplashActivity", "saveConfigUi_onb2: ${onb2.toString()}")
            Log.d("VslTemplate4SplashActivity", "saveConfigUi_onb4: ${onb4.toString()}")
            Log.d(
                "VslTemplate4SplashActivity",
                "saveConfigUi_color: ${colorPalette.toString()}"
            )
            // Store writes and cache preloads share one runCatching. A failure part way through
            // leaves the earlier writes in place and skips the rest.
            runCatching {
                val store = UiConfigDataStore(this@VslTemplate4SplashActivity)
                // Written unconditionally, so an empty remote design system replaces any palette
                // stored earlier.
                store.updateColorPalette(colorPalette.toDomain())
                if (lfo != null) {
                    store.updateLfoConfig(lfo)
                }
                if (onb1 != null) store.updateOnboardingConfig(OnboardingScreenType.ONB1, onb1)
                if (onb2 != null) store.updateOnboardingConfig(OnboardingScreenType.ONB2, onb2)
                if (onb4 != null) store.updateOnboardingConfig(OnboardingScreenType.ONB4, onb4)

                // Preload videos and images
                val videoUrls = mutableListOf<String>()
                val imageUrls = mutableListOf<String>()

                // LFO Config
                remoteUiConfigDto?.lfo?.let { lfoDto ->
                    if(!lfoDto.lfoButton.isNullOrEmpty()) {
                        ImageCacheManager.instance.preloadLFOImages(lfoDto.lfoButton)
                    }
                }

                // ONB1 Config
                remoteUiConfigDto?.onb1?.let { onb1Dto ->
                    val mediaUrl = onb1Dto.content
                    if (!mediaUrl.isNullOrEmpty()) {
                        // getIsImageBoolean decides the cache: true means image, false means
                        // video, and null leaves a non-empty URL uncached.
                        when (onb1Dto.getIsImageBoolean()) {
                            true -> imageUrls.add(mediaUrl)
                            false -> videoUrls.add(mediaUrl)
                            null -> {} // Skip if not specified
                        }
                    }
                }

                // ONB2 Config
                remoteUiConfigDto?.onb2?.let { onb2Dto ->
                    val mediaUrl = onb2Dto.content
                    if (!mediaUrl.isNullOrEmpty()) {
                        when (onb2Dto.getIsImageBoolean()) {
                            true -> imageUrls.add(mediaUrl)
                            false -> videoUrls.add(mediaUrl)
                            null -> {} // Skip if not specified
                        }
                    }
                }

                // ONB4 Config
                remoteUiConfigDto?.onb4?.let { onb4Dto ->
                    val mediaUrl = onb4Dto.content
                    if (!mediaUrl.isNullOrEmpty()) {
                        when (onb4Dto.getIsImageBoolean()) {
                            true -> imageUrls.add(mediaUrl)
                            false -> videoUrls.add(mediaUrl)
                            null -> {} // Skip if not specified
                        }
                    }
                }

                // Start preloading videos and images
                if (videoUrls.isNotEmpty()) {
                    VideoCacheManager.instance.preloadVideos(videoUrls)
                }
                if (imageUrls.isNotEmpty()) {
                    ImageCacheManager.instance.preloadImages(imageUrls)
                }
            }.onFailure { throwable ->
                Log.e("VslTemplate4SplashActivity", "Failed to update UI config: ", throwable)
            }
        }
    }

    override fun openLFO() {
        navigateToLFO()
    }

    /**
     * Picks the language screen by which preloaded LFO1 native is ready: 2FLOOR gives Language11,
     * 2FLOOR_1 gives Language12, 2FLOOR_2 gives Language13, and if none is ready it gives
     * Language14. The first match in that order wins.
     */
    private fun navigateToLFO() {
        Intent(
            this,
            if (NativeLFOUtils.isPreloadNativeReady("PRELOAD_KEY_NATIVE_LFO1_2FLOOR")) {
                VslTemplate4Language11Activity::class.java
            } else if (NativeLFOUtils.isPreloadNativeReady("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1")) {
                VslTemplate4Language12Activity::class.java
            } else if (NativeLFOUtils.isPreloadNativeReady("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2")) {
                VslTemplate4Language13Activity::class.java
            } else {
                VslTemplate4Language14Activity::class.java
            },
        ).also {
            // Carries the splash's launch extras forward so the next screen receives the same
            // intent data.
            it.putExtras(intent)
        }.apply {
            startActivity(this)
        }
    }

    override fun getSplashFullScreenType(): SplashAdFullScreenType {
        // Returning users coming from an external flow get no full-screen ad. The inter flag is
        // set here because no load callback will arrive to set it.
        if (isFromExternalFlow() && VslTemplate4PrefsManager.instance.isCompletedTutorialFlow) {
            isPreparingInterSplashCompleted.set(true)
            return SplashAdFullScreenType.NoAd
        } else {
            // With the split enabled, tutorial completion decides between the old-user and
            // new-user flags. Without it, the single splashInter flag applies to everyone.
            return if (vslTemplate4RemoteConfig.enableSplitIdSplashInter) {
                getSplashFullScreenTypeEnableSplitUser()
            } else {
                getSplashFullScreenTypeDisableSplitUser()
            }
        }
    }

    private fun getSplashFullScreenTypeDisableSplitUser(): SplashAdFullScreenType {
        return if (vslTemplate4RemoteConfig.splashInter) {
            // A null interstitial unit id also gives NoAd. Unlike the branch below, this path
            // leaves the inter flag unset.
            InterstitialUtils.getInterSplashAdUnitId()?.let { SplashAdFullScreenType.InterstitialAd(it) } ?: SplashAdFullScreenType.NoAd
        } else {
            isPreparingInterSplashCompleted.set(true)
            SplashAdFullScreenType.NoAd
        }
    }

    private fun getSplashFullScreenTypeEnableSplitUser(): SplashAdFullScreenType {
        return if (VslTemplate4PrefsManager.instance.isCompletedTutorialFlow) {
            // Old user
            if (vslTemplate4RemoteConfig.interNativeChange) {
                if (vslTemplate4RemoteConfig.splashNativeFullScr) {
                    SplashAdFullScreenType.NativeAd(NativeSplashFullScreenUtils.getNativeFullScreenSplash())
                } else {
                    SplashAdFullScreenType.NoAd
                }
            } else if (vslTemplate4RemoteConfig.splashInterOld) {
                InterstitialUtils.getInterSplashAdUnitId()?.let { SplashAdFullScreenType.InterstitialAd(it) } ?: SplashAdFullScreenType.NoAd
            } else {
                SplashAdFullScreenType.NoAd
            }
        } else {
            // New user
            if (vslTemplate4RemoteConfig.splashInterNew) {
                InterstitialUtils.getInterSplashAdUnitId()?.let { SplashAdFullScreenType.InterstitialAd(it) } ?: SplashAdFullScreenType.NoAd
            } else {
                SplashAdFullScreenType.NoAd
            }
        }
    }

    final override val splashLoadAdWithRemoteConfig: SplashLoadAdType
        get() = SplashLoadAdType.ALTERNATE

    override val vslPrefsManager: VslTemplate4PrefsManager
        get() {
            return VslTemplate4PrefsManager.instance
        }

    override fun getBannerAdView(): FrameLayout {
        return findViewById<FrameLayout>(R.id.bannerAdView)!!
    }

    override fun getSplashBannerType(): SplashAdBannerType {
        // splashBannerChange hands the slot to the native ad requested in loadAnotherAd. The
        // banner flag is not set here, so that path has to set it.
        return if (vslTemplate4RemoteConfig.splashBannerChange) {
            SplashAdBannerType.NoAd
        } else if (vslTemplate4RemoteConfig.splashBanner) {
            SplashAdBannerType.Banner(BannerUtils.getBannerSplashAdUnitId())
        } else {
            // Banner disabled outright: the flag is set now because no banner callbacks will
            // follow.
            isPreparingBannerAdCompleted.set(true)
            SplashAdBannerType.NoAd
        }
    }

    /**
     * Returns false, leaving display to showSplashFullScreen once both flags are set and the
     * minimum time has passed.
     */
    override fun autoShowSplashFullScreenTypeWhenReady(): Boolean {
        return false
    }

    override fun loadAnotherAd() {
        super.loadAnotherAd()
        VslTemplate4FirstOpenSDK.logInfo("Start load splash ads")
        // Only the native-instead-of-banner case is handled here. Purchased users skip it and rely
        // on checkPurchase having set both flags.
        if (vslTemplate4RemoteConfig.splashBannerChange) {
            if (!AppPurchase.getInstance().isPurchased) {
                if (vslTemplate4RemoteConfig.splashNative) {
                    requestAdNativeSplash()
                } else {
                    // Native disabled as well, so the banner slot is marked done and the gate is
                    // checked immediately.
                    isPreparingBannerAdCompleted.set(true)
                    showSplashFullScreen()
                }
            }
        }
    }

    /**
     * On purchase both flags are set, so the ad gate never holds back a paying user.
     */
    override fun checkPurchase() {
        if (AppPurchase.getInstance().isPurchased) {
            isPreparingBannerAdCompleted.set(true)
            isPreparingInterSplashCompleted.set(true)
        }
    }

    /**
     * Called from every flag setter. A call made before both flags are set returns at once, so the
     * later of the two completing events is the one that triggers display.
     */
    private fun showSplashFullScreen() {
        lifecycleScope.launch {
            if (!isBannerAndInterAdsLoadCompleted()) {
                return@launch
            }
            // Waits out the remainder of three seconds since startSplashTime. For example, 1200 ms
            // elapsed gives a 1800 ms delay, while 5000 ms elapsed gives -2 s, clamped to 0.
            val interval = (3.seconds - (System.currentTimeMillis() - startSplashTime).milliseconds)
                .coerceAtLeast(0.milliseconds)
                .coerceAtMost(3.seconds)
            delay(interval)
            VslTemplate4FirstOpenSDK.logInfo("Show inter splash")
            // Measured after the delay, so it reports at least about 3000 ms unless the gate
            // opened later.
            val interRequestTime = System.currentTimeMillis() - startSplashTime
            FirebaseAnalyticsUtils.logEventSplashComplete(interRequestTime)
            this@VslTemplate4SplashActivity.checkShowSubScreen(
                onAdClick = {
                    this@VslTemplate4SplashActivity.onAdFullScreenClick()
                },
                onAdImpression = {
                    this@VslTemplate4SplashActivity.onAdFullScreenImpression()
                },
                onNextAction = {
                    this@VslTemplate4SplashActivity.onAdFullScreenNextAction()
                },
                onAdClose = {
                    this@VslTemplate4SplashActivity.onAdFullScreenClose()
                },
            )
        }
    }

    /**
     * Despite its name, this has no countdown: it marks the banner slot done and checks the gate
     * right away.
     */
    private fun startCountdownLoadAdAtBanner() {
        lifecycleScope.launch {
            isPreparingBannerAdCompleted.set(true)
            showSplashFullScreen()
        }
    }

    override fun onAdBannerLoaded() {
        VslTemplate4FirstOpenSDK.logInfo("Banner splash loaded")
        isBannerLoaded.set(true)
    }

    /**
     * A banner request already counts as completion for the gate; the banner may still load behind
     * the full-screen step.
     */
    override fun onAdBannerRequest() {
        super.onAdBannerRequest()
        startCountdownLoadAdAtBanner()
    }

    override fun onAdBannerFailedToShow() {
        super.onAdBannerFailedToShow()
        isBannerLoaded.set(false)
    }

    /**
     * A failed interstitial still completes its slot, so the splash moves on instead of waiting.
     */
    override fun onAdFullScreenFailedToLoad() {
        super.onAdFullScreenFailedToLoad()
        isPreparingInterSplashCompleted.set(true)
        showSplashFullScreen()
    }

    /**
     * Not calling super here. It records the impression time for onAdFullScreenClose and starts
     * the next screen's second-tier preloads while the ad is on screen.
     */
    override fun onAdFullScreenImpression() {
        nativeAdHelper?.setFlagUserEnableReload(false)
        interSplashImpressionTime = System.currentTimeMillis()
        FirebaseAnalyticsUtils.logEventInterSplashView()
        requestAdsAtInterSplash()
    }

    override fun onAdFullScreenLoaded() {
        super.onAdFullScreenLoaded()
        VslTemplate4FirstOpenSDK.logInfo("Inter splash loaded")
        isPreparingInterSplashCompleted.set(true)
        showSplashFullScreen()
    }

    override fun onAdFullScreenClose() {
        super.onAdFullScreenClose()
        // Display duration from impression to close. For example, an impression at 10000 ms and a
        // close at 14000 ms log 4000.
        val interShowTime = System.currentTimeMillis() - interSplashImpressionTime
        FirebaseAnalyticsUtils.logEventInterSplashComplete(interShowTime)
    }

    /**
     * Destination checks in priority order: LFO (behind an optional inter_lfo paywall for
     * non-purchasers), then tutorial onboarding, then the after_inter_old paywall for returning
     * non-external non-purchasers, then the main screen.
     */
    override fun onAdFullScreenNextAction() {
        if (vslPrefsManager.canShowLFO()) {
            if (VslBillingUtils.payWallPlacement.contains("inter_lfo", false) && !AppPurchase.getInstance().isPurchased) {
                VslBillingActivity.start(this, placement = "inter_lfo")
            } else {
                navigateToLFO()
            }
        } else if (vslPrefsManager.canShowTutorialFlow()) {
            Intent(this, VslTemplate4OnboardingActivity::class.java)
                .also { it.putExtras(intent) }
                .apply { startActivity(this) }
        } else if (!isFromExternalFlow() && VslBillingUtils.payWallPlacement.contains("after_inter_old", false) && VslTemplate4PrefsManager.instance.isCompletedTutorialFlow && !AppPurchase.getInstance().isPurchased) {
            VslBillingActivity.start(this, placement = "after_inter_old")
        } else {
            VslTemplate4FirstOpenSDK.startMain(this, intent.extras)
        }
        // Runs after every branch, so the splash is removed from the back stack whichever screen
        // was started.
        finish()
    }

    override fun afterFetchRemote() {
        super.afterFetchRemote()
        // Remote values are synced first because setConfigTemplate, saveConfigUi and
        // requestAdsAtSplash run after it and read config values.
        vslTemplate4RemoteConfig.sync(FirebaseRemoteConfig.getInstance())
        VslBillingSDK.syncRemoteConfig(FirebaseRemoteConfig.getInstance())
        VslTemplate4FirstOpenSDK.setConfigTemplate(initTemplateConfig())
        saveConfigUi()
        requestAdsAtSplash()
    }

    override fun attachBaseContext(newBase: Context?) {
        // Runs before onCreate. It only acts on an installed app whose remote config is already
        // initialized; on other launches the saved language code is left unchanged.
        if (vslPrefsManager.isInstalled && vslTemplate4RemoteConfig.isInitialized) {
            val defaultLanguageCode = initDefaultLanguage()
            if (defaultLanguageCode == null) {
                // With no subclass default, English is forced only for users who fail the LFO
                // criteria but will still see onboarding.
                if (!vslTemplate4RemoteConfig.passLFOCriteria && vslPrefsManager.canShowOnboarding) {
                    vslPrefsManager.selectedLanguageCode = "en-US"
                }
            } else {
                vslPrefsManager.selectedLanguageCode = defaultLanguageCode
            }
        }
        // Called after the language code is written, so the stored code is already updated when
        // the base class builds the context.
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before validation and the ad flow so the resume manager does not show its ad
        // immediately during the splash.
        AppResumeManager.disableShowAdImmediate = true
        // Persisted in prefs so later screens of the flow can read whether the splash came from
        // the external flow.
        vslPrefsManager.isFromExternalFlow = isFromExternalFlow()
        VslTemplate4FirstOpenSDK.nextAction = { context, bundle ->
            nextScreen(
                context,
                bundle,
            )
        }
        // Runs after super.onCreate, so the layout set by the base class is already in place for
        // the view lookups.
        validateConfigurationSDK()
        FirebaseAnalyticsUtils.logEventSplashView()
    }

    private fun validateConfigurationSDK() {
        // require(false, ...) always throws IllegalArgumentException with the given message, so
        // the return after each check is never reached and any missing id stops creation.
        if (findViewById<FrameLayout>(R.id.nativeAdView) == null) {
            require(false, {
                "Require id nativeAdView as FrameLayout for splash layout xml"
            })
            return
        }
        if (findViewById<ShimmerFrameLayout>(com.velririo.ads.R.id.shimmer_container_native) == null) {
            require(
                false,
                {
                    "Require id shimmer_container_native as ShimmerFrameLayout for splash layout xml"
                },
            )
            return
        }
        if (findViewById<ShimmerFrameLayout>(R.id.shimmer_container_native_layout2) == null) {
            require(
                false,
                {
                    "Require id shimmer_container_native_layout2 as ShimmerFrameLayout for splash layout xml"
                },
            )
            return
        }
        if (findViewById<ShimmerFrameLayout>(R.id.shimmer_container_native_layout3) == null) {
            require(
                false,
                {
                    "Require id shimmer_container_native_layout3 as ShimmerFrameLayout for splash layout xml"
                },
            )
            return
        }

        // Reached only when all four views exist. It marks the SDK ready for code that checks
        // isReady.
        VslTemplate4FirstOpenSDK.isReady = true
    }
}
