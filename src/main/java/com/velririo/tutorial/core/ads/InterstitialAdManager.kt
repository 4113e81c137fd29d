/*
 * Wraps the callback-based AdSdk interstitial loading in suspend calls that are bounded by
 * timeouts, and shows the loaded ads once the activity is resumed. An AdUnitId carries one, two or
 * three unit ids. The multi-id variants try them in priority order and stop at the first one that
 * loads. Each successful load is also stored in the shared interstitialAd field, so the splash
 * reuse methods can show it later. The field is cleared on impression, and whenever no ad is
 * available, control passes straight to onNextAction.
 */
package com.velririo.tutorial.core.ads

import android.content.Context
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.velririo.ads.ads.AdEventCallback
import com.velririo.ads.ads.AdSdk
import com.velririo.ads.ads.wrapper.ApAdError
import com.velririo.ads.ads.wrapper.ApInterstitialAd
import com.velririo.tutorial.utils.FOLogger
import com.velririo.tutorial.vsltemplate4.data.remoteconfig.VslTemplate4RemoteFirstOpenConfiguration
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import androidx.appcompat.app.AppCompatActivity
import kotlin.math.min

object InterstitialAdManager {
    /**
     * Limit for a single request, in milliseconds (30 s). LOAD_AD_TIMEOUT below is the overall
     * budget of 60 s, which only the triple-id chain uses.
     */
    private const val REQUEST_AD_TIMEOUT: Long = 30000
    private const val LOAD_AD_TIMEOUT: Long = 1000 * 60

    private suspend fun loadInterstitialAd(
        context: Context,
        adUnitId: String,
        timeout: Long = REQUEST_AD_TIMEOUT
    ): ApInterstitialAd? {
        // withTimeoutOrNull cancels the suspended callback wait and yields null when time runs
        // out, so a timeout looks to callers the same as a failed load.
        return withTimeoutOrNull(timeout) {
            suspendCancellableCoroutine { cont ->
                AdSdk.getInstance()
                    .getInterstitialAds(context, adUnitId, object : AdEventCallback() {
                        override fun onAdFailedToLoad(adId: String, adError: ApAdError) {
                            super.onAdFailedToLoad(adId, adError)
                            FOLogger.d(
                                "loadInterstitial",
                                "$adUnitId onAdFailedToLoad"
                            )
                            cont.safeResume(null)
                        }

                        override fun onInterstitialLoad(interstitialAd: ApInterstitialAd) {
                            super.onInterstitialLoad(interstitialAd)
                            FOLogger.d(
                                "loadInterstitial",
                                "$adUnitId inters inters loaded"
                            )
                            // Every successful request overwrites the shared cached ad, including
                            // requests made by the fallback chains and by loadAndShowInterstitial.
                            this@InterstitialAdManager.interstitialAd = interstitialAd
                            cont.safeResume(interstitialAd)
                        }
                    })
            }
        }
    }


    /**
     * Loads with the id variant's fallback chain, then shows the ad after the activity is resumed.
     * onNextAction is the continuation in both the shown and the not-loaded cases.
     */
    fun loadAndShowInterstitial(
        activity: AppCompatActivity,
        adUnitId: AdUnitId,
        onAdClicked: () -> Unit = {},
        onAdImpression: () -> Unit = {},
        onNextAction: () -> Unit,
    ) {
        activity.lifecycleScope.launch {
            val ad: ApInterstitialAd? = when (adUnitId) {
                is AdUnitId.AdUnitIdSingle -> loadInterstitialAd(activity, adUnitId.adUnitId)
                is AdUnitId.AdUnitIdDouble -> loadInterstitialAdDoubleIds(
                    activity,
                    adUnitId.adUnitIdHighPriority,
                    adUnitId.adUnitIdLowPriority
                )

                is AdUnitId.AdUnitIdTriple -> loadInterstitialAdTripleIds(
                    activity,
                    adUnitId.adUnitIdHighPriority,
                    adUnitId.adUnitIdMediumPriority,
                    adUnitId.adUnitIdLowPriority
                )
            }
            if (ad != null) {
                // A child coroutine of the activity's lifecycleScope does the show-on-resume step,
                // so it is cancelled with the activity.
                launch {
                    activity.showWhenResume {
                        showInterstitialAd(
                            activity,
                            ad,
                            onAdClicked,
                            onAdImpression,
                            onNextAction
                        )
                    }
                }
            } else {
                // When nothing loaded, for example because every id failed or timed out, the flow
                // continues at once without an ad.
                onNextAction()
            }
        }
    }

    /**
     * The last loaded ad, kept for the reuse methods. Only this object can write it, and an
     * impression resets it to null.
     */
    var interstitialAd: ApInterstitialAd? = null
        private set

    suspend fun loadInterstitialAd(
        activity: AppCompatActivity,
        adUnitId: AdUnitId
    ): ApInterstitialAd? {
        // The result is assigned even when it is null, so a failed load here clears any ad that
        // was cached earlier.
        interstitialAd = when (adUnitId) {
            is AdUnitId.AdUnitIdSingle -> {
                Log.d("TAG", "loadInterstitialAd: ${adUnitId.adUnitId}")
                loadInterstitialAd(activity, adUnitId.adUnitId)
            }


            is AdUnitId.AdUnitIdDouble -> {
                Log.d("TAG", "loadInterstitialAd: ${adUnitId.adUnitIdHighPriority} - ${adUnitId.adUnitIdLowPriority}")
                loadInterstitialAdDoubleIds(
                    activity,
                    adUnitId.adUnitIdHighPriority,
                    adUnitId.adUnitIdLowPriority
                )
            }

            is AdUnitId.AdUnitIdTriple -> {
                Log.d("TAG", "loadInterstitialAd: ${adUnitId.adUnitIdHighPriority} - ${adUnitId.adUnitIdMediumPriority} " +
                        "${adUnitId.adUnitIdLowPriority}")
                loadInterstitialAdTripleIds(
                    activity,
                    adUnitId.adUnitIdHighPriority,
                    adUnitId.adUnitIdMediumPriority,
                    adUnitId.adUnitIdLowPriority
                )
            }
        }
        return interstitialAd
    }

    internal suspend fun loadInterstitialAdDoubleIds(
        context: Context,
        adUnitHighPriority: String,
        adUnitLowPriority: String
    ): ApInterstitialAd? {
        FOLogger.d(
            "loadInterstitial", "loadInterstitialAdDoubleIds"
        )
        // The low-priority id is requested only if the high-priority request returns null. Each
        // request gets the full REQUEST_AD_TIMEOUT, so the worst case is about 60 s.
        return (
                loadInterstitialAd(
                    context,
                    adUnitHighPriority
                ) ?: loadInterstitialAd(
                    context,
                    adUnitLowPriority
                ))
    }

    internal suspend fun loadInterstitialAdTripleIds(
        context: Context,
        adUnitHighPriority: String,
        adUnitMediumPriority: String,
        adUnitLowPriority: String
    ): ApInterstitialAd? {
        FOLogger.d(
            "loadInterstitial", "loadInterstitialAdTripleIds"
        )
        // Fallback requests only get what is left of the overall load budget.
        val startTime = System.currentTimeMillis()
        // Example: the high request times out at about 30 000 ms. The medium request then gets
        // min(60000 - 30000, 30000) = 30000. If that request also times out, the low request gets
        // min(≈0, 30000), and withTimeoutOrNull returns null at once for a non-positive limit.
        return (
                loadInterstitialAd(
                    context,
                    adUnitHighPriority
                ) ?: loadInterstitialAd(
                    context,
                    adUnitMediumPriority,
                    min(
                        LOAD_AD_TIMEOUT
                                - (System.currentTimeMillis() - startTime),
                        REQUEST_AD_TIMEOUT
                    )
                ) ?: loadInterstitialAd(
                    context,
                    adUnitLowPriority,
                    min(
                        LOAD_AD_TIMEOUT
                                - (System.currentTimeMillis() - startTime),
                        REQUEST_AD_TIMEOUT
                    )
                ))
    }

    /**
     * Drops the cached reference, so neither reuse method will show this ad again.
     */
    internal fun releaseInter() {
        interstitialAd = null
    }
    fun reuseInterSplash(
        activity: AppCompatActivity,
        canShowAd: Boolean,
        onNextAction: () -> Unit
    ) {
        // Shows the cached ad only when the caller allows it. Otherwise it continues without an
        // ad, and the cache stays untouched.
        if (interstitialAd != null && canShowAd) {
            showInterstitialAd(
                activity, interstitialAd,
                onNextAction = onNextAction
            )
        } else {
            onNextAction()
        }
    }

    fun reuseInterSplashHighPriority(
        activity: AppCompatActivity,
        canShowAd: Boolean,
        onNextAction: () -> Unit
    ) {
        // The ad is reused only if it was loaded from the remote-config high-priority splash unit.
        // An ad cached from any other id is skipped and left in place.
        if (interstitialAd != null &&
            canShowAd && interstitialAd?.adUnitId ==  VslTemplate4RemoteFirstOpenConfiguration.interSplashTutorialHighId) {
            showInterstitialAd(
                activity, interstitialAd,
                onNextAction = onNextAction
            )
        } else {
            onNextAction()
        }
    }


    /**
     * Registers callbacks that forward the SDK events to the given lambdas, then defers
     * forceShowInterstitial until the activity is resumed. A null ad skips straight to
     * onNextAction.
     */
    fun showInterstitialAd(
        activity: AppCompatActivity,
        interstitialAd: ApInterstitialAd?,
        onAdClicked: () -> Unit = {},
        onAdImpression: () -> Unit = {},
        onNextAction: () -> Unit = {},
        onAdClose: () -> Unit = {},
    ) {
        val adCallback = object : AdEventCallback() {
            override fun onAdClicked() {
                super.onAdClicked()
                onAdClicked.invoke()
                FOLogger.d("showInterstitialAd", "onAdClicked()")
            }

            override fun onAdClosed() {
                super.onAdClosed()
                onAdClose.invoke()
            }

            override fun onAdFailedToShow(adError: ApAdError) {
                super.onAdFailedToShow(adError)
                // A failed show is retried with the same ad and the same callbacks, again waiting
                // for the next resumed state.
                activity.lifecycleScope.launch {
                    activity.showWhenResume {
                        showInterstitialAd(
                            activity, interstitialAd,
                            onAdClicked, onAdImpression, onNextAction, onAdClose
                        )
                    }
                }
            }

            override fun onAdImpression() {
                super.onAdImpression()
                onAdImpression.invoke()
                FOLogger.d("showInterstitialAd", "onAdImpression()")
                // Clearing the cache on impression keeps reuseInterSplash from showing an ad that
                // has already been displayed.
                releaseInter()

            }

            override fun onNextAction() {
                super.onNextAction()
                onNextAction.invoke()
                FOLogger.d("showInterstitialAd", "onNextAction()")
            }
        }
        // This checks the ad passed as the parameter, not the cached field, which the parameter
        // shadows here.
        if (interstitialAd != null) {
            activity.lifecycleScope.launch {
                activity.showWhenResume {
                    AdSdk.getInstance().forceShowInterstitial(
                        activity,
                        interstitialAd,
                        adCallback
                    )
                }
            }
        } else {
            onNextAction()
        }
    }
}
