/*
 * Turns ad unit ids into banner configurations and wraps a finished configuration in a
 * BannerAdHelper bound to an activity and a lifecycle owner. Callers build a config first, either
 * from an AdUnitId variant or from explicit ids plus a flag, and then pass it to
 * createBannerHelper. The high-floor configuration is returned through the BannerAdConfig return
 * type, so callers get one type whichever path is taken.
 */
package com.velririo.tutorial.core.ads

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.velririo.ads.helper.banner.BannerAdConfig
import com.velririo.ads.helper.banner.BannerAdHelper
import com.velririo.ads.helper.banner.BannerAdHighFloorConfig

object BannerFactory {
    @JvmStatic
    fun createBannerConfig(
        adUnitId: AdUnitId,
        canShowAd: Boolean,
        canReloadAd: Boolean,
    ): BannerAdConfig {
        // Only the single and double AdUnitId variants produce a config; any other variant throws
        // a plain Throwable instead of returning.
        return when (adUnitId) {
            is AdUnitId.AdUnitIdSingle -> {
                BannerAdConfig(
                    adUnitId = adUnitId.adUnitId,
                    canShowAd = canShowAd,
                    canReloadAd = canReloadAd,
                )
            }

            is AdUnitId.AdUnitIdDouble -> {
                // The low priority id becomes adUnitIdNormal and the high priority id becomes
                // adUnitIdHighFloor.
                BannerAdHighFloorConfig(
                    adUnitIdNormal = adUnitId.adUnitIdLowPriority,
                    adUnitIdHighFloor = adUnitId.adUnitIdHighPriority,
                    canShowAd = canShowAd,
                    canReloadAd = canReloadAd,
                )
            }

            else -> {
                throw Throwable("The ad unit id quantity does not match, please check again!")
            }
        }
    }

    @JvmStatic
    fun createBannerConfig(
        adUnitId: String,
        adUnitIdHighFloor: String,
        adUnitIdAllPrice: String,
        isHighFloor: Boolean,
        canShowAd: Boolean,
        canReloadAd: Boolean,
    ): BannerAdConfig {
        // The flag decides which ids are read: when it is true, adUnitId is ignored; when it is
        // false, only adUnitId is used and both high-floor ids are ignored.
        return if (isHighFloor) {
            BannerAdHighFloorConfig(
                adUnitIdNormal = adUnitIdAllPrice,
                adUnitIdHighFloor = adUnitIdHighFloor,
                canShowAd = canShowAd,
                canReloadAd = canReloadAd,
            )
        } else {
            BannerAdConfig(
                adUnitId = adUnitId,
                canShowAd = canShowAd,
                canReloadAd = canReloadAd,
            )
        }
    }

    @JvmStatic
    fun createBannerHelper(
        activity: Activity,
        lifecycle: LifecycleOwner,
        bannerAdConfig: BannerAdConfig,
    ): BannerAdHelper {
        return BannerAdHelper(activity, lifecycle, bannerAdConfig)
    }
}
