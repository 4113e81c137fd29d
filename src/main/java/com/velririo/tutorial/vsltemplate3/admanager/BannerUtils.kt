/*
 * Builds the splash banner ad unit id: the full configured banner list when splashBannerHigh is
 * on, otherwise only its last entry.
 */
package com.velririo.tutorial.vsltemplate3.admanager

import com.velririo.tutorial.core.ads.AdUnitId
import com.velririo.tutorial.utils.AdUtils
import com.velririo.tutorial.vsltemplate3.VslTemplate3FirstOpenSDK
import com.velririo.tutorial.vsltemplate3.data.remoteconfig.vslTemplate3RemoteConfig

object BannerUtils {

    fun getBannerSplashAdUnitId(): AdUnitId {
        val splashConfig = VslTemplate3FirstOpenSDK.configTemplate.splashConfig
        val adIds = if (vslTemplate3RemoteConfig.splashBannerHigh) {
            splashConfig.banner
        } else {
            // last() throws NoSuchElementException on an empty banner list.
            listOf(splashConfig.banner.last())
        }

        return AdUtils.createAdUnitId(*adIds.toTypedArray())
    }


}
