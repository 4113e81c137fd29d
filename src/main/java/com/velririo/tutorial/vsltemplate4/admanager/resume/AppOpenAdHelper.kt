package com.velririo.tutorial.vsltemplate4.admanager.resume

import androidx.appcompat.app.AppCompatActivity
import com.velririo.ads.ads.appopenad.AdmobAppOpenAd
import com.velririo.ads.ads.appopenad.AppOpenListener
import com.velririo.ads.ads.appopenad.AppOpenResult
import com.velririo.ads.ads.appopenad.MaxAppOpen
import com.velririo.ads.billing.AppPurchase
import com.velririo.tutorial.core.ads.AppOpenAdManager
import java.util.concurrent.ConcurrentHashMap

/**
 * Loads and keeps the app-open ads shown when the app comes back to the foreground, one per ad
 * unit id, and shows them.
 */
object AppOpenAdHelper {
    private val loadedAds = ConcurrentHashMap<String, AppOpenResult>()
    private val loadingIds: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /**
     * Loads the high-floor id first when it is on; the normal id is tried only when the high floor
     * gives no ad. Nothing is loaded for a purchased user.
     */
    suspend fun safeLoadHighFloorAd(
        activity: AppCompatActivity,
        isEnableHighFloor: Boolean,
        isEnableNormal: Boolean,
        highFloorId: String,
        normalId: String,
        listener: AppOpenListener,
    ) {
        if (AppPurchase.getInstance().isPurchased) return
        if (isEnableHighFloor && loadAd(activity, highFloorId, listener)) return
        if (isEnableNormal) loadAd(activity, normalId, listener)
    }

    private suspend fun loadAd(
        activity: AppCompatActivity,
        adUnitId: String,
        listener: AppOpenListener,
    ): Boolean {
        if (adUnitId.isEmpty()) return false
        if (loadedAds.containsKey(adUnitId)) return true
        if (!loadingIds.add(adUnitId)) return false
        try {
            val result = AppOpenAdManager.loadAppOpenAd(activity, adUnitId)
            return if (result != null) {
                loadedAds[adUnitId] = result
                listener.onAdLoaded(result)
                true
            } else {
                listener.onAdFailToLoad("No app open ad for $adUnitId")
                false
            }
        } finally {
            loadingIds.remove(adUnitId)
        }
    }

    /** The first loaded ad among the given ids, in the order given. */
    fun getAdsById(vararg adUnitIds: String?): AppOpenResult? =
        adUnitIds.firstNotNullOfOrNull { id -> id?.let { loadedAds[it] } }

    /**
     * Shows a loaded ad once: it is dropped from the cache before showing. A finishing activity
     * cannot show it.
     */
    fun safeShowAppOpenAd(
        activity: AppCompatActivity,
        appOpenResult: AppOpenResult,
        onAdImpression: () -> Unit,
        onAdFailedToShow: () -> Unit,
        onAdDismiss: () -> Unit,
    ) {
        loadedAds.values.remove(appOpenResult)
        if (activity.isFinishing || activity.isDestroyed) {
            onAdFailedToShow()
            return
        }
        when (appOpenResult) {
            is AppOpenResult.AdmobAppOpen -> AdmobAppOpenAd.showAdmobAppOpenAd(
                activity, appOpenResult, {}, onAdImpression, {}, onAdDismiss
            )

            is AppOpenResult.MaxAppOpen -> MaxAppOpen.showMaxAppOpenAd(
                appOpenResult, {}, onAdImpression, {}, onAdDismiss
            )
        }
    }
}
