/*
 * Turns ad unit ids into native ad configurations and wraps a finished configuration in a
 * NativeAdHelper bound to an activity and a lifecycle owner. A config is built either from an
 * AdUnitId variant or from explicit ids plus a flag, and layoutId is passed unchanged into
 * whichever config is built. The high-floor config comes back through the NativeAdConfig return
 * type, so createNativeHelper accepts either kind.
 */
package com.velririo.tutorial.core.ads

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.velririo.ads.helper.adnative.NativeAdConfig
import com.velririo.ads.helper.adnative.NativeAdHelper
import com.velririo.ads.helper.adnative.highfloor.NativeAdHighFloorConfig

object NativeFactory {
    @JvmStatic
    fun createNativeConfig(
        adUnitId: AdUnitId,
        canShowAd: Boolean,
        canReloadAd: Boolean,
        layoutId: Int,
    ): NativeAdConfig {
        // Only the single and double AdUnitId variants produce a config; any other variant throws
        // a plain Throwable instead of returning.
        return when (adUnitId) {
            is AdUnitId.AdUnitIdSingle -> {
                NativeAdConfig(
                    adUnitId = adUnitId.adUnitId,
                    canShowAd = canShowAd,
                    canReloadAd = canReloadAd,
                    layoutId = layoutId,
                )
            }

            is AdUnitId.AdUnitIdDouble -> {
                // The high priority id fills adUnitIdHighFloor and the low priority id fills
                // adUnitIdNormal.
                NativeAdHighFloorConfig(
                    adUnitIdHighFloor = adUnitId.adUnitIdHighPriority,
                    adUnitIdNormal = adUnitId.adUnitIdLowPriority,
                    canShowAd = canShowAd,
                    canReloadAd = canReloadAd,
                    layoutId = layoutId
                )
            }

            else -> {
                throw Throwable("The ad unit id quantity does not match, please check again!")
            }
        }
    }

    @JvmStatic
    fun createNativeConfig(
        adUnitId: String,
        adUnitIdHighFloor: String,
        adUnitIdAllPrice: String,
        isHighFloor: Boolean,
        canShowAd: Boolean,
        canReloadAd: Boolean,
        layoutId: Int,
    ): NativeAdConfig {
        // When isHighFloor is true, adUnitId is ignored and adUnitIdAllPrice serves as the normal
        // id; when it is false, only adUnitId is read and both high-floor ids are ignored.
        return if (isHighFloor) {
            NativeAdHighFloorConfig(
                adUnitIdHighFloor = adUnitIdHighFloor,
                adUnitIdNormal = adUnitIdAllPrice,
                canShowAd = canShowAd,
                canReloadAd = canReloadAd,
                layoutId = layoutId
            )
        } else {
            NativeAdConfig(
                adUnitId = adUnitId,
                canShowAd = canShowAd,
                canReloadAd = canReloadAd,
                layoutId = layoutId,
            )
        }
    }

    @JvmStatic
    fun createNativeHelper(
        activity: Activity,
        lifecycle: LifecycleOwner,
        nativeAdConfig: NativeAdConfig,
    ): NativeAdHelper {
        // In both branches the helper is built with the same activity, lifecycle and config that
        // were passed in.
        return if (nativeAdConfig is NativeAdHighFloorConfig) {
            NativeAdHelper(activity, lifecycle, nativeAdConfig)
        } else {
            NativeAdHelper(activity, lifecycle, nativeAdConfig)
        }
    }
}
