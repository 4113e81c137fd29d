/*
 * Picks the splash interstitial ad unit id from remote config flags and whether the tutorial flow
 * is done. getInterSplashAdUnitId first checks the id count for split mode, then routes to one of
 * two private builders. Each builder makes an ordered id list, with optional high-floor ids ahead
 * of a base id, and passes it to AdUtils.createAdUnitId.
 */
package com.velririo.tutorial.vsltemplate3.admanager

import com.velririo.tutorial.core.ads.AdUnitId
import com.velririo.tutorial.utils.AdUtils
import com.velririo.tutorial.vsltemplate3.VslTemplate3FirstOpenSDK
import com.velririo.tutorial.vsltemplate3.data.prefs.VslTemplate3PrefsManager
import com.velririo.tutorial.vsltemplate3.data.remoteconfig.vslTemplate3RemoteConfig

object InterstitialUtils {


    private fun getInterSplashIdWithTutorialFlow(): AdUnitId {

        val remoteConfig = vslTemplate3RemoteConfig
        val adId = arrayListOf<String>()
        // In split mode each of the two new high-floor flags can add an id, giving up to three ids
        // in all. Otherwise at most the single high id comes before the base one.
        if (vslTemplate3RemoteConfig.enableSplitIdSplashInter) {
            if (remoteConfig.splashInterNewHighFloor) adId.add(remoteConfig.interSplashTutorialHighId)
            if (remoteConfig.splashInterNewHighFloor1) adId.add(remoteConfig.interSplashTutorialHigh1Id)
        } else {
            if (remoteConfig.splashInterHighFloor) adId.add(remoteConfig.interSplashTutorialHighId)
        }
        adId.add(remoteConfig.interSplashTutorialId)
        return AdUtils.createAdUnitId(*adId.toTypedArray())
    }

    private fun getInterSplashIdWithoutTutorialFlow(): AdUnitId {

        val remoteConfig = vslTemplate3RemoteConfig
        val adId = if (remoteConfig.splashInterOldHighFloor) {
            listOf(
                remoteConfig.interSplashNonTutorialHighId,
                remoteConfig.interSplashNonTutorialId
            )
        } else listOf(remoteConfig.interSplashNonTutorialId)

        return AdUtils.createAdUnitId(*adId.toTypedArray())
    }


    fun getInterSplashAdUnitId(): AdUnitId {

        // Split mode needs exactly five splash interstitial ids. Any other count throws
        // IllegalArgumentException.
        if (vslTemplate3RemoteConfig.enableSplitIdSplashInter && VslTemplate3FirstOpenSDK.configTemplate.splashConfig.interstitialAd.size != 5) {
            throw IllegalArgumentException("[SplashConfig] Please ensure to provide a total of 5 ad units for interstitialAd")
        }

        // Only split mode with the tutorial completed takes the non-tutorial ids. Non-split mode
        // always uses the tutorial builder, whatever the prefs say.
        val result = if (vslTemplate3RemoteConfig.enableSplitIdSplashInter && VslTemplate3PrefsManager.getInstance().isCompletedTutorialFlow) {
            getInterSplashIdWithoutTutorialFlow()
        } else {
            getInterSplashIdWithTutorialFlow()
        }
        return result
    }


}
