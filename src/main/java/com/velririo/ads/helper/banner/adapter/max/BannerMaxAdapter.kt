/*
 * Loads AppLovin MAX banners for the shared banner adapter and sizes the container that shows
 * them. internalLoadAd builds a MaxAdView and wires its listener. Load, impression, click and
 * failure events go to an AdCallbackManager holding the optional init callback, and load outcomes
 * also go to the adapter Callback. On success the view, unit id, elapsed time and manager are
 * packed into a BannerResult.Loaded. populateAdTo later lets the base class place that ad, then
 * resizes the host ViewGroup.
 */
package com.velririo.ads.helper.banner.adapter.max

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.velririo.ads.R
import com.velririo.ads.ads.AdEventCallback
import com.velririo.ads.ads.wrapper.ApAdError
import com.velririo.ads.event.AdEventLogger
import com.velririo.ads.funtion.AdType
import com.velririo.ads.helper.banner.adapter.BannerAdAdapter
import com.velririo.ads.helper.banner.params.ApBannerAd
import com.velririo.ads.helper.banner.params.BannerResult
import com.velririo.ads.listener.AdCallbackManager

/**
 * Being a singleton, it keeps no per-request state; each load's view, timer and manager live only
 * in that call's closures.
 */
object BannerMaxAdapter : BannerAdAdapter<BannerMaxAdapter.MaxRequest>() {
    data class MaxRequest(
        override val activity: Activity,
        override val adUnitId: String
    ) : Request

    override fun internalLoadAd(
        request: MaxRequest,
        callback: Callback,
        initAdCallback: AdEventCallback?
    ) {
        // Taken before the view is built, so the reported load time includes view setup; start
        // 1000 ms and loaded at 1850 ms gives 850.
        val timerStartLoadAd = System.currentTimeMillis()
        val adView = MaxAdView(request.adUnitId, request.activity)

        // A fresh manager per request rides inside the Loaded result, so listeners added to it
        // later still hear this view's impressions and clicks.
        val adCallbackManager = AdCallbackManager()
        initAdCallback?.let { adCallbackManager.registerAdListener(it) }

        val heightPx = request.activity.resources.getDimensionPixelSize(R.dimen.banner_height)
        // Paid impressions are logged through the revenue listener, apart from the ad listener
        // below.
        adView.setRevenueListener { ad ->
            AdEventLogger.logPaidAdImpression(request.activity, ad, AdType.BANNER)
        }
        adView.setListener(object : MaxAdViewAdListener {
            override fun onAdExpanded(maxAd: MaxAd) {
            }

            override fun onAdCollapsed(maxAd: MaxAd) {
            }

            override fun onAdLoaded(maxAd: MaxAd) {
                val loadTime = System.currentTimeMillis() - timerStartLoadAd
                val ad = ApBannerAd.Max(adView, request.adUnitId)
                val bannerResult = BannerResult.Loaded(loadTime, ad, adCallbackManager)
                // Listeners hear onAdLoaded before the adapter callback receives the result.
                adCallbackManager.invokeAdListener { it.onAdLoaded() }
                callback.onAdLoaded(bannerResult)
            }

            override fun onAdDisplayed(maxAd: MaxAd) {
                adCallbackManager.invokeAdListener { it.onAdImpression() }
            }

            override fun onAdHidden(maxAd: MaxAd) {
            }

            override fun onAdClicked(maxAd: MaxAd) {
                adCallbackManager.invokeAdListener { it.onAdClicked() }
            }

            override fun onAdLoadFailed(p0: String, p1: MaxError) {
                adCallbackManager.invokeAdListener { it.onAdFailedToLoad(p0, ApAdError(p1)) }
                // The failure reaches both the listeners and the adapter callback; no result keeps
                // the view.
                callback.onAdFailToLoad(BannerResult.FailToLoad(ApAdError(p1), request.adUnitId))
            }

            override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) {
                // Display failures reach only the listeners, never the adapter callback.
                adCallbackManager.invokeAdListener { it.onAdFailedToShow(ApAdError(p1)) }
            }
        })
        // The ad view fills the width at the fixed banner height, set before loadAd.
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = heightPx
        val adParams = FrameLayout.LayoutParams(width, height)
        adView.layoutParams = adParams
        adView.loadAd()
    }

    override fun populateAdTo(
        populateConfig: AdViewPopulateConfig,
        result: BannerResult.Loaded
    ) {
        // The base class places the ad first, then the container is resized.
        super.populateAdTo(populateConfig, result)
        updateHeightBannerMax(populateConfig.bannerViewGroup)
    }

    /**
     * Resizes the host container, not the ad view itself.
     */
    private fun updateHeightBannerMax(view: ViewGroup) {
        val heightPx =
            view.resources.getDimensionPixelSize(R.dimen.banner_height)
        view.updateLayoutParams {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = heightPx + 5  // banner height plus a few extra pixels
        }
    }
}
