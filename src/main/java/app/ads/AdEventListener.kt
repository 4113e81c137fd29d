/*
 * Adapts ad callbacks into app lambdas and cache updates for three flows chosen by mode: 0 shows
 * an interstitial, 1 loads a reward ad and 2 shows a reward ad. The five-argument constructor
 * serves modes 0 and 2, and the reward-load constructor fixes mode 1. Every field is stored as Any
 * and cast inside each branch. Display flows clear the owner's adsCache slot for adKey once the ad
 * is used, while the load flow writes the loaded ad into it.
 */
package app.ads

import android.util.Log
import com.velririo.ads.ads.AdEventCallback
import com.velririo.ads.ads.wrapper.ApAdBase
import com.velririo.ads.ads.wrapper.ApAdError
import com.velririo.ads.ads.wrapper.ApRewardItem
import kotlin.jvm.internal.Ref

class AdEventListener : AdEventCallback {
    /**
     * These Any fields hold different types depending on the constructor used, so each cast below
     * throws ClassCastException if mode does not match what was stored.
     */
    private val callback: Any
    private val owner: Any
    private val adKey: String
    private val onLoadedAction: Any
    private val onNextAction: Any
    val mode: Int

    constructor(
        callback: () -> Unit,
        owner: BaseAdManager,
        adKey: String,
        onLoadedAction: () -> Unit,
        onNextAction: () -> Unit,
        mode: Int
    ) {
        this.mode = mode
        this.callback = callback
        this.owner = owner
        this.adKey = adKey
        this.onLoadedAction = onLoadedAction
        this.onNextAction = onNextAction
    }

    /**
     * In this form, callback is the source whose cache receives the ad, onLoadedAction is a
     * mutable reference to the ad, onNextAction is a label used only in logs, and owner receives
     * the load result.
     */
    constructor(
        callback: RewardAdSource,
        adKey: String,
        onLoadedAction: Ref.ObjectRef<ApAdBase?>,
        onNextAction: String,
        owner: (ApAdBase?) -> Unit
    ) {
        this.mode = 1
        this.callback = callback
        this.adKey = adKey
        this.onLoadedAction = onLoadedAction
        this.onNextAction = onNextAction
        this.owner = owner
    }

    override fun onUserEarnedReward(item: ApRewardItem) {
        when (mode) {
            0 -> super.onUserEarnedReward(item)
            1 -> super.onUserEarnedReward(item)
            // Mode 2 runs onLoadedAction when the reward is granted, then empties the slot so
            // adKey no longer holds the shown ad.
            2 -> {
                super.onUserEarnedReward(item)
                (onLoadedAction as () -> Unit).invoke()
                (owner as RewardAdSource).adsCache[adKey] = null
                Log.d("reward_ads", "on user earned reward")
            }

            else -> super.onUserEarnedReward(item)
        }
    }

    override fun onAdFailedToLoad(adId: String, error: ApAdError) {
        when (mode) {
            0 -> super.onAdFailedToLoad(adId, error)
            // A failed load passes null to the result lambda and leaves the cache untouched.
            1 -> {
                Log.d("reward_ads", "load reward ad failed ${onNextAction as String}")
                (owner as (ApAdBase?) -> Unit).invoke(null)
            }

            2 -> super.onAdFailedToLoad(adId, error)
            else -> super.onAdFailedToLoad(adId, error)
        }
    }

    override fun onAdLoaded() {
        when (mode) {
            0 -> super.onAdLoaded()
            1 -> {
                // The ad is read from the reference only when this callback fires, so an ad
                // assigned after the listener was built is the one cached and passed on.
                val loadableAd = (callback as RewardAdSource).adsCache
                val adRef = onLoadedAction as Ref.ObjectRef<ApAdBase?>
                loadableAd[adKey] = adRef.element
                Log.d("reward_ads", "load reward ad success ${onNextAction as String}")
                (owner as (ApAdBase?) -> Unit).invoke(adRef.element)
            }

            2 -> super.onAdLoaded()
            else -> super.onAdLoaded()
        }
    }

    override fun onAdClosed() {
        when (mode) {
            // For interstitials, closing runs onLoadedAction, a failed show runs callback, and the
            // next-action event runs onNextAction. Each of these paths empties the slot for adKey.
            0 -> {
                super.onAdClosed()
                (onLoadedAction as () -> Unit).invoke()
                (owner as InterstitialAdManager2).adsCache.put(adKey, null)
                Log.d("inter_ads", "on inter ad closed")
            }

            1 -> super.onAdClosed()
            2 -> super.onAdClosed()
            else -> super.onAdClosed()
        }
    }

    override fun onAdFailedToShow(error: ApAdError) {
        when (mode) {
            0 -> {
                super.onAdFailedToShow(error)
                (callback as () -> Unit).invoke()
                (owner as InterstitialAdManager2).adsCache.put(adKey, null)
                Log.d("inter_ads", "on inter ad failed to show")
            }

            1 -> super.onAdFailedToShow(error)
            2 -> {
                super.onAdFailedToShow(error)
                (callback as () -> Unit).invoke()
                (owner as RewardAdSource).adsCache.put(adKey, null)
                Log.d("reward_ads", "on ad reward failed to show")
            }

            else -> super.onAdFailedToShow(error)
        }
    }

    override fun onNextAction() {
        when (mode) {
            0 -> {
                super.onNextAction()
                (onNextAction as () -> Unit).invoke()
                (owner as InterstitialAdManager2).adsCache.put(adKey, null)
                Log.d("inter_ads", "on inter ad next action")
            }

            1 -> super.onNextAction()
            // Mode 2 does its close-time work here rather than in onAdClosed: it runs the
            // next-action lambda and clears the slot.
            2 -> {
                super.onNextAction()
                (onNextAction as () -> Unit).invoke()
                (owner as RewardAdSource).adsCache.put(adKey, null)
                Log.d("reward_ads", "on ad closed")
            }

            else -> super.onNextAction()
        }
    }
}
