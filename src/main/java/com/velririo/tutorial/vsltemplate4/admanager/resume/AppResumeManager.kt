/*
 * Loads and shows resume ads of one of three kinds that remote configuration picks per call: app
 * open, interstitial or native full screen. loadAds checks state and network, waits an optional
 * remote delay, then preloads the chosen kind. showAds later dispatches to the matching show
 * method, which shows only an ad that is already cached. Every show path sets isAdShowing and
 * hasShownAdInCurrentCycle before showing and clears them on dismiss or failure. The native full
 * screen path instead runs through an activity-result launcher, whose callback restores the flags
 * and runs the stored close callback.
 */
package com.velririo.tutorial.vsltemplate4.admanager.resume

import android.util.Log

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.velririo.ads.ads.AdEventCallback
import com.velririo.ads.ads.appopenad.AppOpenListener
import com.velririo.ads.ads.appopenad.AppOpenResult
import com.velririo.ads.ads.wrapper.ApAdError
import com.velririo.ads.billing.AppPurchase
import com.velririo.ads.helper.adnative.preload.NativeAdPreload
import com.velririo.ads.helper.adnative.strategy.NativeLoadHighFloorAlternateStrategy
import com.velririo.ads.helper.adnative.strategy.NativeLoadSingleStrategy
import com.velririo.ads.helper.adnative.strategy.NativeLoadStrategy
import com.velririo.tutorial.core.ads.nativefullscreen.NativeFullScreenActivity
import com.velririo.ads.network.NetworkUtil
import com.velririo.tutorial.vsltemplate4.VslTemplate4FirstOpenSDK
import com.velririo.tutorial.vsltemplate4.data.remoteconfig.VslTemplate4RemoteFirstOpenConfiguration

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AppResumeManager(private val activity: AppCompatActivity) {

    companion object {
        private const val TAG = "AppResumeManager"
        private const val NATIVE_FULL_LAUNCHER_KEY = "vsl_app_resume_native_full"
        /**
         * Shared by every instance through the companion object: while true, showAds returns at
         * once, and each loadAds call that passes its checks sets it back to false.
         */
        var disableShowAdImmediate = false
    }
    private val appResumeConfig: AppResumeConfig
        get() = VslTemplate4FirstOpenSDK.configTemplate.appResumeConfig

    /**
     * Also written from outside by AppResumeLifecycleHelper.setInlineAdShowing, so an inline ad
     * blocks both loading and showing here.
     */
    var isAdShowing: Boolean = false
    /**
     * Blocks loadAds while set. If it is still set when showAds runs, that call clears it and
     * shows nothing, which skips exactly one show.
     */
    private var hasShownAdInCurrentCycle = false
    /**
     * Holds the caller's close callback between the launch of the native full screen activity and
     * its result.
     */
    private var pendingNativeAdClose: (() -> Unit)? = null

    // Launcher được tạo một lần và tái sử dụng qua lifecycle của activity.
    private val nativeFullLauncher =
        activity.activityResultRegistry.register(
            NATIVE_FULL_LAUNCHER_KEY,
            ActivityResultContracts.StartActivityForResult(),
        ) {
            // The field is cleared before the callback runs, so a new show started from inside
            // onClose keeps its own stored callback.
            val onClose = pendingNativeAdClose
            pendingNativeAdClose = null
            isAdShowing = false
            hasShownAdInCurrentCycle = false
            onClose?.invoke()
        }

    private val appOpenListener = object : AppOpenListener() {
        override fun onAdLoaded(appOpenResult: AppOpenResult) {
            Log.d(TAG, "onAdLoaded: $appOpenResult")
        }

        override fun onAdFailToLoad(message: String) {
            Log.d(TAG, "failed to load open app $message")
        }

        override fun onAdFailToShow(message: String) {
            Log.d(TAG, "failed to show open app $message")
        }
    }

    fun loadAds() {
        // These are cheap checks before the launch; the same state is checked again after the
        // delay.
        if (isAdShowing || hasShownAdInCurrentCycle) return
        if (activity.isFinishing || activity.isDestroyed) return
        if (!NetworkUtil.isOnline(activity)) {
            return
        }
        disableShowAdImmediate = false

        activity.lifecycleScope.launch {
            val adLoadResumeDelay =
                VslTemplate4RemoteFirstOpenConfiguration.loadAdsResumeDelay
            // A configured delay of zero or less starts loading without waiting.
            if (adLoadResumeDelay > 0L) {
                delay(adLoadResumeDelay)
            }
            // Another ad may have begun showing, or the activity may have finished, during the
            // delay.
            if (isAdShowing) return@launch
            if (hasShownAdInCurrentCycle) return@launch
            if (activity.isFinishing || activity.isDestroyed) return@launch
            val appResumeType = VslTemplate4RemoteFirstOpenConfiguration.appResumeType
            when (appResumeType) {
                AppResumeType.AppOpen -> loadAppOpenAd()
                AppResumeType.Inter -> loadInterAd()
                AppResumeType.NativeFull -> loadNativeFullAd()
            }
        }
    }

    private suspend fun loadAppOpenAd() {
        AppOpenAdHelper.safeLoadHighFloorAd(
            activity,
            VslTemplate4RemoteFirstOpenConfiguration.showResumeHigh,
            VslTemplate4RemoteFirstOpenConfiguration.showResume,
            appResumeConfig.appOpenAdIds.highId,
            appResumeConfig.appOpenAdIds.normalId,
            appOpenListener
        )
    }

    private suspend fun loadInterAd() {
        InterstitialAdHelper.loadHighFloorInterAds(
            activity,
            VslTemplate4RemoteFirstOpenConfiguration.showResumeHigh,
            VslTemplate4RemoteFirstOpenConfiguration.showResume,
            appResumeConfig.interAdIds.highId,
            appResumeConfig.interAdIds.normalId,
            object : AdEventCallback() {
                override fun onInterstitialShow() {
                    Log.d(TAG, "inter show")
                }

                override fun onAdFailedToLoad(adId: String?, adError: ApAdError?) {
                    Log.d(TAG, "failed to load inter $adId err: $adError")
                }

                override fun onAdFailedToShow(adError: ApAdError?) {
                    Log.d(TAG, "failed to show inter: $adError")
                }

                override fun onAdLoaded() {
                    Log.d(TAG, "inter ad loaded")
                }
            })
    }

    private fun loadNativeFullAd() {
        if (AppPurchase.getInstance().isPurchased) return
        val nativeAdPreload = NativeAdPreload.instance
        val nativeAdIds = appResumeConfig.nativeAdIds
        val isAdResumeLoaded = nativeAdPreload.getAdNative("NATIVE_AD_RESUME") != null
        // Skips the load when an ad is already cached under the resume key or a preload for that
        // key is running, so no second native ad is requested.
        if (isAdResumeLoaded || nativeAdPreload.isPreloadInProcessByKey("NATIVE_AD_RESUME")) return
        val layout = nativeAdIds.layout
        // The two remote flags choose the ids. With both on, the high and normal ids alternate.
        // With one on, only that id is used. With neither on, the strategy is null and nothing is
        // preloaded.
        val strategy: NativeLoadStrategy? = when {
            VslTemplate4RemoteFirstOpenConfiguration.showResume
                    && VslTemplate4RemoteFirstOpenConfiguration.showResumeHigh -> {
                NativeLoadHighFloorAlternateStrategy(
                    nativeAdIds.adIds.highId,
                    nativeAdIds.adIds.normalId,
                    layout
                )
            }

            VslTemplate4RemoteFirstOpenConfiguration.showResume -> {
                NativeLoadSingleStrategy(
                    nativeAdIds.adIds.normalId,
                    layout
                )
            }

            VslTemplate4RemoteFirstOpenConfiguration.showResumeHigh -> {
                NativeLoadSingleStrategy(
                    nativeAdIds.adIds.highId,
                    layout
                )
            }

            else -> {
                null
            }
        }
        strategy?.let {
            nativeAdPreload.preloadWithKeyIfEmpty(
                "NATIVE_AD_RESUME", activity, it
            )
        }

    }

    fun showAds(onAdClose: () -> Unit = {}) {
        if (disableShowAdImmediate) return
        if (isAdShowing) return
        // A flag still set from an earlier show uses up this call: it is cleared, and the next
        // showAds may show again.
        if (hasShownAdInCurrentCycle) {
            hasShownAdInCurrentCycle = false
            return
        }
        if (activity.isFinishing || activity.isDestroyed) return
        val appResumeType = VslTemplate4RemoteFirstOpenConfiguration.appResumeType
        when (appResumeType) {
            AppResumeType.AppOpen -> showAppOpenAd(onAdClose)
            AppResumeType.Inter -> showInterAd(onAdClose)
            AppResumeType.NativeFull -> showNativeFullAd { onAdClose() }
        }
    }

    private fun showAppOpenAd(onAdClose: () -> Unit) {
        // The id list follows the flags. Both on gives [highId, normalId], one on gives only its
        // id, and both off leaves the list empty, so the method returns.
        val allId: MutableList<String?> = ArrayList(listOf())
        if (VslTemplate4RemoteFirstOpenConfiguration.showResumeHigh
            && VslTemplate4RemoteFirstOpenConfiguration.showResume
        ) {
            allId.add(appResumeConfig.appOpenAdIds.highId)
            allId.add(appResumeConfig.appOpenAdIds.normalId)
        } else if (VslTemplate4RemoteFirstOpenConfiguration.showResumeHigh) {
            allId.add(appResumeConfig.appOpenAdIds.highId)
        } else if (VslTemplate4RemoteFirstOpenConfiguration.showResume) {
            allId.add(appResumeConfig.appOpenAdIds.normalId)
        }
        if (allId.isEmpty()) return
        // With no cached ad for these ids the method returns, the flags stay unchanged, and
        // onAdClose is never called.
        val currentAd = AppOpenAdHelper.getAdsById(*allId.toTypedArray()) ?: return

        // The flags are set before showing so that loadAds and showAds ignore calls until one of
        // the callbacks below clears them.
        isAdShowing = true
        hasShownAdInCurrentCycle = true
        AppOpenAdHelper.safeShowAppOpenAd(
            activity,
            currentAd,
            onAdImpression = {
                Log.d(TAG, "app open ad impression")
            },
            onAdFailedToShow = {
                isAdShowing = false
                hasShownAdInCurrentCycle = false
            },
            onAdDismiss = {
                isAdShowing = false
                hasShownAdInCurrentCycle = false
                onAdClose.invoke()
            }
        )
    }

    private fun showInterAd(onAdClose: () -> Unit) {
        val highId = appResumeConfig.interAdIds.highId
        val normalId = appResumeConfig.interAdIds.normalId
        // Unlike the app open path, both interstitial ids are always checked, whatever the remote
        // flags say.
        val allId = arrayOf<String?>(highId, normalId)
        val interstitialAd = InterstitialAdHelper.getAdsById(*allId)
        if (interstitialAd == null) return
        isAdShowing = true
        hasShownAdInCurrentCycle = true
        // Every outcome clears the flags, but only onAdDismiss calls onAdClose; not-ready and
        // failed shows leave the caller without a close notification.
        InterstitialAdHelper.showInterAds(
            activity,
            highId,
            normalId,
            onAdImpression = {
                Log.d(TAG, "inter ad impression")
            },
            onAdDismiss = {
                isAdShowing = false
                hasShownAdInCurrentCycle = false
                onAdClose.invoke()
            },
            onAdNotReadyToShow = {
                isAdShowing = false
                hasShownAdInCurrentCycle = false
            },
            onAdFailedToShow = {
                isAdShowing = false
                hasShownAdInCurrentCycle = false
                Log.d(TAG, "failed to show inter resume ${it?.message}")
            },
        )

    }

    private fun showNativeFullAd(onAdClose: () -> Unit) {
        if (AppPurchase.getInstance().isPurchased) return
        // Shows only a native ad already preloaded under the key that loadNativeFullAd uses.
        if (NativeAdPreload.instance.getAdNative("NATIVE_AD_RESUME") == null) return
        isAdShowing = true
        hasShownAdInCurrentCycle = true
        // Stored before launch because the launcher's result callback, not this method, runs it
        // when the activity returns.
        pendingNativeAdClose = onAdClose
        try {
            nativeFullLauncher.launch(
                NativeFullScreenActivity.createIntent(
                    context = activity,
                    layoutId = appResumeConfig.nativeAdIds.layout,
                    nativeIdHigh = appResumeConfig.nativeAdIds.adIds.highId,
                    nativeId = appResumeConfig.nativeAdIds.adIds.normalId
                ),
            )
        } catch (e: Exception) {
            // If the launch throws, the state is rolled back and onAdClose runs at once, since no
            // activity result will ever arrive to call it.
            Log.e(TAG, "failed to launch native full ad: " + e.message)
            pendingNativeAdClose = null
            isAdShowing = false
            hasShownAdInCurrentCycle = false
            onAdClose.invoke()
        }
    }
}
