/*
 * Provides the shared banner-loading step for concrete strategies, which choose in
 * loadAdWithStrategy which ad units to try and in what order. loadBannerAd looks up the mediation
 * provider for an ad unit and sends the request to the AdMob or MAX adapter. The adapter receives
 * a listener from the shared bannerAdCallback, and loadBannerAd then logs and returns the outcome.
 * Two atomic flags mark a running load, so callers can poll isInProgress or suspend in
 * guardUntilLoadChildAdComplete.
 */
package com.velririo.ads.helper.banner.strategy

import android.app.Activity
import com.velririo.ads.ads.AdSdk
import com.velririo.ads.ads.AdUnit
import com.velririo.ads.helper.banner.adapter.admob.BannerAdmobAdapter
import com.velririo.ads.helper.banner.adapter.max.BannerMaxAdapter
import com.velririo.ads.helper.banner.params.BannerResult
import com.velririo.ads.helper.banner.params.BannerSize
import com.velririo.ads.helper.banner.params.BannerType
import com.velririo.ads.helper.extension.AdDebugLogger
import com.velririo.ads.helper.extension.guardUntilTrue
import com.velririo.ads.listener.AdCallbackManager
import java.util.concurrent.atomic.AtomicBoolean

abstract class BannerLoadStrategy {

    /**
     * Created on first access and shared by every load of this instance, so each adapter call gets
     * its listener from the same manager.
     */
    val bannerAdCallback: AdCallbackManager by lazy {
        AdCallbackManager()
    }
    /**
     * Set for the duration of loadBannerAd; read by isInProgress.
     */
    private val isLoadingAdSingle = AtomicBoolean()

    /** Cleared for the duration of loadBannerAd; awaited by guardUntilLoadChildAdComplete. */
    private val isLoadComplete = AtomicBoolean(true)

    abstract suspend fun loadAdWithStrategy(activity: Activity): BannerResult?

    private fun log(message: String) {
        AdDebugLogger.logLoadBanner(message)
    }

    open suspend fun loadBannerAd(
        activity: Activity,
        adUnit: AdUnit,
        bannerType: BannerType = BannerType.Normal,
        bannerSize: BannerSize = BannerSize.ADAPTIVE,
        ignoreCallbackFailToLoad: Boolean = false
    ): BannerResult? {
        // Flags are set before any work and reset in finally, so a throw from the lookup or an
        // adapter still marks the load complete.
        isLoadingAdSingle.compareAndSet(false, true)
        isLoadComplete.set(false)
        try {
        log("Ad with id($adUnit) starting load ad ...")

        // 0 = AdMob, 1 = AppLovin MAX
        val mediationProvider = AdSdk.getInstance().getMediationProviderByID(adUnit.adUnitId)
        // A provider other than 0 or 1 throws IllegalStateException through error().
        val result = when (mediationProvider) {
            0 -> BannerAdmobAdapter.getAd(
                BannerAdmobAdapter.AdmobRequest(
                    activity,
                    adUnit,
                    bannerType,
                    bannerSize
                ),
                bannerAdCallback.invokeListenerAdCallback(ignoreCallbackFailToLoad = ignoreCallbackFailToLoad)
            )

            // Only the raw id reaches MAX; bannerType and bannerSize are not passed on this path.
            1 -> BannerMaxAdapter.getAd(
                BannerMaxAdapter.MaxRequest(
                    activity,
                    adUnit.adUnitId
                ),
                bannerAdCallback.invokeListenerAdCallback(ignoreCallbackFailToLoad = ignoreCallbackFailToLoad)
            )

            else -> error("No type $mediationProvider declare in BannerLoadStrategy")
        } as BannerResult

        // Results other than Loaded and FailToLoad are returned without a log line.
        when (result) {
            is BannerResult.Loaded -> log("Ad with id($adUnit) has loaded with result: $result")
            is BannerResult.FailToLoad -> log("Ad with id($adUnit) has load error with result: $result")
            else -> Unit
        }
        return result
        } finally {
            isLoadingAdSingle.set(false)
            isLoadComplete.set(true)
        }
    }

    /**
     * Waits on isLoadComplete, which starts true and is false only while loadBannerAd runs.
     */
    suspend fun guardUntilLoadChildAdComplete() {
        isLoadComplete.guardUntilTrue()
    }

    fun isInProgress(): Boolean = isLoadingAdSingle.get()
}
