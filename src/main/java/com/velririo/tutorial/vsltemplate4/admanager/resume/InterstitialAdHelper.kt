package com.velririo.tutorial.vsltemplate4.admanager.resume

import androidx.appcompat.app.AppCompatActivity
import com.velririo.ads.ads.AdEventCallback
import com.velririo.ads.ads.AdSdk
import com.velririo.ads.ads.wrapper.ApAdError
import com.velririo.ads.ads.wrapper.ApInterstitialAd
import com.velririo.ads.billing.AppPurchase
import com.velririo.tutorial.core.ads.safeResume
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Loads and keeps the interstitials shown when the app comes back to the foreground, one per ad
 * unit id, and shows them.
 */
object InterstitialAdHelper {
    private val loadedAds = ConcurrentHashMap<String, ApInterstitialAd>()
    private val loadingIds: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /**
     * Loads the high-floor id first when it is on; the normal id is tried only when the high floor
     * gives no ad. Nothing is loaded for a purchased user.
     */
    suspend fun loadHighFloorInterAds(
        activity: AppCompatActivity,
        isEnableHighFloor: Boolean,
        isEnableNormal: Boolean,
        highFloorId: String,
        normalId: String,
        callback: AdEventCallback,
    ) {
        if (AppPurchase.getInstance().isPurchased) return
        if (isEnableHighFloor && loadAd(activity, highFloorId, callback)) return
        if (isEnableNormal) loadAd(activity, normalId, callback)
    }

    private suspend fun loadAd(
        activity: AppCompatActivity,
        adUnitId: String,
        callback: AdEventCallback,
    ): Boolean {
        if (adUnitId.isEmpty()) return false
        if (loadedAds[adUnitId]?.isReady == true) return true
        if (!loadingIds.add(adUnitId)) return false
        try {
            val ad = suspendCancellableCoroutine<ApInterstitialAd?> { cont ->
                AdSdk.getInstance().getInterstitialAds(activity, adUnitId, object : AdEventCallback() {
                    override fun onInterstitialLoad(interstitialAd: ApInterstitialAd?) {
                        callback.onAdLoaded()
                        cont.safeResume(interstitialAd)
                    }

                    override fun onAdFailedToLoad(adUnitId: String?, adError: ApAdError?) {
                        callback.onAdFailedToLoad(adUnitId, adError)
                        cont.safeResume(null)
                    }
                })
            }
            return if (ad != null) {
                loadedAds[adUnitId] = ad
                true
            } else {
                false
            }
        } finally {
            loadingIds.remove(adUnitId)
        }
    }

    /** The first ready ad among the given ids, in the order given. */
    fun getAdsById(vararg adUnitIds: String?): ApInterstitialAd? =
        adUnitIds.firstNotNullOfOrNull { id -> id?.let { loadedAds[it] }?.takeIf { it.isReady } }

    /**
     * Shows the first ready ad of the two ids once: it is dropped from the cache before showing.
     */
    fun showInterAds(
        activity: AppCompatActivity,
        highFloorId: String,
        normalId: String,
        onAdImpression: () -> Unit,
        onAdDismiss: () -> Unit,
        onAdNotReadyToShow: () -> Unit,
        onAdFailedToShow: (ApAdError?) -> Unit,
    ) {
        val interstitialAd = getAdsById(highFloorId, normalId)
        if (interstitialAd == null || activity.isFinishing || activity.isDestroyed) {
            onAdNotReadyToShow()
            return
        }
        loadedAds.values.remove(interstitialAd)
        AdSdk.getInstance().forceShowInterstitial(activity, interstitialAd, object : AdEventCallback() {
            override fun onAdImpression() {
                onAdImpression()
            }

            override fun onAdClosed() {
                onAdDismiss()
            }

            override fun onAdFailedToShow(adError: ApAdError?) {
                onAdFailedToShow(adError)
            }
        })
    }
}
