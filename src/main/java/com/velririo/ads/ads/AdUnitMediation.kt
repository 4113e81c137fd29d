/*
 * Sorts ad ids and wrapped ads by network: ids by prefix or by length, and wrapped ads by which
 * underlying field is set.
 */
package com.velririo.ads.ads

import com.velririo.ads.ads.wrapper.ApInterstitialAd
import com.velririo.ads.ads.wrapper.ApNativeAd
import com.velririo.ads.ads.wrapper.ApRewardAd

object AdUnitMediation {

    /**
     * Declared as a var, so the prefix that isAdmobID matches can be changed at runtime.
     */
    var IDENTIFICATION_ADMOB = "ca-app-pub"

    fun isAdmobID(id: String): Boolean {
        return id.startsWith(IDENTIFICATION_ADMOB)
    }

    fun isMaxID(id: String): Boolean {
        // Only the length is checked, so a 16-character id that also starts with the prefix passes
        // both checks.
        return id.length == 16
    }

    fun isAdmobAd(apRewardAd: ApRewardAd): Boolean {
        return apRewardAd.maxReward == null
    }

    fun isAdmobID(mInterstitialAd: ApInterstitialAd): Boolean {
        return mInterstitialAd.interstitialAd != null
    }

    fun isAdmobAd(apNativeAd: ApNativeAd): Boolean {
        return apNativeAd.admobNativeAd != null
    }
}
