/*
 * Shows one full-screen onboarding page that holds a native ad, or a default view when the ad
 * cannot be shown. One LiveData flag, isNativeLoadFailed, drives what is visible. Its first value
 * comes from the enable, network and preload checks, and later values come from the failure
 * callback and the ad helper's state flow. The observer set in onViewCreated then swaps the ad
 * container, the default view and the activity's dots indicator. Page data arrives as a parcelable
 * argument, which newInstance puts in place.
 */
package com.velririo.tutorial.vsltemplate2.onboarding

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
import com.velririo.ads.ads.wrapper.ApAdError
import com.velririo.ads.helper.adnative.NativeAdHelper
import com.velririo.ads.helper.adnative.params.AdNativeState
import com.velririo.tutorial.R
import com.velririo.tutorial.core.ads.config.NativeConfig
import com.velririo.tutorial.core.onboarding.FOCoreOnboardingActivity
import com.velririo.tutorial.core.onboarding.FOCoreOnboardingNativeAdFullScreenFragment
import com.velririo.ads.network.NetworkUtil
import com.velririo.tutorial.vsltemplate2.admanager.NativeOBConfig
import com.velririo.tutorial.vsltemplate2.admanager.NativeOBUtils
import com.velririo.tutorial.vsltemplatecore.config.OnboardingConfig.IOnboardingData.OnboardingAdFullScreen
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.velririo.ads.R as AdsR

class VslTemplate2OnboardingAdFullScreenFragment : FOCoreOnboardingNativeAdFullScreenFragment() {

    val defaultView: View
        get() = requireView().findViewById<View>(R.id.fullScreenDefaultView)!!

    // Treated as failed when the full screen native is disabled, or when offline without a preloaded ad
    val isNativeLoadFailed: MutableLiveData<Boolean> by lazy {
        // Lazy, so this check runs on first read, in onViewCreated or onFragmentSelected, while
        // requireActivity can succeed; its result is never re-evaluated afterwards.
        val noNetwork = !NetworkUtil.isOnline(requireActivity()) && !NativeOBUtils.isNativeFullScreenPreloadAvailable()
        MutableLiveData(!NativeOBUtils.isEnableNativeFullScreen() || noNetwork)
    }

    private val dataOnboardingFullScreen by lazy {
        // Throws if the fragment was built without the argument that newInstance sets;
        // configLayoutRes reads this value.
        arguments?.getParcelable<OnboardingAdFullScreen>(ARG_SCREEN_TYPE)
            ?: error("No arguments for $ARG_SCREEN_TYPE")
    }

    override val configLayoutRes: Int
        get() = dataOnboardingFullScreen.layoutId

    override val containerNativeAd: FrameLayout
        get() = requireView().findViewById<FrameLayout>(R.id.nativeAdView)!!

    override val nativeConfig: NativeConfig?
        get() = null

    override val remoteConfigLayoutRes: Int
        get() = configLayoutRes

    override val shimmerNativeAd: ShimmerFrameLayout
        get() = requireView().findViewById<ShimmerFrameLayout>(AdsR.id.shimmer_container_native)!!

    override fun onNativeAdFailedToShow(adError: ApAdError?) {
        super.onNativeAdFailedToShow(adError)
        // postValue may be called from any thread; the observer applies the change on the main
        // thread.
        isNativeLoadFailed.postValue(true)
    }

    override fun provideNativeAdHelperManual(): NativeAdHelper? {
        // Without a showing config no helper is created and the method returns null.
        val config = NativeOBConfig.getNativeConfigOBFullScreenShowing() ?: return null
        return (requireActivity() as FOCoreOnboardingActivity).createNativeAdHelperByConfig(config)
    }

    private var adStateJob: Job? = null

    /**
     * Each time the page is selected, ad-state collection restarts if a helper exists. Afterwards
     * the dots are made invisible only when the flag is exactly false; a true or null flag leaves
     * them visible.
     */
    override fun onFragmentSelected() {
        nativeAdHelper?.let {
            // Cancels the previous collector so repeated selections do not stack up several
            // collectors on the same flow.
            adStateJob?.cancel()
            adStateJob = lifecycleScope.launch {
                // Collection stops when the lifecycle drops below RESUMED and restarts on resume;
                // collectLatest abandons handling of a state once a newer one arrives.
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    it.adNativeState.collectLatest { state ->
                        when (state) {
                            is AdNativeState.Loaded -> isNativeLoadFailed.value = false
                            AdNativeState.Fail -> isNativeLoadFailed.value = true
                            AdNativeState.Loading -> {
                                // Only a first load, with no ad held yet, shows the dots and hides
                                // the default view; a reload keeps an ad already on screen
                                // untouched.
                                if (it.nativeAd == null) {
                                    (activity as VslTemplate2OnboardingActivity).getDotsIndicator().isVisible = true
                                    defaultView.isVisible = false
                                }
                            }
                            AdNativeState.None,
                            AdNativeState.Cancel -> Unit
                        }
                    }
                }
            }
        }
        (activity as VslTemplate2OnboardingActivity).getDotsIndicator().isInvisible =
            isNativeLoadFailed.value == false
        super.onFragmentSelected()
    }

    override fun updateUI() {
        // The next button is optional; in a layout without it, no click handler is attached.
        requireView().findViewById<View?>(R.id.btnNextOnboarding)?.setOnClickListener {
            parent?.nextPage()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Checks run in order and the first missing id throws, so super.onViewCreated and the
        // observer only run when all three views exist.
        when {
            view.findViewById<FrameLayout?>(R.id.nativeAdView) == null -> {
                error("Require id nativeAdView as FrameLayout for fragment_onboarding_ad_full_screen.xml")
            }

            view.findViewById<ShimmerFrameLayout?>(AdsR.id.shimmer_container_native) == null -> {
                error("Require id shimmer_container_native as ShimmerFrameLayout for fragment_onboarding_ad_full_screen.xml")
            }

            view.findViewById<View?>(R.id.fullScreenDefaultView) == null -> {
                error("Require id fullScreenDefaultView as View for fragment_onboarding_ad_full_screen.xml")
            }

            else -> {
                super.onViewCreated(view, savedInstanceState)
                // Bound to the view lifecycle. A true flag shows the default view and dots and
                // hides the ad; false does the reverse.
                isNativeLoadFailed.observe(viewLifecycleOwner) { isFailed ->
                    containerNativeAd.isVisible = !isFailed
                    defaultView.isVisible = isFailed
                    (activity as VslTemplate2OnboardingActivity).getDotsIndicator().isInvisible = !isFailed
                }
            }
        }
    }

    override fun enableAutoNextPage(): Boolean {
        // Auto-advance is off, so the user leaves this page through the next button.
        return false
    }

    companion object {
        const val ARG_SCREEN_TYPE = "ARG_SCREEN_TYPE"

        /**
         * Stores the page data under ARG_SCREEN_TYPE; the lazy reader above throws if this step is
         * skipped.
         */
        fun newInstance(data: OnboardingAdFullScreen): VslTemplate2OnboardingAdFullScreenFragment {
            return VslTemplate2OnboardingAdFullScreenFragment().apply {
                arguments = bundleOf(ARG_SCREEN_TYPE to data)
            }
        }
    }
}
