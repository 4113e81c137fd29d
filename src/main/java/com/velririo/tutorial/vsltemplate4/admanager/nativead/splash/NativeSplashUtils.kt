/*
 * Requests the splash native ad into a given container. It reads NativeSplashConfig, builds a
 * helper bound to the activity and lifecycle owner, attaches the content view, shimmer view and
 * event callback, then sends the request. When the splash config is null it returns null and makes
 * no request.
 */
package com.velririo.tutorial.vsltemplate4.admanager.nativead.splash

import android.app.Activity
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.facebook.shimmer.ShimmerFrameLayout
import com.velririo.ads.ads.AdEventCallback
import com.velririo.ads.helper.adnative.NativeAdHelper
import com.velririo.ads.helper.adnative.params.NativeAdParam
import com.velririo.tutorial.core.ads.NativeFactory

object NativeSplashUtils {

    fun requestNativeAd(
        activity: Activity,
        lifecycle: LifecycleOwner,
        nativeContentView: FrameLayout,
        shimmerFrameLayout: ShimmerFrameLayout,
        callback: AdEventCallback
    ): NativeAdHelper? {
        val nativeSplashConfig = NativeSplashConfig.nativeSplashConfig ?: return null

        val nativeHelper = NativeFactory.createNativeHelper(activity, lifecycle, nativeSplashConfig)

        // The views and listener are attached before requestAds, so they are in place when the
        // request starts.
        nativeHelper.setNativeContentView(nativeContentView)
        nativeHelper.setShimmerLayoutView(shimmerFrameLayout)

        nativeHelper.registerAdListener(callback)

        val nativeAdParam = NativeAdParam.Request.create()
        nativeHelper.requestAds(nativeAdParam)
        return nativeHelper
    }
}
