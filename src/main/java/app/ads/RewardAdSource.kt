/*
 * Loads rewarded ads through the SDK and later shows one from the adsCache map. showAd requests an
 * ad with a listener that shares a holder for it. showRewardAd finds a cached ad by unit id and
 * placement, skips ads for buyers, and rewards at once when no ready ad exists.
 */
package app.ads

import android.app.Activity
import android.util.Log
import com.velririo.ads.ads.AdSdk
import com.velririo.ads.ads.wrapper.ApAdBase
import com.velririo.ads.ads.wrapper.ApRewardAd
import com.velririo.ads.ads.wrapper.StatusAd
import com.velririo.ads.billing.AppPurchase
import kotlin.Pair
import kotlin.jvm.internal.Ref
import app.data.ApiClient

class RewardAdSource(apiClient: ApiClient) : BaseAdManager(apiClient) {
    override fun getLogTag(): String = "reward_ads"

    override fun getLoadingAds(): ApAdBase = ApRewardAd(StatusAd.AD_LOADING)

    override fun showAd(
        activity: Activity,
        adUnitId: String,
        showAd: Boolean,
        placement: String,
        callback: (ApAdBase?) -> Unit
    ) {
        // When showAd is false no request is made and the callback gets null right away.
        if (!showAd) {
            callback(null)
            return
        }

        // Holder the listener reads once getRewardAd has returned the ad
        val ad = Ref.ObjectRef<ApAdBase?>()

        ad.element = AdSdk.getInstance().getRewardAd(
            activity,
            adUnitId,
            AdEventListener(this, placement, ad, adUnitId, callback)
        )
    }

    fun showRewardAd(
        activity: Activity,
        reward: Pair<String, String>,
        onRewarded: () -> Unit,
        onPremium: () -> Unit,
        onDismissed: () -> Unit
    ) {
        val adMap = adsCache

        // The purchase check runs before the cache lookup, so buyers only reach onPremium.
        if (AppPurchase.getInstance().isPurchased) {
            onPremium()
            return
        }

        val (adUnitId, placement) = reward
        // The cache key joins unit id and placement with an underscore, e.g. "u1" and "p" give
        // "u1_p".
        val key = arrayOf(adUnitId, placement).joinToString("_")
        val ad = adMap[key] as ApRewardAd?

        if (ad != null && ad.isReady) {
            AdSdk.getInstance().forceShowRewardAd(
                activity,
                ad,
                false,
                AdEventListener(onRewarded, this, key, onDismissed, onPremium, 2)
            )
        } else {
            Log.d(getLogTag(), "ad is null or not ready")
            onRewarded() // fallback
            // Clearing the entry stops a missing or unready ad from being found again under this
            // key.
            adMap[key] = null
        }
    }
}
