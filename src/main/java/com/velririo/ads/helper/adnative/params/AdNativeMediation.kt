/*
 * Identifies the mediation network that served a native ad by matching its response info's adapter
 * class name to an entry, giving null when either is missing or nothing matches.
 */
package com.velririo.ads.helper.adnative.params

import com.google.android.gms.ads.nativead.NativeAd

enum class AdNativeMediation(val clazz: String) {
    ADMOB("com.google.ads.mediation.admob.AdMobAdapter"),
    FACEBOOK("com.google.ads.mediation.facebook.FacebookMediationAdapter"),
    ADCOLONY("com.google.ads.mediation.adcolony.AdColonyMediationAdapter"),
    APPLOVIN("com.google.ads.mediation.applovin.AppLovinMediationAdapter"),
    MINTEGRAL("com.google.ads.mediation.mintegral.MintegralMediationAdapter"),
    PANGLE("com.google.ads.mediation.pangle.PangleMediationAdapter"),
    VUNGLE("com.google.ads.mediation.vungle.VungleMediationAdapter");
    companion object {
        fun get(nativeAd: NativeAd): AdNativeMediation? {
            val responseInfo = nativeAd.responseInfo ?: return null
            val mediationAdapterName = responseInfo.mediationAdapterClassName ?: return null
            // Only package prefixes count: ADMOB's clazz becomes com.google.ads.mediation.admob,
            // so any class in that package matches.
            return entries.firstOrNull { mediationAdapterName.startsWith(it.clazz.substringBeforeLast(".")) }
        }
    }
}
