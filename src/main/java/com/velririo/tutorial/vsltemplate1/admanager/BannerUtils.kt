/*
 * Builds the splash banner ad unit id from the template's banner list each time it is read. It
 * uses all ids when the remote splashBannerHigh flag is on, otherwise only the last one.
 */
package com.velririo.tutorial.vsltemplate1.admanager

import com.velririo.tutorial.core.ads.AdUnitId
import com.velririo.tutorial.utils.AdUtils
import com.velririo.tutorial.vsltemplate1.VslFirstOpenSDK
import com.velririo.tutorial.vsltemplate1.data.remoteconfig.vslRemoteFirstOpen

object BannerUtils {
    val bannerSplashAdUnitId: AdUnitId get() =
        AdUtils.createAdUnitId(*VslFirstOpenSDK.configTemplate.splashConfig.banner.let {
            if(vslRemoteFirstOpen.splashBannerHigh) it else listOf(it.last())
        }.toTypedArray())
}
