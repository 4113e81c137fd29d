/*
 * Bridges the Google Mobile Ads mediation adapter API to Ad Manager loads for app-open, banner,
 * interstitial, native and rewarded formats. Each load method wraps the mediation configuration
 * and load callback in a per-request adapter object. It reads the ad unit id from the "parameter"
 * server value and starts the matching Ad Manager request, whose outcome returns to mediation
 * through that object. A missing or empty id is reported as a load failure before any request is
 * built. initialize keeps no state, and nothing is shared between load calls, so each request
 * stands on its own.
 */
package com.alvarel.admob_adapter

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import androidx.recyclerview.widget.u2_2
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.VersionInfo
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.mediation.Adapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration
import com.google.android.gms.ads.mediation.MediationConfiguration
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration
import com.google.android.gms.ads.mediation.MediationNativeAdCallback
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration
import com.google.android.gms.ads.mediation.MediationRewardedAd
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.rewarded.RewardedAd
import com.velririo.ads.helper.banner.adapter.max.ListenerDispatcher
import ads.adapter.AppOpenAdAdapter
import ads.adapter.AppOpenLoadCallback
import ads.adapter.BannerAdAdapter2
import ads.adapter.InterstitialAdAdapter
import ads.adapter.InterstitialLoadCallback
import ads.adapter.NativeAdListener
import ads.adapter.RewardedAdAdapter
import ads.adapter.RewardedLoadCallback
import logging.Logger2

class AdmobCustomEvent() : Adapter() {
    /**
     * Reports the version of the wrapped SDK to mediation. Both exits yield 22.1.0: the parse
     * branch only repacks the parts of that same fixed value, and the fallback logs and returns
     * the constant.
     */
    override fun getSDKVersionInfo(): VersionInfo {
        val versionInfo: VersionInfo =
            VersionInfo(22, 1, 0)
        val versionString: String = versionInfo.toString()
        // split() takes "\\." as a literal delimiter here, not as a regex
        val versionStringArray = versionString.split("\\.").toTypedArray()
        // Three parts are needed to read major, minor and micro; toInt throws
        // NumberFormatException if a part is not all digits.
        if (versionStringArray.size >= 3) {
            val major = versionStringArray[0].toInt()
            val minor = versionStringArray[1].toInt()
            val micro = versionStringArray[2].toInt()
            return VersionInfo(major, minor, micro)
        }
        Logger2.log("AdMob SDK Version: $versionInfo")
        return VersionInfo(22, 1, 0)
    }

    /**
     * Reports this adapter's own version; the fallback path returns 1.0.0.
     */
    override fun getVersionInfo(): VersionInfo {
        val versionInfo: VersionInfo =
            VersionInfo(1, 0, 0)
        val versionString: String = versionInfo.toString()
        val versionStringArray = versionString.split("\\.").toTypedArray()
        if (versionStringArray.size >= 4) {
            val major = versionStringArray[0].toInt()
            val minor = versionStringArray[1].toInt()
            val micro = (versionStringArray[2].toInt() * 100) + versionStringArray[3].toInt()
            return VersionInfo(major, minor, micro)
        }
        Logger2.log("AlvaRel SDK Version: $versionInfo")
        return VersionInfo(1, 0, 0)
    }

    /**
     * Success is signalled without reading the context or configurations, so no setup has to
     * happen before the load methods are called.
     */
    override fun initialize(
        context: Context,
        initializationCompleteCallback: InitializationCompleteCallback,
        mediationConfigurations: List<MediationConfiguration>
    ) {
        initializationCompleteCallback.onInitializationSucceeded()
    }

    /**
     * App-open ads are loaded through AppOpenAd.load. AppOpenLoadCallback receives the result and
     * holds the adapter object, which also carries the mediation callback.
     */
    override fun loadAppOpenAd(
        p_appOpenAdConfiguration: MediationAppOpenAdConfiguration,
        callback: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>
    ) {
        val alvarelGAIds =
            AppOpenAdAdapter(p_appOpenAdConfiguration, callback)

        val configuration = alvarelGAIds.adConfiguration
        val context = configuration.context
        val bundle = configuration.serverParameters
        // The "parameter" server value is stored in logPrefix and later used as the ad unit id. A
        // missing key becomes "", so the empty check below catches both cases.
        alvarelGAIds.logPrefix = bundle.getString("parameter") ?: ""
        alvarelGAIds.log("loading Mediation AppOpen ad (GAM)")
        if (alvarelGAIds.logPrefix.isEmpty()) {
            val errorMessage = "Parameter not received from AdMob mediation adapter."
            alvarelGAIds.log("loading canceled since parameter not received from AdMob mediation adapter.")
            // Failing through the adapter's loadCallback and returning ensures no Ad Manager
            // request is made with a blank unit id.
            alvarelGAIds.loadCallback.onFailure(errorMessage)
            return
        }
        val adRequest = AdManagerAdRequest.Builder().build()
        val loadCallback = AppOpenLoadCallback(alvarelGAIds)
        AppOpenAd.load(
            context,
            alvarelGAIds.logPrefix,
            adRequest,
            loadCallback
        )
    }

    override fun loadBannerAd(
        p_adConfiguration: MediationBannerAdConfiguration,
        callback: MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback>
    ) {
        val alvarelGAIds =
            BannerAdAdapter2(p_adConfiguration, callback)

        val configuration = alvarelGAIds.adConfiguration
        // The view is created before the parameter check, so the adapter object holds it even when
        // loading is canceled.
        alvarelGAIds.adManagerAdView = AdManagerAdView(configuration.context)
        val bundle = configuration.serverParameters
        alvarelGAIds.logPrefix = bundle.getString("parameter") ?: ""
        alvarelGAIds.log("loading Mediation Banner ad (GAM)")
        if (alvarelGAIds.logPrefix.isEmpty()) {
            val errorMessage = "Parameter not received from AdMob mediation adapter."
            alvarelGAIds.log("loading canceled since parameter not received from AdMob mediation adapter.")
            alvarelGAIds.loadCallback.onFailure(errorMessage)
            return
        }

        val adSize = configuration.adSize
        // The requested size is turned into pixels and back into dp, because
        // getInlineAdaptiveBannerAdSize takes dp. For example, 320x50 dp at density 2.0 gives
        // 640x100 px, which maps back to 320x50 dp. Math.round absorbs fractions at densities such
        // as 2.625.
        val widthPixels: Int = adSize.getWidthInPixels(configuration.context)
        val heightPixels: Int = adSize.getHeightInPixels(configuration.context)
        val displayMetrics: DisplayMetrics = Resources.getSystem().getDisplayMetrics()
        val widthDp: Int = Math.round(widthPixels / displayMetrics.density)
        val heightDp: Int = Math.round(heightPixels / displayMetrics.density)
        alvarelGAIds.adManagerAdView.apply {
            adUnitId = alvarelGAIds.logPrefix
            setAdSize(AdSize.getInlineAdaptiveBannerAdSize(widthDp, heightDp))
            // The adapter object listens on the view itself, so load success and failure reach
            // mediation through it.
            adListener = alvarelGAIds
            loadAd(AdManagerAdRequest.Builder().build())
        }
    }

    override fun loadInterstitialAd(
        p_adConfiguration: MediationInterstitialAdConfiguration,
        callback: MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>
    ) {
        val alvarelGAIds =
            InterstitialAdAdapter(p_adConfiguration, callback)
        val configuration = alvarelGAIds.adConfiguration
        val context = configuration.context
        val bundle = configuration.serverParameters
        alvarelGAIds.logPrefix = bundle.getString("parameter") ?: ""
        alvarelGAIds.log("loading Mediation Interstitial ad (GAM)")

        if (alvarelGAIds.logPrefix.isEmpty()) {
            val errorMessage = "Parameter not received from AdMob mediation adapter."
            alvarelGAIds.log("loading canceled since parameter not received from AdMob mediation adapter.")
            alvarelGAIds.loadCallback.onFailure(errorMessage)
            return
        }

        val adRequest = AdManagerAdRequest.Builder().build()
        // InterstitialLoadCallback receives the loaded ad or the error and forwards it through the
        // adapter object that holds the mediation callback.
        val loadCallback = InterstitialLoadCallback(alvarelGAIds)
        AdManagerInterstitialAd.load(
            context,
            alvarelGAIds.logPrefix,
            adRequest,
            loadCallback
        )
    }

    override fun loadNativeAd(
        p_nativeAdConfiguration: MediationNativeAdConfiguration,
        callback: MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback>
    ) {
        // The native path keeps the mediation callback in a_4 and the ad unit id in d_3 on a u2_2
        // instance, rather than using a format-specific adapter class.
        val alvarelGAIds = u2_2()
        alvarelGAIds.a_4 =
            callback
        val bundle: Bundle = p_nativeAdConfiguration.serverParameters
        alvarelGAIds.d_3 = bundle.getString("parameter") ?: ""
        alvarelGAIds.b("loadNativeAd")
        val adUnitId: String = alvarelGAIds.d_3 as String
        // A null parameter was already turned into "", so both a missing and a blank value fail
        // here with code 100 and domain "com.alvarel.admob_adapter".
        if (TextUtils.isEmpty(adUnitId)) {
            val adError =
                AdError(100, "Ad unit id is empty", "com.alvarel.admob_adapter")
            val loadCallback = callback
            // Anything thrown by the mediation callback is caught and logged through b, so it does
            // not escape loadNativeAd.
            try {
                loadCallback.onFailure(adError)
            } catch (e: Throwable) {
                alvarelGAIds.b("Failed: " + e.message)
            }
            return
        }
        val context = p_nativeAdConfiguration.context
        // The listener is stored in c before the loader is built, because that same instance is
        // cast back and passed to withAdListener.
        alvarelGAIds.c =
            NativeAdListener(
                okio.a(alvarelGAIds, 2)
            )
        // Loaded native ads go to a ListenerDispatcher built from the holder and 14, while the
        // listener in c receives ad events. Default NativeAdOptions and an empty Ad Manager
        // request are used.
        AdLoader.Builder(context, adUnitId)
            .forNativeAd(ListenerDispatcher(alvarelGAIds, 14))
            .withAdListener(
                alvarelGAIds.c as NativeAdListener
            )
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()
            .loadAd(AdManagerAdRequest.Builder().build())
    }

    /**
     * Rewarded loads follow the app-open path, but keep the ad unit id in logTag instead of
     * logPrefix.
     */
    override fun loadRewardedAd(
        p_mediationRewardedAdConfiguration: MediationRewardedAdConfiguration,
        callback: MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>
    ) {
        val alvarelGAIds =
            RewardedAdAdapter(p_mediationRewardedAdConfiguration, callback)
        val configuration = alvarelGAIds.configuration
        val context = configuration.context
        val bundle = configuration.serverParameters
        alvarelGAIds.logTag = bundle.getString("parameter") ?: ""

        alvarelGAIds.log("loading Mediation Rewarded ad (GAM)")

        if (alvarelGAIds.logTag.isEmpty()) {
            val errorMessage = "Parameter not received from AdMob mediation adapter."
            alvarelGAIds.log("loading canceled since parameter not received from AdMob mediation adapter.")
            alvarelGAIds.loadCallback.onFailure(errorMessage)
            return
        }

        val adRequest = AdManagerAdRequest.Builder().build()
        val loadCallback = RewardedLoadCallback(alvarelGAIds)
        // RewardedLoadCallback delivers the loaded ad or error back through the adapter object.
        RewardedAd.load(context, alvarelGAIds.logTag, adRequest, loadCallback)
    }
}
