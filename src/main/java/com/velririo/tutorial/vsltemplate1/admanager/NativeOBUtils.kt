/*
 * Decides which onboarding native ads to preload, and reports whether full-screen native ads are
 * switched on by remote config or already have a preload registered. Per-page content ads take
 * their ad IDs from the onboarding config template and a layout picked from remote values.
 * Full-screen ads walk a chain of PreloadManager keys, where a later key is requested only while
 * earlier keys hold no buffered ad. All loading and buffering goes through the shared
 * NativeAdPreload singleton, so the state lives there under those keys.
 */
package com.velririo.tutorial.vsltemplate1.admanager

import android.app.Activity
import com.velririo.ads.helper.adnative.params.NativeResult
import com.velririo.ads.helper.adnative.preload.NativeAdPreload
import com.velririo.tutorial.core.ads.config.NativeConfig
import com.velririo.tutorial.core.ads.preloadFO
import com.velririo.tutorial.vsltemplate1.VslFirstOpenSDK
import com.velririo.tutorial.vsltemplate1.data.remoteconfig.vslRemoteFirstOpen
import com.velririo.tutorial.vsltemplatecore.config.NativeAdConfig
import com.velririo.tutorial.vsltemplatecore.config.OnboardingConfig

object NativeOBUtils {

    /**
     * Asks NativeAdPreload whether a preload is available for the key; the ready check below
     * instead looks at whether the key's buffer already holds ads.
     */
    private fun isPreloadFullScr2FloorExecuted(preloadKey: String) =
        NativeAdPreload.getInstance().isPreloadAvailable(preloadKey)

    private fun isPreloadFullScr2FloorReady(preloadKey: String): Boolean {
        // A key counts as ready only when its buffer is non-empty.
        val list = NativeAdPreload.getInstance().getNativeAdBuffer(preloadKey)
        return list.isNotEmpty()
    }

    /**
     * Get layout ID of native ad by index of onboarding
     */
    fun getLayoutNativeAdIdByIndex(index: Int) =
        (VslFirstOpenSDK.configTemplate.onboardingConfig.listOnboarding[index] as OnboardingConfig.IOnboardingData).nativeAdConfig.run {
            // The index must be within listOnboarding and its entry must be an IOnboardingData, or
            // the lookup or cast throws; indexes 0, 1 and 3 pass the remote layout for pages 1, 2
            // and 4, while index 2 and anything from 4 up use the config's default layout.
            when (index) {
                0 -> getLayoutId(vslRemoteFirstOpen.ob1LayoutNativeAd)
                1 -> getLayoutId(vslRemoteFirstOpen.ob2LayoutNativeAd)
                3 -> getLayoutId(vslRemoteFirstOpen.ob4LayoutNativeAd)
                else -> getLayoutId()
            }
        }

    /**
     * Kiểm tra tài nguyên linh hoạt toàn màn hình có bật ?
     */
    val isEnableNativeFullScreenHigh: Boolean
        get() = (vslRemoteFirstOpen.obShowNativeHighOBFullScr ||
                vslRemoteFirstOpen.obShowNativeHighOBFullScr1 ||
                vslRemoteFirstOpen.obShowNativeHighOBFullScr2)

    /**
     * Kiểm tra tài nguyên linh hoạt toàn màn hình có bật ?
     */
    val isEnableNativeFullScreen: Boolean
        get() = (isEnableNativeFullScreenHigh || vslRemoteFirstOpen.obShowNativeAllPriceOBFullScr)

    /**
     * Kiểm tra native preload full screen có sẵn không.
     */
    val isNativeFullScreenPreloadAvailable: Boolean
        get() = isPreloadFullScr2FloorExecuted( PreloadManager.PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR ) ||
                isPreloadFullScr2FloorExecuted( PreloadManager.PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1 ) ||
                isPreloadFullScr2FloorExecuted( PreloadManager.PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2 ) ||
                isPreloadFullScr2FloorExecuted( PreloadManager.PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE )

    /**
     * Chọn giá và vị trí để preload theo yêu cầu
     */
    fun preloadNativeContentByIndex(activity: Activity, index: Int) {
        val nativeAdConfig: NativeAdConfig = (VslFirstOpenSDK.configTemplate.onboardingConfig.listOnboarding[index] as OnboardingConfig.IOnboardingData).nativeAdConfig
        // An empty ad ID list yields a null config, which is still handed to preloadFO.
        val nativeConfig: NativeConfig? = if (nativeAdConfig.nativeAdIds.isEmpty()) null else NativeOBConfig.getNativeConfigOBContentByIndex(index, nativeAdConfig.nativeAdIds, getLayoutNativeAdIdByIndex(index))
        NativeAdPreload.getInstance().preloadFO(activity, nativeConfig)
    }

    /**
     * Preload với giá 2 sàn
     */
    fun preloadNativeFullScr2Floor(activity: Activity) {
        // First full-screen key in the chain, requested without any check.
        NativeAdPreload.getInstance().preloadFO(activity, NativeOBConfig.getNativeConfigOBFullScreenPreload(PreloadManager.PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR))
    }

    /**
     * Preload với giá 2 sàn _1
     */
    fun preloadNativeFullScr2Floor1(activity: Activity) {
        val isPreloadReady = isPreloadFullScr2FloorReady(PreloadManager.PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR)
        // The _1 key is requested only when the first key's buffer is empty.
        if (!isPreloadReady) {
            NativeAdPreload.getInstance().preloadFO(activity, NativeOBConfig.getNativeConfigOBFullScreenPreload(PreloadManager.PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1))
        }
    }

    /**
     * Preload với giá 2 sàn _2
     */
    private fun preloadNativeFullScr2Floor2(activity: Activity) {
        NativeAdPreload.getInstance().preloadFO(activity, NativeOBConfig.getNativeConfigOBFullScreenPreload(PreloadManager.PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2))
    }

    /**
     * Preload với giá all
     */
    private fun preloadNativeFullScrAllPrice(activity: Activity) {
        NativeAdPreload.getInstance().preloadFO(activity, NativeOBConfig.getNativeConfigOBFullScreenPreload(PreloadManager.PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE))
    }

    /**
     * preload full screen at OB2
     */
    suspend fun preloadNativeFullScrAtOB2(activity: Activity) {
        // Both earlier keys are checked because either one already holding an ad makes further
        // full-screen preloads unnecessary.
        val isPreload2FloorReady = isPreloadFullScr2FloorReady(PreloadManager.PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR)
        val isPreload2FloorReady1 = isPreloadFullScr2FloorReady(PreloadManager.PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1)

        if (isPreload2FloorReady || isPreload2FloorReady1) return

        // Example: all-price on and high2 off preloads the all-price key; high2 on and all-price
        // off preloads 2FLOOR_2; both on tries 2FLOOR_2 first; both off matches no branch and
        // preloads nothing.
        when {
            //preload Native FullScr AllPrice
            vslRemoteFirstOpen.obShowNativeAllPriceOBFullScr && !vslRemoteFirstOpen.obShowNativeHighOBFullScr2 -> preloadNativeFullScrAllPrice( activity )

            //full screen 2 floor
            vslRemoteFirstOpen.obShowNativeHighOBFullScr2 && !vslRemoteFirstOpen.obShowNativeAllPriceOBFullScr -> preloadNativeFullScr2Floor2( activity )

            //preload 2 floor, Last Option : preload all_price
            vslRemoteFirstOpen.obShowNativeAllPriceOBFullScr && vslRemoteFirstOpen.obShowNativeHighOBFullScr2 -> {
                preloadNativeFullScr2Floor2( activity )
                // Suspends until the 2FLOOR_2 request settles, so the fallback decision is made on
                // its actual outcome.
                val nativeAdResult = NativeAdPreload.getInstance().getOrAwaitAdNative( PreloadManager.PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2 )
                // Falls back to the all-price key when the result is not Loaded or carries no ad.
                if ((nativeAdResult !is NativeResult.Loaded) || nativeAdResult.nativeAd == null) preloadNativeFullScrAllPrice( activity )
            }
        }
    }
}
