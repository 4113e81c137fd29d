/*
 * Builds the native-ad settings for the two question screens by combining the template's question
 * config with remote-config flags. Each getter casts the shared template config to
 * VslTemplate2Config, so it throws if that config is another type. It then picks ad IDs, a layout,
 * a preload key and a show flag for its screen.
 */
package com.velririo.tutorial.vsltemplate2.admanager

import com.velririo.tutorial.core.ads.config.NativeConfig
import com.velririo.tutorial.utils.AdUtils
import com.velririo.tutorial.vsltemplate2.VslTemplate2Config
import com.velririo.tutorial.vsltemplate2.VslTemplate2FirstOpenSDK
import com.velririo.tutorial.vsltemplate2.data.remoteconfig.vslTemplate2RemoteConfig

object NativeQuestionConfig {
    fun getAdQuestion1Config(): NativeConfig {
        val nativeAd1 =
            (VslTemplate2FirstOpenSDK.configTemplate as VslTemplate2Config).questionConfig.getNativeAd1()
        // When the high flag is on, every configured ID is passed in order; otherwise only the
        // element at index 1 is used. For example, IDs [a, b] with the flag off give just b. A
        // list with fewer than two IDs fails here.
        val adIds =
            if (vslTemplate2RemoteConfig.questionShowNativeHighQuestion1) nativeAd1.nativeAdIds.toTypedArray() else arrayOf(
                nativeAd1.nativeAdIds[1]
            )
        // Preloading is always enabled. The preload key ties this config to the matching preload
        // entry, and canShowAd comes from its own remote flag.
        return NativeConfig(
            adUnitId = AdUtils.createAdUnitId(*adIds),
            layoutId = nativeAd1.getLayoutId(vslTemplate2RemoteConfig.question1LayoutNativeAd),
            canPreloadAd = true,
            preloadKey = PreloadManager.PRELOAD_KEY_NATIVE_QUESTION_1,
            canShowAd = vslTemplate2RemoteConfig.questionShowNativeQuestion1
        )
    }

    fun getAdQuestion2Config(): NativeConfig {
        val nativeAd2 =
            (VslTemplate2FirstOpenSDK.configTemplate as VslTemplate2Config).questionConfig.getNativeAd2()
        // This follows the same rule as question 1 but reads question 2's flags, so a list of IDs
        // with fewer than two entries fails the same way.
        val adIds =
            if (vslTemplate2RemoteConfig.questionShowNativeHighQuestion2) nativeAd2.nativeAdIds.toTypedArray() else arrayOf(
                nativeAd2.nativeAdIds[1]
            )
        return NativeConfig(
            adUnitId = AdUtils.createAdUnitId(*adIds),
            layoutId = nativeAd2.getLayoutId(vslTemplate2RemoteConfig.question2LayoutNativeAd),
            canPreloadAd = true,
            preloadKey = PreloadManager.PRELOAD_KEY_NATIVE_QUESTION_2,
            canShowAd = vslTemplate2RemoteConfig.questionShowNativeQuestion2
        )
    }

}
