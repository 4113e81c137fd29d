/*
 * Builds the splash banner ad unit from the configured splash banner ids.
 */
package com.velririo.tutorial.vsltemplate2.admanager

import com.velririo.tutorial.core.ads.AdUnitId
import com.velririo.tutorial.utils.AdUtils
import com.velririo.tutorial.vsltemplate2.VslTemplate2FirstOpenSDK
import com.velririo.tutorial.vsltemplate2.data.remoteconfig.vslTemplate2RemoteConfig

object BannerUtils {
    fun getBannerSplashAdUnitId(): AdUnitId {
        val bannerSplash = VslTemplate2FirstOpenSDK.configTemplate.splashConfig.banner
        // If splashBannerHigh is false, only the last id is used, so [a, b, c] becomes [c]. An
        // empty list makes last() throw NoSuchElementException.
        return AdUtils.createAdUnitId(*(if (vslTemplate2RemoteConfig.splashBannerHigh) {
            bannerSplash
        } else listOf(bannerSplash.last())).toTypedArray())
    }
}
