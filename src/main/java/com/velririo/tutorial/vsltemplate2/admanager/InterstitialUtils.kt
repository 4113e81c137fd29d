/*
 * Builds the splash interstitial ad unit from ids held in remote config. The public getter checks
 * the configured interstitial count, then picks the tutorial or non-tutorial list. The choice
 * depends on a remote flag and on whether prefs mark the tutorial flow as completed. Each list
 * puts any high-floor ids first and ends with its base id, and the list is spread into
 * AdUtils.createAdUnitId.
 */
package com.velririo.tutorial.vsltemplate2.admanager

import com.velririo.tutorial.core.ads.AdUnitId
import com.velririo.tutorial.utils.AdUtils
import com.velririo.tutorial.vsltemplate2.VslTemplate2FirstOpenSDK
import com.velririo.tutorial.vsltemplate2.data.prefs.VslTemplate2PrefsManager
import com.velririo.tutorial.vsltemplate2.data.remoteconfig.vslTemplate2RemoteConfig

object InterstitialUtils {
    private fun getInterSplashIdWithTutorialFlow(): AdUnitId {
        val listAdUnitId = mutableListOf<String>().apply {
            // With split ids on, each new high-floor flag adds its own id, so the list is one to
            // three ids long. With both flags true it is [high, high1, tutorial]. With split ids
            // off, only the old high-floor flag can add the high id.
            if (vslTemplate2RemoteConfig.enableSplitIdSplashInter) {
                if (vslTemplate2RemoteConfig.splashInterNewHighFloor) {
                    add(vslTemplate2RemoteConfig.interSplashTutorialHighId)
                }
                if (vslTemplate2RemoteConfig.splashInterNewHighFloor1) {
                    add(vslTemplate2RemoteConfig.interSplashTutorialHigh1Id)
                }
            } else if (vslTemplate2RemoteConfig.splashInterHighFloor) {
                add(vslTemplate2RemoteConfig.interSplashTutorialHighId)
            }
            add(vslTemplate2RemoteConfig.interSplashTutorialId) // Always add Tutorial
        }
        return AdUtils.createAdUnitId(*listAdUnitId.toTypedArray())
    }

    private fun getInterSplashIdWithoutTutorialFlow(): AdUnitId {
        val listAdUnitId = mutableListOf<String>().apply {
            // Gives [nonTutorialHigh, nonTutorial] when the flag is on and [nonTutorial] when it
            // is off.
            if (vslTemplate2RemoteConfig.splashInterOldHighFloor) {
                add(vslTemplate2RemoteConfig.interSplashNonTutorialHighId)
            }
            add(vslTemplate2RemoteConfig.interSplashNonTutorialId)
        }
        return AdUtils.createAdUnitId(*listAdUnitId.toTypedArray())
    }

    fun getInterSplashAdUnitId(): AdUnitId {
        // The check runs on every call and only when split ids are on. A count other than five
        // then throws here, not when the config is built.
        if (vslTemplate2RemoteConfig.enableSplitIdSplashInter && VslTemplate2FirstOpenSDK.configTemplate.splashConfig.interstitialAd.size != 5) {
            throw IllegalArgumentException("[SplashConfig] Please ensure to provide a total of 5 ad units for interstitialAd")
        }
        // The non-tutorial list needs both conditions. If split ids are off, the tutorial list is
        // used even after the tutorial flow is completed.
        return when (vslTemplate2RemoteConfig.enableSplitIdSplashInter && VslTemplate2PrefsManager.getInstance().isCompletedTutorialFlow()) {
            true -> this.getInterSplashIdWithoutTutorialFlow()
            else -> this.getInterSplashIdWithTutorialFlow()
        }
    }
}
