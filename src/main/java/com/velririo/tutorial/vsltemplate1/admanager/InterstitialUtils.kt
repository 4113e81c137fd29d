/*
 * Builds the splash interstitial ad unit id each time it is read. It uses all configured ids when
 * the remote splashInterHighFloor flag is on, otherwise only the last, so [A, B, C] gives just C.
 */
package com.velririo.tutorial.vsltemplate1.admanager

import com.velririo.tutorial.core.ads.AdUnitId
import com.velririo.tutorial.utils.AdUtils
import com.velririo.tutorial.vsltemplate1.VslFirstOpenSDK
import com.velririo.tutorial.vsltemplate1.data.remoteconfig.vslRemoteFirstOpen

object InterstitialUtils {
    val interSplashAdUnitId: AdUnitId get() =
        AdUtils.createAdUnitId(*VslFirstOpenSDK.configTemplate.splashConfig.interstitialAd.let {
            if(vslRemoteFirstOpen.splashInterHighFloor) it else listOf(it.last())
        }.toTypedArray())
}
