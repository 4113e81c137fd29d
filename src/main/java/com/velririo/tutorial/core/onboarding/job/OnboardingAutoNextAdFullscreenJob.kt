/*
 * Moves an onboarding screen forward on its own once its native ad responds: an impression
 * schedules callback.nextScreen() after 3000 ms, and a load or show failure schedules it at once.
 * The ad callbacks, the lifecycle observer and invokeVisiblePage all lead to runJobNextPage. That
 * method posts one Runnable on a main-thread Handler and first removes any earlier post of it.
 * Nothing is posted until start() sets isStarted, and stop(), ON_PAUSE, invokeGonePage and release
 * remove any pending post. invokeVisiblePage registers the ad listener with both the helper and
 * the shared preload, and invokeGonePage or release unregisters it.
 */
package com.velririo.tutorial.core.onboarding.job

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.velririo.ads.ads.AdEventCallback
import com.velririo.ads.ads.wrapper.ApAdError
import com.velririo.ads.helper.adnative.NativeAdHelper
import com.velririo.ads.helper.adnative.preload.NativeAdPreload
import com.velririo.tutorial.utils.FOLogger
import java.util.concurrent.atomic.AtomicBoolean

class OnboardingAutoNextAdFullscreenJob(
    private val nativeAdHelper: NativeAdHelper,
    /**
     * The lifecycle owner of the screen.
     */
    private val lifecycleOwner: LifecycleOwner,
    private val callback: AutoNextAdCallback,
) {

    /**
     * Implemented by the screen: nextScreen does the navigation, and shouldCancelAdNextScreen is
     * checked on each impression to decide whether cancelAdNextScreen is called.
     */
    interface AutoNextAdCallback {
        fun nextScreen()

        fun shouldCancelAdNextScreen(): Boolean

        fun cancelAdNextScreen()
    }

    /**
     * These flags are set on the first impression or failure and never reset, so later visibility
     * or resume events can schedule the advance again.
     */
    private var adHasImpression = false
    private var adHasFail = false

    /**
     * Uses the main looper so nextScreen runs on the UI thread, and reuses one Runnable instance
     * so removeCallbacks can cancel exactly the pending advance.
     */
    private val handlerRunNextPage = Handler(Looper.getMainLooper())
    private val jobNextPageForNativeFullScreen = Runnable {
        callback.nextScreen()
    }

    private val nativeAdCallback = object : AdEventCallback() {
        override fun onAdClicked() {
            super.onAdClicked()
            FOLogger.d(TAG, "onAdClicked()")
        }

        override fun onAdImpression() {
            super.onAdImpression()
            FOLogger.d(TAG, "onAdImpression()")
            // The flag is set before runJobNextPage so that the 3000 ms impression delay is
            // chosen.
            adHasImpression = true
            runJobNextPage()
            if (callback.shouldCancelAdNextScreen()) callback.cancelAdNextScreen()
        }

        override fun onAdFailedToLoad(adId: String, adError: ApAdError) {
            super.onAdFailedToLoad(adId, adError)
            FOLogger.d(TAG, "onAdFailedToLoad()")
            // A failure leaves adHasImpression false, so the advance is posted with no delay.
            adHasFail = true
            runJobNextPage()
        }

        override fun onAdFailedToShow(adError: ApAdError) {
            super.onAdFailedToShow(adError)
            FOLogger.d(TAG, "onAdFailedToShow()")
            adHasFail = true
            runJobNextPage()
        }
    }

    private val lifecycleEventObserver = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_PAUSE -> {
                    // The advance is dropped while paused; ON_RESUME posts it again with the full
                    // delay, not the time that was left.
                    handlerRunNextPage.removeCallbacks(jobNextPageForNativeFullScreen)
                }

                Lifecycle.Event.ON_RESUME -> {
                    val adHasResponse = adHasImpression || adHasFail
                    // With no impression or failure yet, or no ad object without a failure, there
                    // is nothing to advance for. The ad callbacks schedule it later.
                    if (!adHasResponse || (nativeAdHelper.nativeAd == null && !adHasFail)) return

                    runJobNextPage()
                }

                Lifecycle.Event.ON_DESTROY -> {
                    // The observer unregisters itself so this job does not hold on to a destroyed
                    // owner.
                    lifecycleOwner.lifecycle.removeObserver(this)
                }

                else -> {}
            }
        }
    }

    /**
     * Gates every post. Before start() and after stop(), ad and lifecycle events only record
     * flags.
     */
    private val isStarted = AtomicBoolean(false)

    init {
        FOLogger.d(TAG, "init job")
        lifecycleOwner.lifecycle.addObserver(lifecycleEventObserver)
    }

    private fun registerAdCallback() {
        nativeAdHelper.registerAdListener(nativeAdCallback)
        NativeAdPreload.getInstance().registerAdCallback(nativeAdHelper.nativeAdConfig, nativeAdCallback)
    }

    /**
     * Example: an impression at time t gives nextScreen at t+3000 ms; once adHasImpression is
     * true, any later call also waits 3000 ms, even after a failure.
     */
    private fun runJobNextPage() {
        synchronized(this) {
            if (!isStarted.get()) return

            synchronized(this) {
                handlerRunNextPage.removeCallbacks(jobNextPageForNativeFullScreen)
                val delay = if (adHasImpression) 3000L else 0L
                handlerRunNextPage.postDelayed(jobNextPageForNativeFullScreen, delay)
            }
        }
    }

    private fun unregisterAdCallback() {
        nativeAdHelper.unregisterAdListener(nativeAdCallback)
        NativeAdPreload.getInstance().unRegisterAdCallback(nativeAdHelper.nativeAdConfig, nativeAdCallback)
    }

    fun invokeGonePage() {
        handlerRunNextPage.removeCallbacks(jobNextPageForNativeFullScreen)
        unregisterAdCallback()
    }

    /**
     * Same readiness check as ON_RESUME, so a page that becomes visible after the ad already
     * responded still advances.
     */
    fun invokeVisiblePage() {
        registerAdCallback()
        val adHasResponse = adHasImpression || adHasFail
        if (!adHasResponse || (nativeAdHelper.nativeAd == null && !adHasFail)) return

        runJobNextPage()
    }

    /**
     * Stops the job before unregistering, so no new post can be scheduled during teardown.
     */
    fun release() {
        FOLogger.d(TAG, "release()")
        stop()
        unregisterAdCallback()
        handlerRunNextPage.removeCallbacks(jobNextPageForNativeFullScreen)
        lifecycleOwner.lifecycle.removeObserver(lifecycleEventObserver)
    }

    fun start() {
        // compareAndSet makes repeated start() calls have no further effect.
        isStarted.compareAndSet(false, true)
    }

    fun stop() {
        isStarted.compareAndSet(true, false)
        handlerRunNextPage.removeCallbacks(jobNextPageForNativeFullScreen)
    }

    private companion object {
        const val TAG = "OnboardingAutoNextAdFullscreenJob"
    }
}
