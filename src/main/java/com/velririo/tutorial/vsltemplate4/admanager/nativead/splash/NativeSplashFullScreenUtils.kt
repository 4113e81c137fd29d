/*
 * Loads a full-screen splash native ad by trying three ad unit ids in priority order, using a
 * keyed preload for each. getNativeFullScreenSplash checks that exactly three ids are configured
 * and turns them into an AdUnitId. loadNativeAdFullScreen then, within a 60-second timeout, tries
 * the high and medium units when their remote flags are on, and falls back to the low unit.
 * currentKeyPreload is shared state that holds the key of the most recently started preload.
 */
package com.velririo.tutorial.vsltemplate4.admanager.nativead.splash

import android.content.Context
import com.velririo.ads.ads.wrapper.ApNativeAd
import com.velririo.ads.helper.adnative.NativeAdConfig
import com.velririo.ads.helper.adnative.params.NativeResult
import com.velririo.ads.helper.adnative.preload.NativeAdPreload
import com.velririo.ads.helper.adnative.strategy.NativeLoadSingleStrategy
import com.velririo.tutorial.core.ads.AdUnitId
import com.velririo.tutorial.core.ads.NativeFactory
import com.velririo.tutorial.utils.AdUtils
import com.velririo.tutorial.vsltemplate4.VslTemplate4FirstOpenSDK
import com.velririo.tutorial.vsltemplate4.data.remoteconfig.vslTemplate4RemoteConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import androidx.appcompat.app.AppCompatActivity

object NativeSplashFullScreenUtils {
    /**
     * Starts as the high key, and each waterfall step overwrites it before that step preloads.
     */
    var currentKeyPreload = KEY_106_SPL_O_NATIVE_HIGH

    private const val KEY_106_SPL_O_NATIVE = "106_SPL_O_NATIVE"
    private const val KEY_106_SPL_O_NATIVE_HIGH = "106_SPL_O_NATIVE_HIGH"
    private const val KEY_106_SPL_O_NATIVE_HIGH_1 = "106_SPL_O_NATIVE_HIGH_1"

    /**
     * 60000 ms is 60 seconds; on expiry withTimeout throws TimeoutCancellationException instead of
     * returning null.
     */
    private val LOAD_AD_TIMEOUT = 60000L

    private fun getNativeSplashFullScrConfig(adUnitId: String): NativeAdConfig? {
        if (!vslTemplate4RemoteConfig.splashNativeFullScr) return null
        val nativeAdFullScreenConfig =
            VslTemplate4FirstOpenSDK.configTemplate.splashConfig.nativeAdFullScreenConfig ?: return null
        return NativeFactory.createNativeConfig(
            AdUnitId.AdUnitIdSingle(adUnitId),
            vslTemplate4RemoteConfig.splashNativeFullScr,
            true, nativeAdFullScreenConfig.getLayoutId()
        )
    }

    private suspend fun loadTripleNativeId(
        activity: AppCompatActivity,
        adUnitIdHigh: String,
        adUnitIdMedium: String,
        adUnitIdLow: String,
        layoutId: Int,
    ): ApNativeAd? {
        // Each flagged tier runs only when its flag is on, and a null result falls through to the
        // next tier.
        if (vslTemplate4RemoteConfig.splashNativeFullScrHigh) {
            currentKeyPreload = KEY_106_SPL_O_NATIVE_HIGH
            preloadNative(KEY_106_SPL_O_NATIVE_HIGH, activity, adUnitIdHigh, layoutId)?.let {
                return it
            }
        }

        if (vslTemplate4RemoteConfig.splashNativeFullScrHigh1) {
            currentKeyPreload = KEY_106_SPL_O_NATIVE_HIGH_1
            preloadNative(KEY_106_SPL_O_NATIVE_HIGH_1, activity, adUnitIdMedium, layoutId)?.let {
                return it
            }
        }
        // The low tier has no flag, so it runs whenever the earlier tiers are off or return null.
        currentKeyPreload = KEY_106_SPL_O_NATIVE
        return preloadNative(KEY_106_SPL_O_NATIVE, activity, adUnitIdLow, layoutId)
    }


    private suspend fun preloadNative(
        key: String,
        activity: Context,
        adUnitId: String,
        layoutId: Int,
    ): ApNativeAd? {
        NativeAdPreload.getInstance().preloadWithKey(key, activity, NativeLoadSingleStrategy(adUnitId, layoutId))
        // Short pause so the preload executor is registered before it is looked up
        delay(100)
        // If no executor is registered under the key, or it yields no result, the method returns
        // null.
        val nativeAdLoader =
            (NativeAdPreload.getInstance().getPreloadExecutorByKey(key) ?: return null).getOrAwaitAdNative()
                ?: return null
        return (nativeAdLoader as NativeResult.Loaded).nativeAd
    }

    fun getNativeFullScreenSplash(): AdUnitId {
        // Throws IllegalStateException unless the full-screen config exists and holds exactly
        // three ids.
        if (VslTemplate4FirstOpenSDK.configTemplate.splashConfig.nativeAdFullScreenConfig?.nativeAdIds?.size != 3) {
            error("[SplashConfig] Please ensure to provide a total of 3 ad units for nativeAd")
        }
        val listNativeAdIdTriple = mutableListOf<String>()
        VslTemplate4FirstOpenSDK.configTemplate.splashConfig.nativeAdFullScreenConfig?.nativeAdIds?.let {
            listNativeAdIdTriple.addAll(it)
        }
        // The three ids are passed in their configured order; loadNativeAdFullScreen only loads
        // when it receives an AdUnitIdTriple.
        return AdUtils.createAdUnitId(*listNativeAdIdTriple.toTypedArray())
    }

    suspend fun loadNativeAdFullScreen(
        activity: AppCompatActivity,
        adUnitId: AdUnitId,
        layoutId: Int,
    ): ApNativeAd? = withTimeout(LOAD_AD_TIMEOUT) {
        // Any AdUnitId other than AdUnitIdTriple returns null without loading anything.
        when (adUnitId) {
            is AdUnitId.AdUnitIdTriple -> loadTripleNativeId(
                activity,
                adUnitId.adUnitIdHighPriority,
                adUnitId.adUnitIdMediumPriority,
                adUnitId.adUnitIdLowPriority,
                layoutId,
            )

            else -> null
        }
    }

}
