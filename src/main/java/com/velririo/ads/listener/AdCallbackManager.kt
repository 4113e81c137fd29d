/*
 * Fans ad lifecycle events out to a shared set of AdEventCallback listeners. Callers register
 * listeners, then get a wrapper from invokeListenerAdCallback and hand it to code that loads or
 * shows an ad. Each event the wrapper receives runs the base handler, then the optional per-call
 * callback, then every listener registered at that moment. The listener list is the only shared
 * state, and it is read when an event fires, not when the wrapper is made.
 */
package com.velririo.ads.listener

import com.google.android.gms.ads.appopen.AppOpenAd
import com.velririo.ads.ads.AdEventCallback
import com.velririo.ads.ads.wrapper.ApAdError
import com.velririo.ads.ads.wrapper.ApInterstitialAd
import com.velririo.ads.ads.wrapper.ApNativeAd
import com.velririo.ads.ads.wrapper.ApRewardItem
import java.util.concurrent.CopyOnWriteArrayList

class AdCallbackManager {
    /**
     * Copy-on-write list: dispatch iterates a snapshot, so a listener that unregisters itself
     * during a callback causes no ConcurrentModificationException. A listener added mid-dispatch
     * first hears the next event.
     */
    private val listeners = CopyOnWriteArrayList<AdEventCallback>()

    /**
     * Because of the contains check, registering the same instance twice does nothing, so each
     * listener gets each event once.
     */
    fun registerAdListener(adCallback: AdEventCallback) {
        if (!listeners.contains(adCallback)) {
            listeners.add(adCallback)
        }
    }

    /**
     * Returns a new wrapper on every call. The two flags hide only onAdFailedToLoad and onAdLoaded
     * from registered listeners, and internalAdCallback still receives both. For example, with
     * ignoreCallbackAdLoaded true, a successful load reaches only the per-call callback.
     */
    fun invokeListenerAdCallback(internalAdCallback: AdEventCallback? = null, ignoreCallbackFailToLoad: Boolean = false, ignoreCallbackAdLoaded: Boolean = false): AdEventCallback {

        val callback = InvokeListenerAdCallback(internalAdCallback, this@AdCallbackManager,ignoreCallbackFailToLoad,ignoreCallbackAdLoaded)
        return callback
    }

    fun unregisterAdListener(adCallback: AdEventCallback) {
        if (listeners.contains(adCallback)) {
            listeners.remove(adCallback)
        }
    }

    /**
     * Also affects wrappers already handed out, since they read this list when an event fires.
     */
    fun unregisterAllAdListener() {
        listeners.clear()
    }

    /**
     * Calls the lambda for each listener in registration order, synchronously on whatever thread
     * delivered the event.
     */
    internal fun invokeAdListener(callback: (AdEventCallback) -> Unit) {
        for (listener in listeners) {
            callback(listener)
        }
    }

    /**
     * Holds the manager rather than a copy of its listeners, so listeners registered after the
     * wrapper was made still receive its events.
     */
    private class InvokeListenerAdCallback(
        private val internalAdCallback: AdEventCallback?,
        private val manager: AdCallbackManager,
        private val isIgnoreAdFailedToLoad: Boolean,
        private val isIgnoreAdLoaded: Boolean,
    ) : AdEventCallback() {

        /**
         * Every override follows the same order: base handler, per-call callback, shared
         * listeners. An exception from the per-call callback propagates and the shared listeners
         * are not called.
         */
        override fun onAdClicked() {
            super.onAdClicked()
            internalAdCallback?.onAdClicked()
            manager.invokeAdListener { it.onAdClicked() }
        }

        override fun onAdClosed() {
            super.onAdClosed()
            internalAdCallback?.onAdClosed()
            manager.invokeAdListener { it.onAdClosed() }
        }

        override fun onAdFailedToLoad(id: String, adError: ApAdError?) {
            super.onAdFailedToLoad(id, adError)
            internalAdCallback?.onAdFailedToLoad(id, adError)
            // Only the shared listeners are skipped here; the per-call callback above has already
            // been told.
            if (!isIgnoreAdFailedToLoad) {
                manager.invokeAdListener { it.onAdFailedToLoad(id, adError) }
            }
        }

        override fun onAdFailedToShow(adError: ApAdError?) {
            super.onAdFailedToShow(adError)
            internalAdCallback?.onAdFailedToShow(adError)
            manager.invokeAdListener { it.onAdFailedToShow(adError) }
        }

        override fun onAdImpression() {
            super.onAdImpression()
            internalAdCallback?.onAdImpression()
            manager.invokeAdListener { it.onAdImpression() }
        }

        override fun onAdLeftApplication() {
            super.onAdLeftApplication()
            internalAdCallback?.onAdLeftApplication()
            manager.invokeAdListener { it.onAdLeftApplication() }
        }

        override fun onAdLoaded() {
            super.onAdLoaded()
            internalAdCallback?.onAdLoaded()
            // Same suppression rule as failed-to-load, driven by ignoreCallbackAdLoaded.
            if (!isIgnoreAdLoaded) {
                manager.invokeAdListener { it.onAdLoaded() }
            }
        }

        /**
         * The priority, medium and splash events below have no ignore flag, so they always reach
         * the shared listeners.
         */
        override fun onAdPriorityFailedToLoad(id: String, adError: ApAdError?) {
            super.onAdPriorityFailedToLoad(id, adError)
            internalAdCallback?.onAdPriorityFailedToLoad(id, adError)
            manager.invokeAdListener { it.onAdPriorityFailedToLoad(id, adError) }
        }

        override fun onAdPriorityFailedToShow(adError: ApAdError?) {
            super.onAdPriorityFailedToShow(adError)
            internalAdCallback?.onAdPriorityFailedToShow(adError)
            manager.invokeAdListener { it.onAdPriorityFailedToShow(adError) }
        }


        override fun onAdPriorityMediumFailedToLoad(id: String, adError: ApAdError?) {
            super.onAdPriorityMediumFailedToLoad(id, adError)
            internalAdCallback?.onAdPriorityMediumFailedToLoad(id, adError)
            manager.invokeAdListener { it.onAdPriorityMediumFailedToLoad(id, adError) }
        }

        override fun onAdPriorityMediumFailedToShow(adError: ApAdError?) {
            super.onAdPriorityMediumFailedToShow(adError)
            internalAdCallback?.onAdPriorityMediumFailedToShow(adError)
            manager.invokeAdListener { it.onAdPriorityMediumFailedToShow(adError) }
        }

        override fun onAdSplashPriorityMediumReady() {
            super.onAdSplashPriorityMediumReady()
            internalAdCallback?.onAdSplashPriorityMediumReady()
            manager.invokeAdListener { it.onAdSplashPriorityMediumReady() }
        }

        override fun onAdSplashPriorityReady() {
            super.onAdSplashPriorityReady()
            internalAdCallback?.onAdSplashPriorityReady()
            manager.invokeAdListener { it.onAdSplashPriorityReady() }
        }

        override fun onAdSplashReady() {
            super.onAdSplashReady()
            internalAdCallback?.onAdSplashReady()
            manager.invokeAdListener { it.onAdSplashReady() }
        }

        /**
         * App-open and interstitial ad objects are forwarded as received, possibly null.
         */
        override fun onAppOpenAdHighLoad(appOpenAd: AppOpenAd?) {
            super.onAppOpenAdHighLoad(appOpenAd)
            internalAdCallback?.onAppOpenAdHighLoad(appOpenAd)
            manager.invokeAdListener { it.onAppOpenAdHighLoad(appOpenAd) }
        }

        override fun onAppOpenAdMediumLoad(appOpenAd: AppOpenAd?) {
            super.onAppOpenAdMediumLoad(appOpenAd)
            internalAdCallback?.onAppOpenAdMediumLoad(appOpenAd)
            manager.invokeAdListener { it.onAppOpenAdMediumLoad(appOpenAd) }
        }

        override fun onInterPriorityLoaded(interstitialAd: ApInterstitialAd?) {
            super.onInterPriorityLoaded(interstitialAd)
            internalAdCallback?.onInterPriorityLoaded(interstitialAd)
            manager.invokeAdListener { it.onInterPriorityLoaded(interstitialAd) }
        }

        override fun onInterPriorityMediumLoaded(interstitialAd: ApInterstitialAd?) {
            super.onInterPriorityMediumLoaded(interstitialAd)
            internalAdCallback?.onInterPriorityMediumLoaded(interstitialAd)
            manager.invokeAdListener { it.onInterPriorityMediumLoaded(interstitialAd) }
        }

        override fun onInterstitialLoad(interstitialAd: ApInterstitialAd?) {
            super.onInterstitialLoad(interstitialAd)
            internalAdCallback?.onInterstitialLoad(interstitialAd)
            manager.invokeAdListener { it.onInterstitialLoad(interstitialAd) }
        }

        override fun onInterstitialShow() {
            super.onInterstitialShow()
            internalAdCallback?.onInterstitialShow()
            manager.invokeAdListener { it.onInterstitialShow() }
        }

        /**
         * The native ad and reward item are non-null by signature, unlike the interstitial and
         * app-open objects above.
         */
        override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
            super.onNativeAdLoaded(nativeAd)
            internalAdCallback?.onNativeAdLoaded(nativeAd)
            manager.invokeAdListener { it.onNativeAdLoaded(nativeAd) }
        }

        override fun onNextAction() {
            super.onNextAction()
            internalAdCallback?.onNextAction()
            manager.invokeAdListener { it.onNextAction() }
        }

        override fun onNormalInterSplashLoaded() {
            super.onNormalInterSplashLoaded()
            internalAdCallback?.onNormalInterSplashLoaded()
            manager.invokeAdListener { it.onNormalInterSplashLoaded() }
        }

        /**
         * A new AdEventCallback event reaches the shared listeners only if it gets a forwarding
         * override here like this one.
         */
        override fun onUserEarnedReward(rewardItem: ApRewardItem) {
            super.onUserEarnedReward(rewardItem)
            internalAdCallback?.onUserEarnedReward(rewardItem)
            manager.invokeAdListener { it.onUserEarnedReward(rewardItem) }
        }


    }
}
