/*
 * Builds the native ad configs for the two question screens, anew on every read. Each config
 * combines the question ad ids and layout from VslTemplate3Config with switches from
 * vslTemplate3RemoteConfig, and carries its own question preload key.
 */
package com.velririo.tutorial.vsltemplate3.admanager

import com.velririo.tutorial.core.ads.config.NativeConfig
import com.velririo.tutorial.utils.AdUtils
import com.velririo.tutorial.vsltemplate3.VslTemplate3Config
import com.velririo.tutorial.vsltemplate3.VslTemplate3FirstOpenSDK
import com.velririo.tutorial.vsltemplate3.data.remoteconfig.vslTemplate3RemoteConfig

object NativeQuestionConfig {
    /**
     * With the high-floor switch on, every id in nativeAdIds is passed to createAdUnitId. With it
     * off, only the id at position 1 is used, so nativeAdIds needs at least two entries or get(1)
     * throws. configTemplate must be a VslTemplate3Config or the cast throws.
     */
    val adQuestion1Config: NativeConfig
        get() {
            val nativeAdConfig = (VslTemplate3FirstOpenSDK.configTemplate as VslTemplate3Config).questionConfig.nativeAd1
            return NativeConfig(
                AdUtils.createAdUnitId(
                    *if (vslTemplate3RemoteConfig.questionShowNativeHighQuestion1) nativeAdConfig.nativeAdIds.toTypedArray() else arrayOf(nativeAdConfig
                        .nativeAdIds.get(1))
                ),
                nativeAdConfig.getLayoutId(vslTemplate3RemoteConfig.question1LayoutNativeAd),
                canPreloadAd = true,
                preloadKey = PreloadManager.PRELOAD_KEY_NATIVE_QUESTION_1,
                canShowAd = vslTemplate3RemoteConfig.questionShowNativeQuestion1
            )
        }

    /**
     * Same rules as adQuestion1Config, using nativeAd2 and the question 2 switches and key.
     */
    val adQuestion2Config: NativeConfig
        get() {
            val nativeAdConfig = (VslTemplate3FirstOpenSDK.configTemplate as VslTemplate3Config).questionConfig.nativeAd2
            return NativeConfig(
                AdUtils.createAdUnitId(*if (vslTemplate3RemoteConfig.questionShowNativeHighQuestion2) nativeAdConfig.nativeAdIds.toTypedArray() else arrayOf(nativeAdConfig
                    .nativeAdIds.get(1))),
                nativeAdConfig.getLayoutId(vslTemplate3RemoteConfig.question2LayoutNativeAd),
                canPreloadAd = true,
                preloadKey = PreloadManager.PRELOAD_KEY_NATIVE_QUESTION_2,
                canShowAd = vslTemplate3RemoteConfig.questionShowNativeQuestion2
            )
        }
}
