/*
 * Chooses the splash interstitial ad unit ids from remote-config flags. getInterSplashAdUnitId
 * first checks the configured unit count when split ids are on. It then uses the non-tutorial id
 * list once the stored prefs report the tutorial flow completed, and the tutorial list otherwise.
 * Each private builder collects ids highest floor first and passes them as varargs to
 * AdUtils.createAdUnitId. isInterSplashShow is not read or written by any method here.
 */
package com.velririo.tutorial.vsltemplate4.admanager.interstitial

import com.velririo.tutorial.core.ads.AdUnitId
import com.velririo.tutorial.utils.AdUtils
import com.velririo.tutorial.vsltemplate4.VslTemplate4FirstOpenSDK
import com.velririo.tutorial.vsltemplate4.data.prefs.VslTemplate4PrefsManager
import com.velririo.tutorial.vsltemplate4.data.remoteconfig.vslTemplate4RemoteConfig

object InterstitialUtils {
    /**
     * Public mutable flag held on the object.
     */
    var isInterSplashShow = false

    /**
     * The order of the add calls sets the priority order handed to createAdUnitId. Example: split
     * ids on with both new high-floor flags true gives high, high1, base; with only
     * splashInterNewHighFloor1 true it gives high1, base.
     */
    private fun getInterSplashIdWithTutorialFlow() = AdUtils.createAdUnitId(
        *arrayListOf<String>().apply {
            if (vslTemplate4RemoteConfig.enableSplitIdSplashInter) {
                if (vslTemplate4RemoteConfig.splashInterNewHighFloor)
                    add(vslTemplate4RemoteConfig.interSplashTutorialHighId)
                if (vslTemplate4RemoteConfig.splashInterNewHighFloor1)
                    add(vslTemplate4RemoteConfig.interSplashTutorialHigh1Id)
                add(vslTemplate4RemoteConfig.interSplashTutorialId)
            } else {
                // Without split ids, nothing is added unless splashInter is true. Then high1 is
                // always added, preceded by high only when splashInterHighFloor is true, and the
                // base tutorial id is never added.
                if (vslTemplate4RemoteConfig.splashInter) {
                    if (vslTemplate4RemoteConfig.splashInterHighFloor)
                        add(vslTemplate4RemoteConfig.interSplashTutorialHighId)
                    add(vslTemplate4RemoteConfig.interSplashTutorialHigh1Id)
                }
            }
        }.toTypedArray()
    )

    /**
     * With the old high-floor flag on, the high non-tutorial id comes first and the base id
     * second; otherwise only the base id is used.
     */
    private fun getInterSplashIdWithoutTutorialFlow() = AdUtils.createAdUnitId(
        *(
                if (vslTemplate4RemoteConfig.splashInterOldHighFloor)
                    listOf(
                        vslTemplate4RemoteConfig.interSplashNonTutorialHighId,
                        vslTemplate4RemoteConfig.interSplashNonTutorialId,
                    )
                else
                    listOf(vslTemplate4RemoteConfig.interSplashNonTutorialId)
                ).toTypedArray()
    )

    fun getInterSplashAdUnitId() : AdUnitId? {
        // With split ids on, exactly 5 interstitial units must be configured; any other count
        // is a configuration error and throws.
        if (vslTemplate4RemoteConfig.enableSplitIdSplashInter &&
            VslTemplate4FirstOpenSDK.configTemplate.splashConfig.interstitialAd.size != 5) {
            error("[SplashConfig] Please ensure to provide a total of 5 ad units for interstitialAd")
            return null
        } else if (vslTemplate4RemoteConfig.enableSplitIdSplashInter &&
                   VslTemplate4PrefsManager.instance.isCompletedTutorialFlow) {
            // Reached only with split ids on and the five-unit check passed, so a completed
            // tutorial switches to the non-tutorial ids.
            return getInterSplashIdWithoutTutorialFlow()
        }
        // Reached when split ids are off, whatever the tutorial state, or when the tutorial is not
        // completed.
        return getInterSplashIdWithTutorialFlow()
    }
}
