/*
 * Registers a listener on the helper so that each native ad it loads with video content gets a
 * video lifecycle callback. When that video ends, the helper requests a new ad. Ads that have no
 * AdMob native ad, or no video content, are left alone.
 */
package com.velririo.ads.helper.adnative.usecase.ext

import com.google.android.gms.ads.VideoController
import com.velririo.ads.ads.AdEventCallback
import com.velririo.ads.ads.wrapper.ApNativeAd
import com.velririo.ads.helper.adnative.NativeAdHelper
import com.velririo.ads.helper.adnative.params.NativeAdParam
import com.velririo.ads.helper.extension.AdDebugLogger

/** When the video of a loaded native ad ends, a new ad is requested in its place. */
fun NativeAdHelper.applyReloadWhenEndVideoUseCase() {
    registerAdListener(object : AdEventCallback() {
        override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
            super.onNativeAdLoaded(nativeAd)
            val mediaContent = nativeAd.admobNativeAd?.mediaContent ?: return
            if (!mediaContent.hasVideoContent()) return
            // Setting this replaces any lifecycle callbacks that were already set on this video
            // controller.
            mediaContent.videoController.videoLifecycleCallbacks = object : VideoController.VideoLifecycleCallbacks() {
                override fun onVideoEnd() {
                    super.onVideoEnd()
                    AdDebugLogger.log("Reload", "NativeReloadWhenEndVideo")
                    requestAds(NativeAdParam.Request.CreateRequest)
                }
            }
        }
    })
}
