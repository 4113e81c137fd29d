/*
 * Drives a splash screen that gathers consent, remote config and billing state before it loads and
 * shows one full-screen ad and an optional banner. Remote config fetch and billing init start as
 * soon as the activity is constructed. Consent and ad loading are lazy and are started from the
 * coroutine in onCreate. That coroutine stores the loaded ad in adFullScreenResult, waits out the
 * rest of a fixed minimum splash time, then goes through checkShowSubScreen, which may open a
 * paywall first. Paywall results come back through the billing listener and continueWithAd, which
 * picks the next step by source string.
 */
package com.velririo.tutorial.core.splash

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.velririo.ads.admob.AdsConsentManager
import com.velririo.ads.ads.AdEventCallback
import com.velririo.ads.ads.wrapper.ApAdError
import com.velririo.ads.ads.wrapper.ApInterstitialAd
import com.velririo.ads.ads.wrapper.ApNativeAd
import com.velririo.ads.billing.AppPurchase
import com.velririo.ads.funtion.BillingListener
import com.velririo.ads.helper.banner.BannerAdConfig
import com.velririo.ads.helper.banner.BannerAdHelper
import com.velririo.ads.helper.banner.params.BannerAdParam
import com.velririo.ads.listener.UMPResultListener
import com.velririo.billing.config.VslBillingSDK
import com.velririo.billing.listener.VslBillingListener
import com.velririo.billing.ui.VslBillingActivity
import com.velririo.billing.utils.VslBillingUtils
import com.velririo.tutorial.core.CoreFirstOpenActivity
import com.velririo.tutorial.core.ads.AppOpenAdManager
import com.velririo.tutorial.core.ads.BannerFactory
import com.velririo.tutorial.core.ads.InterstitialAdManager
import com.velririo.ads.ads.appopenad.AppOpenResult
import com.velririo.tutorial.core.ads.safeResume
import com.velririo.tutorial.core.config.SplashConfiguration
import com.velririo.tutorial.core.config.SplashConfiguration.SplashAdBannerType
import com.velririo.tutorial.core.config.SplashConfiguration.SplashAdFullScreenType
import com.velririo.tutorial.core.config.SplashConfiguration.SplashLoadAdType
import com.velririo.tutorial.vsltemplate4.VslTemplate4FirstOpenSDK
import com.velririo.tutorial.vsltemplate4.admanager.nativead.splash.NativeSplashFullScreenUtils
import com.velririo.tutorial.vsltemplate4.data.prefs.VslTemplate4PrefsManager
import com.velririo.tutorial.vsltemplate4.splash.VslNativeSplashFullScrActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withContext
import kotlin.time.measureTimedValue

abstract class FOCoreSplashActivity : CoreFirstOpenActivity() {

    companion object {
        /**
         * Minimum splash duration in milliseconds, counted from the start of onCreate's coroutine.
         * If setup took 1200 ms the ad waits another 1800 ms; after 3000 ms or more it shows at
         * once.
         */
        const val MAX_TIME_SPLASH_AWAIT = 3000L
    }

    /**
     * Built on first access, which happens in loadBannerSplash, so getSplashBannerType is read
     * then rather than at construction. NoAd yields null, and no banner is loaded.
     */
    private val bannerSplashHelper: BannerAdHelper? by lazy {
        val bannerAdHelper: BannerAdConfig? = when (val adType = getSplashBannerType()) {
            is SplashConfiguration.SplashAdBannerType.NoAd -> null
            is SplashConfiguration.SplashAdBannerType.Banner -> {
                BannerFactory.createBannerConfig(
                    adType.adUnitId,
                    true,
                    false
                )
            }
        }

        bannerAdHelper?.let { BannerFactory.createBannerHelper(this, this, bannerAdHelper) }
    }

    /**
     * Written by onCreate once loading finishes and read by showAdFullScreen. Null means there is
     * no ad, and showing goes straight to the next action.
     */
    var adFullScreenResult: AdFullScreenResult? = null

    /**
     * Started eagerly during construction in its own IO scope, not the activity's lifecycle scope.
     * A failed fetch is only logged. handleRemoteConfig still runs against whatever values are
     * already active, so a fetch failure never makes awaiting this throw.
     */
    val fetchRemoteDeferred = CoroutineScope(Dispatchers.IO).async(Dispatchers.IO) {
        runCatching {
            Log.d("FirstOpenSDK", "Fetch firebase started")
            measureTimedValue {
                FirebaseRemoteConfig.getInstance().fetchAndActivate().await()
            }.also {
                Log.d("FirstOpenSDK", "Fetch firebase successfully in ${it.duration}")
            }
        }.onFailure {
            Log.e("FirstOpenSDK", "fatal", it)
        }
        // Handled on the main thread: this block starts while the activity is still being
        // constructed, and the subclass's handler reads its own fields.
        measureTimedValue {
            withContext(Dispatchers.Main) { handleRemoteConfig(FirebaseRemoteConfig.getInstance()) }
        }.also {
            Log.d("FirstOpenSDK", "Handle remote config in ${it.duration}")
        }.value
    }

    /**
     * Also started at construction. It waits up to 5000 ms for the billing init callback and calls
     * checkPurchase before resuming. A timeout exception is caught, so onCreate's await continues
     * either way.
     */
    val initBillingDeferred = CoroutineScope(Dispatchers.IO).async {
        try {
            withTimeout(5000L) {
                suspendCancellableCoroutine<Boolean> { continuation ->
                    AppPurchase.getInstance().setBillingListener(object : BillingListener {
                        override fun onInitBillingFinished(responseCode: Int) {
                            checkPurchase()
                            continuation.safeResume(true)
                        }
                    })
                }
            }
        } catch (e: TimeoutCancellationException) {
            e.printStackTrace()
        }
    }

    /**
     * Lazy. With SAME_TIME it is started right after consent. Otherwise the await in onCreate
     * starts it after remote config and billing are ready, so ad types and purchase state reflect
     * the fetched values. Its value is the full-screen ad, or null.
     */
    val loadSplashFullScreenDeferred =
        lifecycleScope.async<AdFullScreenResult?>(Dispatchers.Main, CoroutineStart.LAZY) {
            loadAnotherAd()
            loadBannerSplash()
            loadAdFullScreen()
        }

    /**
     * Lazy, and started by the first await in onCreate, so consent is requested before any ad
     * loads. The boolean it resumes with is not used there.
     */
    val checkConsentManager = lifecycleScope.async(Dispatchers.Main, CoroutineStart.LAZY) {
        Log.d("FirstOpenSDK", "Start check consent manager")
        suspendCancellableCoroutine<Boolean> { continuation ->
            AdsConsentManager(this@FOCoreSplashActivity).requestUMP(object : UMPResultListener {
                override fun onCheckUMPSuccess(isSuccess: Boolean) {
                    Log.d("FirstOpenSDK", "Check consent manager successfully with isSuccess:$isSuccess")
                    continuation.safeResume(isSuccess)
                }
            })
        }
    }

    open suspend fun onHandleAppAction() {}

    open fun afterFetchRemote() {
    }

    /**
     * Returning false leaves the loaded ad in adFullScreenResult without showing it. The subclass
     * must then call showAdFullScreen or checkShowSubScreen itself.
     */
    open fun autoShowSplashFullScreenTypeWhenReady(): Boolean {
        return true
    }

    /**
     * Only SAME_TIME changes behaviour; any other value defers ad loading until after the remote
     * config fetch and billing init.
     */
    open val splashLoadAdWithRemoteConfig: SplashLoadAdType
        get() = SplashLoadAdType.ALTERNATE

    abstract fun handleRemoteConfig(remoteConfig: FirebaseRemoteConfig)

    abstract fun getSplashFullScreenType(): SplashAdFullScreenType

    abstract fun getSplashBannerType(): SplashAdBannerType

    abstract fun getBannerAdView(): FrameLayout?

    open fun loadAnotherAd() {

    }

    open fun onAdBannerRequest() {

    }

    open fun onAdBannerLoaded() {
    }

    open fun onAdBannerFailedToShow() {

    }

    open fun onAdFullScreenLoaded() {

    }

    open fun onAdFullScreenFailedToLoad() {

    }

    open fun onAdFullScreenClick() {

    }

    open fun onAdFullScreenImpression() {

    }

    open fun onAdFullScreenClose() {

    }

    /**
     * Passed as onNextAction to every show call in this class. It is also called after a purchase
     * and for unrecognised paywall sources.
     */
    abstract fun onAdFullScreenNextAction()

    /**
     * Handles the paywall's continue and close events alike. "splash_inter" is the source
     * checkShowSubScreen gives the paywall, so leaving it resumes the stored full-screen ad. Two
     * other sources open other screens, and anything else goes straight to the next action.
     */
    private fun continueWithAd(source: String) {
        when (source) {
            "splash_inter" -> {
                lifecycleScope.launch {
                    showAdFullScreen(
                        onAdClick = {
                            onAdFullScreenClick()
                        },
                        onAdImpression = {
                            onAdFullScreenImpression()
                        },
                        onNextAction = {
                            onAdFullScreenNextAction()
                        },
                        onAdClose = {
                            onAdFullScreenClose()
                        }
                    )
                }
            }

            "inter_lfo" -> {
                openLFO()
            }

            "after_inter_old" -> {
                // Passes this activity's intent extras on to the main screen.
                VslTemplate4FirstOpenSDK.startMain(this, intent.extras)
            }

            else -> {
                onAdFullScreenNextAction()
            }
        }
    }

    open fun openLFO() {
    }

    /**
     * Returns null, meaning nothing to show, in these cases: the user has purchased, the external
     * flow already completed the tutorial, the type is NoAd, or a loader returns null.
     */
    private suspend fun loadAdFullScreen(): AdFullScreenResult? {
        val splashAdFullScreenType = getSplashFullScreenType()
        // The type is read before this check, so the subclass getter runs even for purchasers.
        if (AppPurchase.getInstance().isPurchased) return null
        val prefsManager = VslTemplate4PrefsManager.instance
        if ((prefsManager.isFromExternalFlow && prefsManager.isCompletedTutorialFlow) || splashAdFullScreenType is SplashAdFullScreenType.NoAd) {
            // Skip load any ads
            return null
        }
        return when (splashAdFullScreenType) {
            is SplashAdFullScreenType.InterstitialAd -> {
                measureTimedValue {
                    InterstitialAdManager.loadInterstitialAd(
                        this,
                        splashAdFullScreenType.adUnitId
                    )?.let { AdFullScreenResult.InterstitialAd(it) }
                }.also {
                    Log.d(
                        "FirstOpenSDK",
                        "loadInterstitialAd complete in ${it.duration}"
                    )
                }.value
            }

            is SplashAdFullScreenType.AppOpenAd -> {
                measureTimedValue {
                    AppOpenAdManager.loadAppOpenAd(
                        this,
                        splashAdFullScreenType.adUnitId
                    )?.let { AdFullScreenResult.AppOpenAd(it) }
                }.also {
                    Log.d(
                        "FirstOpenSDK",
                        "loadAppOpenAd complete with result:$it in ${it.duration}"
                    )
                }.value
            }

            is SplashAdFullScreenType.NativeAd -> {
                measureTimedValue {
                    // A missing native config returns null from loadAdFullScreen itself, because
                    // measureTimedValue is inline, so the timing log is skipped.
                    val nativeAdConfig = VslTemplate4FirstOpenSDK.configTemplate.splashConfig.nativeAdFullScreenConfig
                        ?: return null
                    val nativeLayoutFullSrc = nativeAdConfig.getLayoutId()
                    NativeSplashFullScreenUtils.loadNativeAdFullScreen(
                        this,
                        splashAdFullScreenType.adUnitId,
                        nativeLayoutFullSrc,
                    )?.let {
                        AdFullScreenResult.NativeAd(it)
                    }
                }.also {
                    Log.d("FirstOpenSDK", "loadAppOpenAd complete with result:$it in ${it.duration}")
                }.value
            }

            else -> {
                null
            }
        }
    }

    /**
     * Presents whatever is stored in adFullScreenResult. Purchasers and a null result go straight
     * to onNextAction. Interstitial and app-open ads are handed to their managers with all four
     * callbacks.
     */
    internal suspend fun showAdFullScreen(
        onAdClick: () -> Unit = {},
        onAdImpression: () -> Unit = {},
        onNextAction: () -> Unit,
        onAdClose: () -> Unit = {}
    ) {
        if (AppPurchase.getInstance().isPurchased) {
            onNextAction()
            return
        }
        when (val adFullScreenResult = this.adFullScreenResult) {
            is AdFullScreenResult.InterstitialAd -> {
                InterstitialAdManager.showInterstitialAd(
                    this,
                    adFullScreenResult.interstitialResult,
                    onAdClicked = onAdClick,
                    onAdImpression = onAdImpression,
                    onNextAction = onNextAction,
                    onAdClose = onAdClose
                )
                Log.d("FirstOpenSDK", "showInterstitialAd")
            }

            is AdFullScreenResult.AppOpenAd -> {
                AppOpenAdManager.showAppOpenAd(
                    this,
                    adFullScreenResult.appOpenResult,
                    onAdClick = onAdClick,
                    onAdImpression = onAdImpression,
                    onNextAction = onNextAction,
                    onAdClose = onAdClose
                )
                Log.d("FirstOpenSDK", "showAppOpenAd")
            }

            is AdFullScreenResult.NativeAd -> {
                // The native ad is not passed in the intent. This activity is replaced by the
                // native full-screen screen, and none of the callbacks given here run.
                val intent = Intent(this, VslNativeSplashFullScrActivity::class.java)
                startActivity(intent)
                finish()
            }

            null -> {
                onNextAction()
            }
        }
    }

    /**
     * Chooses between the ad and the paywall. With the tutorial completed, the ad is shown unless
     * the user came from the external flow. Otherwise, if the paywall placement includes
     * "splash_inter" and the user has not purchased, the paywall opens instead. Its close or
     * continue comes back through continueWithAd("splash_inter") and then shows the ad.
     */
    internal suspend fun checkShowSubScreen(
        onAdClick: () -> Unit = {},
        onAdImpression: () -> Unit = {},
        onNextAction: () -> Unit,
        onAdClose: () -> Unit = {}
    ) {
        val prefsManager = VslTemplate4PrefsManager.instance
        val isFromExternalFlow = prefsManager.isFromExternalFlow
        if (prefsManager.isCompletedTutorialFlow) {
            if (!isFromExternalFlow) {
                showAdFullScreen(
                    onAdClick,
                    onAdImpression,
                    onNextAction,
                    onAdClose
                )
            } else {
                onNextAction()
            }
        } else {
            if (!VslBillingUtils.getPayWallPlacement()
                    .contains("splash_inter") || AppPurchase.getInstance().isPurchased
            ) {
                showAdFullScreen(
                    onAdClick,
                    onAdImpression,
                    onNextAction,
                    onAdClose
                )
            } else {
                VslBillingActivity.start(this, "splash_inter")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Reference point for the minimum splash time. It is taken before consent, so the
            // consent, remote config and billing waits all count toward the 3000 ms.
            val timePreAd = System.currentTimeMillis()
            // check consent manager
            checkConsentManager.await()
            // load ads
            if (splashLoadAdWithRemoteConfig == SplashLoadAdType.SAME_TIME) {
                loadSplashFullScreenDeferred.start()
            }
            // fetch remote config
            fetchRemoteDeferred.await()
            afterFetchRemote()
            // load billing
            initBillingDeferred.await()

            onHandleAppAction()
            // Starts the lazy ad load here unless SAME_TIME already did.
            adFullScreenResult = loadSplashFullScreenDeferred.await()
            if (adFullScreenResult == null) {
                onAdFullScreenFailedToLoad()
            } else {
                onAdFullScreenLoaded()
            }
            // With no ad, the coroutine stops here without calling onAdFullScreenNextAction, so
            // moving on is left to the onAdFullScreenFailedToLoad override.
            if (adFullScreenResult == null) return@launch

            if(!autoShowSplashFullScreenTypeWhenReady()) return@launch

            // Remaining time up to the minimum. Elapsed 1200 ms gives 1800 ms; elapsed 4000 ms
            // gives -1000, coerced to 0. The 3000 ms cap only matters if the clock moved backwards
            // and elapsed came out negative.
            val timeDelay =
                (MAX_TIME_SPLASH_AWAIT - (System.currentTimeMillis() - timePreAd)).coerceAtLeast(0L)
            val timeAwait = timeDelay.coerceAtMost(MAX_TIME_SPLASH_AWAIT)
            delay(timeAwait)

            checkShowSubScreen(
                onAdClick = {
                    onAdFullScreenClick()
                },
                onAdImpression = {
                    onAdFullScreenImpression()
                },
                onNextAction = {
                    onAdFullScreenNextAction()
                },
                onAdClose = {
                    onAdFullScreenClose()
                }
            )
        }
        // Registered in onCreate so paywall events reach this activity, including those from the
        // paywall opened by checkShowSubScreen. A purchase skips the ad and goes to the next
        // action.
        VslBillingSDK.setBillingListener(object : VslBillingListener {
            override fun onPurchaseSuccess(source: String) {
                onAdFullScreenNextAction()
            }

            override fun onContinueWithAd(source: String) {
                continueWithAd(source)
            }

            override fun onClose(source: String) {
                continueWithAd(source)
            }
        })
    }

    /**
     * Runs inside the ad-loading coroutine. Purchasers get onAdBannerFailedToShow. If there is no
     * banner helper, or getBannerAdView returns null, nothing is requested and no banner hook
     * fires.
     */
    private fun loadBannerSplash() {
        if (!AppPurchase.getInstance().isPurchased) {
            bannerSplashHelper?.let { bannerSplashHelper ->
                getBannerAdView()?.let { bannerContentView ->
                    val eventCallback = object : AdEventCallback() {

                        override fun onAdLoaded() {
                            super.onAdLoaded()
                            onAdBannerLoaded()
                        }

                        override fun onAdFailedToShow(adError: ApAdError) {
                            onAdBannerFailedToShow()
                        }
                    }
                    // Container and listener are set before requestAds so both are in place when
                    // the request is made. onAdBannerRequest fires right after requesting, not
                    // when the load completes.
                    bannerSplashHelper.setBannerContentView(bannerContentView)
                    Log.d("FirstOpenSDK", "Start load ad splash")
                    bannerSplashHelper.registerAdListener(eventCallback)
                    bannerSplashHelper.requestAds(BannerAdParam.Request.create())
                    onAdBannerRequest()
                }
            }
        } else {
            onAdBannerFailedToShow()
        }
    }

    open fun checkPurchase() {

    }

    /**
     * The three kinds of loaded full-screen ad, which showAdFullScreen switches on; a null
     * adFullScreenResult stands for no ad.
     */
    sealed interface AdFullScreenResult {
        data class InterstitialAd(val interstitialResult: ApInterstitialAd) : AdFullScreenResult
        data class AppOpenAd(val appOpenResult: AppOpenResult) : AdFullScreenResult
        data class NativeAd(val nativeAd: ApNativeAd) : AdFullScreenResult
    }
}
