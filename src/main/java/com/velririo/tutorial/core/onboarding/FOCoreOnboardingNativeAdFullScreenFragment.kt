/*
 * Shows a full-screen native ad as one onboarding page. The NativeAdHelper comes lazily from the
 * host activity, or from a subclass hook when there is no host or the host returns none. On first
 * selection the helper is bound to the page's ad and shimmer views and given a listener. Each
 * later selection requests the ad, first waiting for a preloaded native when NativeOBConfig
 * reports one in process. While a helper exists, selection turns app-resume ads off and may start
 * an auto-next job, and unselection undoes both; unselection also logs time spent on the page.
 */
package com.velririo.tutorial.core.onboarding

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.velririo.ads.admob.AppOpenManager
import com.velririo.ads.ads.AdEventCallback
import com.velririo.ads.ads.wrapper.ApAdError
import com.velririo.ads.billing.AppPurchase
import com.velririo.ads.helper.AdOptionVisibility
import com.velririo.ads.helper.adnative.NativeAdHelper
import com.velririo.ads.helper.adnative.params.NativeAdParam
import com.velririo.ads.helper.adnative.preload.NativeAdPreload
import com.velririo.ads.helper.adnative.preload.NativeAdPreloadClientOption
import com.velririo.tutorial.core.onboarding.component.FOOnboardingHost
import com.velririo.tutorial.core.onboarding.component.OnboardingFragmentLazyPager
import com.velririo.tutorial.core.onboarding.job.OnboardingAutoNextAdFullscreenJob
import com.velririo.tutorial.utils.FOLogger
import com.velririo.tutorial.utils.FirebaseAnalyticsUtils
import com.velririo.tutorial.vsltemplate4.admanager.nativead.ob.NativeOBConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Ad onboarding screen that reads native ad helper from:
 * 1) host parent's [FOOnboardingHost.Parent.getChildrenNativeAd], or
 * 2) [provideNativeAdHelperManual] when override is needed.
 */
abstract class FOCoreOnboardingNativeAdFullScreenFragment :
    OnboardingFragmentLazyPager(),
    FOOnboardingHost.Children.AdFullScreen,
    OnboardingAutoNextAdFullscreenJob.AutoNextAdCallback {

    private companion object {
        const val TAG = "OnboardingNativeAdFullScreen"
    }

    /**
     * Null when the context is not a FOOnboardingHost.Parent, such as before attach; then the
     * helper falls back to provideNativeAdHelperManual.
     */
    final override val parent get() = context as? FOOnboardingHost.Parent

    /**
     * Reset by updateUI; unselection logs the elapsed time, e.g. reset at 10000 ms and unselected
     * at 14500 ms logs 4500.
     */
    private var startTime: Long = System.currentTimeMillis()

    private var jobAutoNextAd: OnboardingAutoNextAdFullscreenJob? = null

    /**
     * Lazy, so the first access fixes the value, null included, for the fragment's lifetime;
     * reading it before attach would cache the manual fallback.
     */
    val nativeAdHelper: NativeAdHelper? by lazy {
        parent?.getChildrenNativeAd(this) ?: provideNativeAdHelperManual()
    }

    /**
     * Keeps setupNativeAdHelper to the first selection, so the listener and view bindings are
     * added once.
     */
    private val isFirstVisible = AtomicBoolean(false)
    private var nativeAdJob: Job? = null

    override fun updateUI() {
        startTime = System.currentTimeMillis()
    }


    override fun cancelAdNextScreen() {
        parent?.cancelAdNextScreen()
    }

    override fun nextScreen() {
        parent?.nextPage()
    }

    private fun awaitNativePreloadToRequestAd() {
        if (!NativeOBConfig.isNativeOB3InProcess()) {
            requestAd()
            return
        }

        // Cancels any earlier wait so repeated selections do not queue several requests.
        nativeAdJob?.cancel()
        nativeAdJob = lifecycleScope.launch {
            val keyProcessing = NativeOBConfig.getKeyProcessing()
            // An empty key skips the wait and requests at once.
            if (keyProcessing.isNotEmpty()) {
                NativeAdPreload.getInstance().getOrAwaitAdNative(keyProcessing)
            }
            requestAd()
        }
    }

    /**
     * Initialize native ad helper, listeners, and native/shimmer container bindings.
     *
     * @return initialized helper, or null when ad is purchased or helper is unavailable.
     */
    private fun setupNativeAdHelper(): NativeAdHelper? {
        // Purchased users get no ad: the shimmer is hidden and the helper is left unbound.
        if (AppPurchase.getInstance().isPurchased) {
            shimmerNativeAd?.visibility = View.GONE
            return null
        }

        val nativeAdHelper = nativeAdHelper ?: return null

        nativeAdHelper.adVisibility = AdOptionVisibility.GONE

        containerNativeAd?.let { container ->
            nativeAdHelper.setNativeContentView(container)
        }

        shimmerNativeAd?.let { shimmer ->
            nativeAdHelper.setShimmerLayoutView(shimmer)
        }

        applyPropertyNativeAd(nativeAdHelper)

        // The listener calls super and then forwards load failure, show failure and impression to
        // the open hooks below.
        nativeAdHelper.setPreloadAdOption(
            NativeAdPreloadClientOption(isNativeHorizontal = false),
        ).registerAdListener(object : AdEventCallback() {
            override fun onAdFailedToLoad(adId: String?, adError: ApAdError?) {
                super.onAdFailedToLoad(adId, adError)
                onNativeAdFailedToLoad(adError)
            }

            override fun onAdFailedToShow(adError: ApAdError?) {
                super.onAdFailedToShow(adError)
                onNativeAdFailedToShow(adError)
            }

            override fun onAdImpression() {
                super.onAdImpression()
                onNativeAdImpression()
            }
        })

        return nativeAdHelper
    }

    open fun applyPropertyNativeAd(nativeAdHelper: NativeAdHelper) {}

    override fun requestAd() {
        nativeAdHelper?.requestAds(
            NativeAdParam.Request.create(),
        )
    }

    override fun onFragmentSelected() {
        FOLogger.d(TAG, "onFragmentSelected")
        // compareAndSet makes only the first selection run the setup.
        if (isFirstVisible.compareAndSet(false, true)) {
            setupNativeAdHelper()
        }

        val adHelper = nativeAdHelper
        if (adHelper != null) {
            if (enableAutoNextPage()) {
                // Releases the previous job before replacing it, so each selection leaves one
                // auto-next job.
                jobAutoNextAd?.release()
                jobAutoNextAd = OnboardingAutoNextAdFullscreenJob(
                    adHelper,
                    this,
                    this,
                ).also {
                    it.start()
                }
            }
        }

        adHelper?.run {
            AppOpenManager.getInstance().disableAppResume()

            // Set true while the page is selected and false in onFragmentUnSelected.
            flagUserEnableReload = true

            jobAutoNextAd?.invokeVisiblePage()

            awaitNativePreloadToRequestAd()
        }
    }

    override fun onFragmentUnSelected() {
        FOLogger.d(TAG, "onFragmentUnSelected")
        nativeAdHelper?.run {
            AppOpenManager.getInstance().enableAppResume()

            flagUserEnableReload = false

            jobAutoNextAd?.invokeGonePage()
        }

        // Logged on every unselection, including when no helper exists.
        val delta = System.currentTimeMillis() - startTime
        FirebaseAnalyticsUtils.logEventCompleteOB3(delta)

        // Stops a pending preload wait so no request fires after the page is left.
        nativeAdJob?.cancel()
        nativeAdJob = null
    }

    override fun shouldCancelAdNextScreen(): Boolean {
        // Always false here.
        return false
    }

    /**
     * Optional hook when this fragment owns ad loading instead of receiving helper from parent.
     */
    open fun provideNativeAdHelperManual(): NativeAdHelper? = null

    open fun onNativeAdFailedToLoad(adError: ApAdError?) {}

    open fun onNativeAdFailedToShow(adError: ApAdError?) {}

    open fun onNativeAdImpression() {}
}
