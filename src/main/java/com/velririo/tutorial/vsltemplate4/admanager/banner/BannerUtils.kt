/*
 * Builds the splash banner ad unit id from the template config, picking the ids by a remote-config
 * flag.
 */
package com.velririo.tutorial.vsltemplate4.admanager.banner

import com.velririo.tutorial.core.ads.AdUnitId
import com.velririo.tutorial.utils.AdUtils
import com.velririo.tutorial.vsltemplate4.VslTemplate4FirstOpenSDK
import com.velririo.tutorial.vsltemplate4.data.remoteconfig.vslTemplate4RemoteConfig

object BannerUtils {
    fun getBannerSplashAdUnitId(): AdUnitId {
        val splashConfig = VslTemplate4FirstOpenSDK.configTemplate.splashConfig
        // When the flag is on, all splash banner ids are passed; when it is off, only the last, so
        // [a, b] gives [b]. An empty list makes last() throw.
        val adIds = if (vslTemplate4RemoteConfig.splashBannerHigh)
            splashConfig.banner
        else
            listOf(splashConfig.banner.last())
        return AdUtils.createAdUnitId(*adIds.toTypedArray())
    }
}
