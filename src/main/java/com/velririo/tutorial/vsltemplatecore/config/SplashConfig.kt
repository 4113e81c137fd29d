/*
 * Splash ad settings: banner and interstitial lists are required; native configs and full-screen
 * layout default to null.
 */
package com.velririo.tutorial.vsltemplatecore.config

import androidx.annotation.LayoutRes

data class SplashConfig(
    val banner: List<String>,
    val nativeAdConfig: NativeAdConfig? = null,
    val interstitialAd: List<String>,
    val nativeAdFullScreenConfig: NativeAdConfig? = null,
    @LayoutRes
    val layoutNativeFullScreen: Int? = null,
)
