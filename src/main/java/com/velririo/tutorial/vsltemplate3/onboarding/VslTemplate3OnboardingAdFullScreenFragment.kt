/*
 * Shows a full-screen onboarding page with a native ad, and falls back to a default view when the
 * ad is disabled, cannot load offline, fails to load or fails to show. One LiveData flag drives
 * the screen. Its observer, registered in onViewCreated, switches the ad container, the default
 * view and the host activity's dots indicator. Each time the page is selected, a coroutine
 * collects the ad helper's state while the fragment is resumed and writes that flag. The host must
 * be a VslTemplate3OnboardingActivity, and the layout must contain the three ids checked in
 * onViewCreated.
 */
package com.velririo.tutorial.vsltemplate3.onboarding

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.facebook.shimmer.ShimmerFrameLayout
import com.velririo.ads.R as AdsR
import com.velririo.ads.ads.wrapper.ApAdError
import com.velririo.ads.helper.adnative.NativeAdHelper
import com.velririo.ads.helper.adnative.params.AdNativeState
import com.velririo.tutorial.R
import com.velririo.tutorial.core.ads.config.NativeConfig
import com.velririo.tutorial.core.onboarding.FOCoreOnboardingActivity
import com.velririo.tutorial.core.onboarding.FOCoreOnboardingNativeAdFullScreenFragment
import com.velririo.ads.network.NetworkUtil
import com.velririo.tutorial.vsltemplate3.admanager.NativeOBConfig
import com.velririo.tutorial.vsltemplate3.admanager.NativeOBUtils
import com.velririo.tutorial.vsltemplatecore.config.OnboardingConfig.IOnboardingData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class VslTemplate3OnboardingAdFullScreenFragment : FOCoreOnboardingNativeAdFullScreenFragment() {

    companion object {
        const val ARG_SCREEN_TYPE = "ARG_SCREEN_TYPE"
        /**
         * The data goes into the arguments as a Parcelable, and dataOnboardingFullScreen reads it
         * back, so building the fragment any other way makes that lookup throw.
         */
        fun newInstance(data: IOnboardingData.OnboardingAdFullScreen): VslTemplate3OnboardingAdFullScreenFragment {
            return VslTemplate3OnboardingAdFullScreenFragment().apply {
                arguments = bundleOf(
                    ARG_SCREEN_TYPE to data,
                )
            }
        }
    }

    /**
     * The flag starts true (fallback shown) when full-screen native is disabled, or when offline
     * with no preloaded ad. For example, offline with a preload available gives false. It is lazy,
     * so its first read needs an attached activity.
     */
    private val isNativeLoadFailed by lazy {
        val failed = !NetworkUtil.isOnline(requireActivity()) && !NativeOBUtils.isNativeFullScreenPreloadAvailable
        MutableLiveData(!NativeOBUtils.isEnableNativeFullScreen || failed)
    }

    /**
     * Kept so that each selection cancels the previous collector before starting a new one, which
     * stops collectors from piling up.
     */
    private var adStateJob: Job? = null

    private val dataOnboardingFullScreen by lazy {
        val data = arguments?.getParcelable<IOnboardingData.OnboardingAdFullScreen>(ARG_SCREEN_TYPE)
        if (data != null) data
        else {
            error("No arguments for $ARG_SCREEN_TYPE")
        }
    }

    /**
     * The non-null assertion relies on the id check in onViewCreated.
     */
    private val defaultView: View
        get() = requireView().findViewById<View>(R.id.fullScreenDefaultView)!!
    /**
     * The layout comes from the onboarding data, so every layout used here must carry the ids that
     * onViewCreated requires.
     */
    override val configLayoutRes
        get() = dataOnboardingFullScreen.layoutId

    override fun updateUI() {
        val btn = requireView().findViewById<View>(R.id.btnNextOnboarding)
        btn?.setOnClickListener {
            parent?.nextPage()
        }
    }

    override fun onFragmentSelected() {
        adStateJob?.cancel()
        nativeAdHelper?.apply {
            adStateJob = lifecycleScope.launch {
                // Collection stops when the fragment drops below RESUMED and starts again on
                // resume. collectLatest abandons handling of a state once a newer one arrives.
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    adNativeState.collectLatest { state ->
                        when (state) {
                            is AdNativeState.Loaded -> {
                                isNativeLoadFailed.value = false
                            }

                            AdNativeState.Fail -> {
                                isNativeLoadFailed.value = true
                            }

                            AdNativeState.Loading -> {
                                // While loading with no ad yet, the dots are shown and the
                                // fallback is hidden.
                                if (nativeAd == null) {
                                    val activity = activity as VslTemplate3OnboardingActivity
                                    activity.dotsIndicator.isVisible = true
                                    defaultView.isVisible = false
                                }
                            }

                            AdNativeState.None, AdNativeState.Cancel -> {
                            }
                        }
                    }
                }
            }
        }

        val activity = activity as VslTemplate3OnboardingActivity
        // The dots are hidden only when the flag is exactly false. A true or null value leaves
        // them visible.
        activity.dotsIndicator.isInvisible = isNativeLoadFailed.value == false
        super.onFragmentSelected()
    }

    override fun onNativeAdFailedToShow(adError: ApAdError?) {
        super.onNativeAdFailedToShow(adError)
        // postValue queues the change onto the main thread, so the observer applies it later, not
        // within this call.
        isNativeLoadFailed.postValue(true)
    }

    /**
     * Returns no config; this page gets its helper from provideNativeAdHelperManual.
     */
    override val nativeConfig: NativeConfig?
        get() = null

    /**
     * The page never advances by itself; only the next button calls nextPage.
     */
    override fun enableAutoNextPage(): Boolean = false

    override fun provideNativeAdHelperManual(): NativeAdHelper? {
        // When no full-screen showing config exists, no helper is created.
        val config = NativeOBConfig.getNativeConfigOBFullScreenShowing() ?: return null
        return (requireActivity() as FOCoreOnboardingActivity).createNativeAdHelperByConfig(config)
    }

    override val shimmerNativeAd: ShimmerFrameLayout
        get() = requireView().findViewById<ShimmerFrameLayout>(AdsR.id.shimmer_container_native)!!

    override val containerNativeAd: FrameLayout
        get() = requireView().findViewById<FrameLayout>(R.id.nativeAdView)!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // These checks run before super so that a wrong layout fails here with a clear message,
        // not later inside the non-null getters.
        if (view.findViewById<View>(R.id.nativeAdView) == null) {
            error("Require id nativeAdView as FrameLayout for fragment_onboarding_ad_full_screen.xml")
        }
        if (view.findViewById<View>(AdsR.id.shimmer_container_native) == null) {
            error("Require id shimmer_container_native as ShimmerFrameLayout for fragment_onboarding_ad_full_screen.xml")
        }
        if (view.findViewById<View>(R.id.fullScreenDefaultView) == null) {
            error("Require id fullScreenDefaultView as View for fragment_onboarding_ad_full_screen.xml")
        }
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to the view lifecycle. True shows the default view and dots and
        // hides the ad container; false does the reverse.
        isNativeLoadFailed.observe(viewLifecycleOwner) { fail ->
            containerNativeAd.isVisible = !fail
            defaultView.isVisible = fail

            val activity = activity as VslTemplate3OnboardingActivity
            activity.dotsIndicator.isInvisible = !fail
        }
    }
}
