/*
 * Helpers built on the shared NativeAdPreload singleton: they build an AdUnitId variant from the
 * number of ids given, check preload state across several keys, and preload from one of two
 * configs in priority order.
 */
package com.velririo.tutorial.utils

import android.app.Activity
import android.util.Log
import com.velririo.ads.helper.adnative.params.NativeResult
import com.velririo.ads.helper.adnative.preload.NativeAdPreload
import com.velririo.tutorial.core.ads.AdUnitId
import com.velririo.tutorial.core.ads.config.NativeConfig
import com.velririo.tutorial.core.ads.preloadFO

object AdUtils {
    /**
     * Two ids give Double and three give Triple, while none throws. One id, or four or more, give
     * Single with only the first id, so four ids yield Single(adUnitIds[0]).
     */
    fun createAdUnitId(vararg adUnitIds: String): AdUnitId {
        return when (adUnitIds.size) {
            0 -> throw Throwable("No ad unit id provided")
            2 -> AdUnitId.AdUnitIdDouble(adUnitIds[0], adUnitIds[1])
            3 -> AdUnitId.AdUnitIdTriple(adUnitIds[0], adUnitIds[1], adUnitIds[2])
            else -> AdUnitId.AdUnitIdSingle(adUnitIds[0])
        }
    }

    fun isPreloadLoading(vararg keys: String): Boolean {
        val instance = NativeAdPreload.getInstance()
        // True as soon as any key is still preloading.
        return keys.any {
            instance.isPreloadInProcessByKey(it)
        }
    }

    fun isPreloadReady(vararg keys: String): Boolean {
        val instance = NativeAdPreload.getInstance()
        // True if any key already has a buffered ad.
        return keys.any {
            !instance.getNativeAdBuffer(it).isEmpty()
        }
    }

    fun isPreloadFailed(vararg keys: String): Boolean {
        // Counts as failed when no key is ready and none is loading. With no keys both checks are
        // false, so this returns true.
        return !isPreloadReady(*keys) && !isPreloadLoading(*keys)
    }

    /**
     * If only one config may show ads, only that one is preloaded. If both may, the priority
     * config is preloaded and awaited, and the secondary one is preloaded only when no ad came
     * back. If neither may, nothing is preloaded.
     */
    suspend fun preloadNativeWith2PriorityConfigs(
        activity: Activity, priorityConfig: NativeConfig, secondaryConfig: NativeConfig
    ) {


        if (priorityConfig.canShowAd && !secondaryConfig.canShowAd) {
            NativeAdPreload.getInstance().preloadFO(activity, priorityConfig)
        } else if (priorityConfig.canShowAd && secondaryConfig.canShowAd) {
            Log.d(
                "TAG",
                "preloadNativeWith2PriorityConfigs: ${priorityConfig.canShowAd}-${priorityConfig.preloadKey}  ${secondaryConfig.canShowAd}"
            )
            NativeAdPreload.getInstance().preloadFO(activity, priorityConfig)
            // Suspends until the priority key gives a result, so the secondary preload starts only
            // after the priority outcome is known.
            val check =
                NativeAdPreload.getInstance()
                    .getOrAwaitAdNative(priorityConfig.preloadKey) as NativeResult.Loaded?
            if (check?.nativeAd == null) {
                NativeAdPreload.getInstance().preloadFO(activity, secondaryConfig)
            }
        } else if (!priorityConfig.canShowAd && secondaryConfig.canShowAd) {
            NativeAdPreload.getInstance().preloadFO(activity, secondaryConfig)
        }

    }
}
