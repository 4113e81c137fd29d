/*
 * Builds the splash screen's native ad config from remote config flags and the template's splash
 * native settings. It returns null when the splash native flag is off or no native config is set.
 */
package com.velririo.tutorial.vsltemplate4.admanager.nativead.splash

import com.velririo.ads.helper.adnative.NativeAdConfig
import com.velririo.tutorial.core.ads.AdUnitId
import com.velririo.tutorial.core.ads.NativeFactory
import com.velririo.tutorial.vsltemplate4.VslTemplate4FirstOpenSDK
import com.velririo.tutorial.vsltemplate4.data.remoteconfig.vslTemplate4RemoteConfig

object NativeSplashConfig {

    val nativeSplashConfig: NativeAdConfig?
        get() {
            if (!vslTemplate4RemoteConfig.splashNative) return null
            val nativeAdConfig = VslTemplate4FirstOpenSDK.configTemplate.splashConfig.nativeAdConfig ?: return null
            // With the high flag on, the first two ids form a double unit. Otherwise only the last
            // id is used, so ids [a, b] give either a+b or just b.
            return NativeFactory.createNativeConfig(
                if (vslTemplate4RemoteConfig.splashNativeHigh)
                    AdUnitId.AdUnitIdDouble(nativeAdConfig.nativeAdIds[0], nativeAdConfig.nativeAdIds[1])
                else AdUnitId.AdUnitIdSingle(nativeAdConfig.nativeAdIds.last()),
                vslTemplate4RemoteConfig.splashNative, true, nativeAdConfig.getLayoutId(vslTemplate4RemoteConfig.splashNativeLayout)
            )
        }
}
