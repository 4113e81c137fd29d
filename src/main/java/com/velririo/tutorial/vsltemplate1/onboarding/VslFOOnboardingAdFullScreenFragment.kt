/*
 * Shows one onboarding page filled by a native ad, with a default layout as fallback when the ad
 * is disabled, unavailable offline, fails to load or fails to show. A single LiveData flag drives
 * visibility. When it is true, the default view and the activity's dots indicator show and the ad
 * container hides. When it is false, the reverse happens. The flag starts from config and
 * connectivity, and is then updated by the ad state collector started on each page selection and
 * by the show-failure callback. The host activity must be VslFOOnboardingActivity, and the page
 * must be built through newInstance.
 */
package com.velririo.tutorial.vsltemplate1.onboarding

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
import com.velririo.tutorial.vsltemplate1.admanager.NativeOBConfig
import com.velririo.tutorial.vsltemplate1.admanager.NativeOBUtils
import com.velririo.tutorial.vsltemplatecore.config.OnboardingConfig.IOnboardingData.OnboardingAdFullScreen
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class VslFOOnboardingAdFullScreenFragment : FOCoreOnboardingNativeAdFullScreenFragment() {

    /**
     * Read lazily from the arguments set by newInstance. A fragment created any other way throws
     * on first access, such as when configLayoutRes is read.
     */
    private val dataOnboardingFullScreen: OnboardingAdFullScreen by lazy { arguments?.getParcelable<OnboardingAdFullScreen>(ARG_SCREEN_TYPE) ?: error("No arguments for $ARG_SCREEN_TYPE") }

    /**
     * Looked up on every access. The !! holds while the view exists because onViewCreated checks
     * this id first.
     */
    private val defaultView: View
        get() = requireView().findViewById<View>(R.id.fullScreenDefaultView)!!

    // Failed up front when the full screen native is disabled, or when offline with no preloaded ad.
    private val isNativeLoadFailed: MutableLiveData<Boolean> by lazy {
        val isOfflineWithoutPreload =
            !NetworkUtil.isOnline(requireActivity()) && !NativeOBUtils.isNativeFullScreenPreloadAvailable
        val isFailed = !NativeOBUtils.isEnableNativeFullScreen || isOfflineWithoutPreload
        // Computed once on first access, so later network changes reach the flag only through the
        // collector or onNativeAdFailedToShow.
        MutableLiveData(isFailed)
    }

    /**
     * Kept so that selecting the page again cancels the previous collector before starting a new
     * one, leaving at most one collector per fragment.
     */
    private var adStateJob: Job? = null

    override val configLayoutRes: Int
        get() = dataOnboardingFullScreen.layoutId

    override val nativeConfig: NativeConfig?
        get() = null

    override val shimmerNativeAd: ShimmerFrameLayout
        get() = requireView().findViewById<ShimmerFrameLayout>(com.velririo.ads.R.id.shimmer_container_native)!!

    override val containerNativeAd: FrameLayout
        get() = requireView().findViewById<FrameLayout>(R.id.nativeAdView)!!

    override fun enableAutoNextPage(): Boolean {
        return false
    }

    /**
     * The three id checks run before super.onViewCreated, so a layout missing any of them fails at
     * once with a named error instead of inside the !! getters.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<FrameLayout>(R.id.nativeAdView)
            ?: error("Require id nativeAdView as FrameLayout for fragment_onboarding_ad_full_screen.xml")
        view.findViewById<ShimmerFrameLayout>(com.velririo.ads.R.id.shimmer_container_native)
            ?: error("Require id shimmer_container_native as ShimmerFrameLayout for fragment_onboarding_ad_full_screen.xml")
        view.findViewById<View>(R.id.fullScreenDefaultView)
            ?: error("Require id fullScreenDefaultView as View for fragment_onboarding_ad_full_screen.xml")
        super.onViewCreated(view, savedInstanceState)
        isNativeLoadFailed.observe(viewLifecycleOwner) {
            updateVisibilityOnLoad(it)
        }
    }

    override fun onNativeAdFailedToShow(adError: ApAdError?) {
        super.onNativeAdFailedToShow(adError)
        // postValue works from any thread and applies the change on the main thread.
        isNativeLoadFailed.postValue(true)
    }

    /**
     * For example, false makes the ad container visible, hides the default view and makes the dots
     * invisible while keeping their space; true does the opposite.
     */
    private fun updateVisibilityOnLoad(isNativeLoadFailed: Boolean) {
        containerNativeAd.isVisible = !isNativeLoadFailed
        defaultView.isVisible = isNativeLoadFailed
        (activity as VslFOOnboardingActivity).dotsIndicator.isInvisible = !isNativeLoadFailed
    }

    /**
     * Mỗi Ads apply trên Screen riêng nên sẽ cần dùng chỗ này để config lại
     */
    override fun provideNativeAdHelperManual(): NativeAdHelper? {
        // With no showing config the page gets no helper, and onFragmentSelected then starts no
        // collector.
        val nativeConfigOBFullScreenShowing = NativeOBConfig.getNativeConfigOBFullScreenShowing() ?: return null
        return (requireActivity() as FOCoreOnboardingActivity).createNativeAdHelperByConfig(nativeConfigOBFullScreenShowing)
    }

    override fun updateUI() {
        // The button is optional; in layouts without it, nothing is wired.
        requireView().findViewById<View?>(R.id.btnNextOnboarding)
            ?.setOnClickListener { onNextClicked() }
    }

    private fun onNextClicked() {
        // Does nothing when there is no parent.
        parent?.nextPage()
    }

    override fun onFragmentSelected() {
        nativeAdHelper?.also { adHelper ->
            // Ngăn show NativeAds của full màn hình lên -> nếu load failed -> chỉ show layout default
            adStateJob?.cancel()
            // repeatOnLifecycle starts collecting each time the fragment resumes and cancels it
            // when the fragment drops below RESUMED.
            adStateJob = lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    adHelper.adNativeState.collect {
                        when (it) {
                            AdNativeState.Loading -> {
                                // Only while no ad is held yet: the dots show and the default view
                                // hides, without touching the flag or the ad container.
                                if (adHelper.nativeAd == null) {
                                    (activity as VslFOOnboardingActivity).dotsIndicator.isVisible = true
                                    defaultView.isVisible = false
                                }
                            }

                            is AdNativeState.Loaded -> {
                                isNativeLoadFailed.value = false
                            }

                            // None and Cancel leave the flag as it is.
                            AdNativeState.None, AdNativeState.Cancel -> {}
                            AdNativeState.Fail -> {
                                isNativeLoadFailed.value = true
                            }
                        }
                    }
                }
            }
        }
        (activity as VslFOOnboardingActivity).dotsIndicator.isInvisible = isNativeLoadFailed.value == false
        // The line above hides the dots only when the flag is false, before the base selection
        // logic runs.
        super.onFragmentSelected()
    }

    companion object {
        const val ARG_SCREEN_TYPE = "ARG_SCREEN_TYPE"

        fun newInstance(data: OnboardingAdFullScreen): VslFOOnboardingAdFullScreenFragment {
            return VslFOOnboardingAdFullScreenFragment().apply {
                // Stores the data under ARG_SCREEN_TYPE, which dataOnboardingFullScreen reads
                // back.
                arguments = bundleOf(ARG_SCREEN_TYPE to data)
            }
        }
    }
}
