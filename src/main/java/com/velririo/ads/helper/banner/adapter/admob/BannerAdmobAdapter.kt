/*
 * Loads AdMob banner ads for the shared banner adapter and places them into a host layout.
 * internalLoadAd builds an AdView and an AdRequest from the request's ad unit, banner type and
 * size. It then attaches an AdListener that forwards events both to an AdCallbackManager holding
 * the optional AdEventCallback and to the loader Callback, and starts the load. On success the
 * Callback gets a BannerResult.Loaded carrying the elapsed time, the wrapped AdView and that
 * manager; on failure it gets a BannerResult.FailToLoad. populateAdTo first clears an existing
 * AdView from the container when the loaded banner is collapsible.
 */
package com.velririo.ads.helper.banner.adapter.admob

import android.app.Activity
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.velririo.ads.admob.Admob
import com.velririo.ads.admob.AdmobKeyWordManager.applyWithRequestParam
import com.velririo.ads.admob.AppOpenManager
import com.velririo.ads.ads.AdEventCallback
import com.velririo.ads.ads.AdUnit
import com.velririo.ads.ads.adRequestParam
import com.velririo.ads.ads.wrapper.ApAdError
import com.velririo.ads.event.AdEventLogger
import com.velririo.ads.funtion.AdType
import com.velririo.ads.helper.banner.adapter.BannerAdAdapter
import com.velririo.ads.helper.banner.params.ApBannerAd
import com.velririo.ads.helper.banner.params.BannerResult
import com.velririo.ads.helper.banner.params.BannerSize
import com.velririo.ads.helper.banner.params.BannerType
import com.velririo.ads.listener.AdCallbackManager
import com.velririo.ads.listener.GlobalEventClickAdManager

object BannerAdmobAdapter: BannerAdAdapter<BannerAdmobAdapter.AdmobRequest>() {

    override fun internalLoadAd(
        request: AdmobRequest,
        callback: Callback,
        adCallback: AdEventCallback?
    ) {
        // Taken before the view and request are built, so timeLoadedMs covers setup plus network
        // time.
        val loadTime = System.currentTimeMillis()
        // Each load gets its own manager, and it is handed out in the Loaded result, so click and
        // impression events after loading still reach the same registered listeners.
        val adManager = AdCallbackManager()
        if (adCallback != null) {
            adManager.registerAdListener(adCallback)
        }
        val adView =
            AdView(request.activity).apply {
                adUnitId = request.adUnitId
            }
        val requestBuilder = AdRequest.Builder()
            .applyWithRequestParam(request.adUnit.adRequestParam, request.adUnitId)
        // Collapsible banners get a network extras bundle carrying their gravity, while other
        // types use the builder unchanged. The !! cannot fail because
        // addGravityForCollapsibleBanner either returns the builder or throws.
        val adRequest = if(request.bannerType is BannerType.Collapsible){
            addGravityForCollapsibleBanner(requestBuilder, request.bannerType.gravity)
        } else {
            requestBuilder
        }!!.build()

        // Every shown branch of getAdSize yields a size or throws, so the !! holds.
        adView.setAdSize(getAdSize(request.activity, request.bannerType, request.bannerSize)!!)
        adView.adListener = object : AdListener() {
            override fun onAdClicked() {
                super.onAdClicked()
                GlobalEventClickAdManager.invokeClickAd()
                // When enabled, a click turns off the app-open ad on the next resume, so returning
                // from the clicked ad does not show one.
                if (Admob.getInstance().disableAdResumeWhenClickAds){
                    AppOpenManager.getInstance().disableAdResumeByClickAction()
                }

                AdEventLogger.logClickAdsEvent(
                    request.activity,
                    request.adUnitId
                )
                adManager.invokeAdListener { adListener -> adListener.onAdClicked() }
            }

            override fun onAdClosed() {
                super.onAdClosed()
                adManager.invokeAdListener { adListener -> adListener.onAdClosed() }
            }

            // A failure reaches both the registered listeners and the loader callback, and each of
            // them gets its own ApAdError built from the same LoadAdError.
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                Log.d("BannerDebug", "onAdFailedToLoad ${request.adUnit.adUnitId} ")
                adManager.invokeAdListener { adListener ->
                    adListener.onAdFailedToLoad(
                        request.adUnit.adUnitId,
                        ApAdError(loadAdError)
                    )
                }
                callback.onAdFailToLoad(
                    BannerResult.FailToLoad(
                        adError = ApAdError(loadAdError),
                        adUnitId = request.adUnitId
                    )
                )
            }

            override fun onAdImpression() {
                super.onAdImpression()
                adManager.invokeAdListener { adListener -> adListener.onAdImpression() }
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                AdEventLogger.trackAdMatchedRequest(
                    request.activity,
                    "Admob",
                    request.adUnitId,
                    AdType.BANNER,
                    adView.responseInfo
                )
                // The paid-event listener is attached only after a successful load, and an event
                // is not logged while responseInfo is null.
                adView.setOnPaidEventListener { value ->
                    val responseInfo = adView.responseInfo
                    if (responseInfo != null) {
                        AdEventLogger.logPaidAdImpression(request.activity, value, adView.adUnitId, responseInfo,
                            AdType.BANNER
                        )
                    }
                }
                adManager.invokeAdListener { adListener -> adListener.onAdLoaded() }
                // Elapsed time is the current time minus loadTime; for example, a load started at
                // 1000 ms and finished at 1850 ms gives 850.
                callback.onAdLoaded(
                    BannerResult.Loaded(
                        timeLoadedMs = System.currentTimeMillis() - loadTime,
                        bannerAd = ApBannerAd.Admob(
                            adView,
                            request.adUnitId,
                            request.bannerType
                        ),
                        callback = adManager
                    )
                )
            }
        }
        // The request is logged before loadAd, so it comes ahead of any matched or failed events
        // from the listener.
        AdEventLogger.trackAdRequest(
            request.activity,
            "Admob",
            request.adUnitId,
            AdType.BANNER
        )
        adView.loadAd(adRequest)
    }

    /**
     * Mutates and returns the same builder, setting the "collapsible" extra to "bottom" or "top";
     * any other gravity throws.
     */
    private fun addGravityForCollapsibleBanner(
        adRequestBuilder: AdRequest.Builder,
        gravityBanner: BannerType.Collapsible.Gravity
    ): AdRequest.Builder? {
        val extras = Bundle()

        if (gravityBanner == BannerType.Collapsible.Gravity.Bottom) {
            extras.putString("collapsible", "bottom")
        } else if (gravityBanner == BannerType.Collapsible.Gravity.Top) {
            extras.putString("collapsible", "top")
        } else {
            throw NoWhenBranchMatchedException()
        }
        adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
        return adRequestBuilder
    }

    private fun getAdSize(
        activity: Activity,
        bannerType: BannerType,
        bannerSize: com.velririo.ads.helper.banner.params.BannerSize
    ): AdSize? {
        val display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density
        var adWidthPixels = outMetrics.widthPixels.toFloat()
        // Converts the screen width to dp with truncation; for example, 1080 px at density 2.75
        // gives 392.7, which becomes 392.
        val adWidth = (adWidthPixels / density).toInt()
        // For Normal and Collapsible, a fixed size is used unless the size is ADAPTIVE, which maps
        // to null and falls back to an anchored adaptive size for the current orientation. For
        // Inline, ADAPTIVE uses the current-orientation inline adaptive size, and any other size
        // is ignored in favour of inline adaptive with a maximum height of 50.
        return when(bannerType) {
            is BannerType.Normal, is BannerType.Collapsible -> bannerSize.toAdSize()
                ?: AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    activity, adWidth
                )
            is BannerType.Inline -> when(bannerSize) {
                BannerSize.ADAPTIVE -> AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(activity, adWidth)
                else -> AdSize.getInlineAdaptiveBannerAdSize(adWidth, 50)
            }
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }

    }

    /**
     * Null is the signal for ADAPTIVE that makes getAdSize fall back to an adaptive size.
     */
    private fun com.velririo.ads.helper.banner.params.BannerSize.toAdSize(): AdSize? {
        return when(this) {
            BannerSize.ADAPTIVE -> null
            BannerSize.FULL_BANNER -> AdSize.FULL_BANNER
            BannerSize.LEADERBOARD -> AdSize.LEADERBOARD
            BannerSize.MEDIUM_RECTANGLE -> AdSize.MEDIUM_RECTANGLE
            BannerSize.LARGE_BANNER -> AdSize.LARGE_BANNER
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
    }


    override fun populateAdTo(
        populateConfig: AdViewPopulateConfig,
        result: BannerResult.Loaded
    ) {
        // Only collapsible AdMob banners clear the container first, so a previous collapsible view
        // does not remain alongside the new one.
        if(result.bannerAd is ApBannerAd.Admob && result.bannerAd.bannerType is BannerType.Collapsible) {
            removeBannerCollapseIfNeed(populateConfig.bannerViewGroup)
        }
        super.populateAdTo(populateConfig, result)
    }

    private fun removeBannerCollapseIfNeed(layout: ViewGroup) {
        // Only the first AdView child is destroyed and removed. The break also stops the loop
        // before removal shifts the child indices.
        for(i in 0 until layout.childCount) {
            val adView = layout.getChildAt(i)
            if (adView is AdView) {
                adView.destroy()
                adView.visibility = View.GONE
                layout.removeView(adView)
                break
            }
        }
    }

    /**
     * adUnitId is always read from adUnit, so the two cannot disagree; type and size fall back to
     * BannerType.default and BannerSize.default.
     */
    data class AdmobRequest(
        override val activity: Activity,
        val adUnit: AdUnit,
        val bannerType: BannerType = BannerType.default,
        val bannerSize: com.velririo.ads.helper.banner.params.BannerSize = com.velririo.ads.helper.banner.params.BannerSize.default
    ): Request {
        override val adUnitId: String
            get() = adUnit.adUnitId
    }

}
