/*
 * Shows a full-screen onboarding page built around a native ad, and falls back to a default view
 * when the ad fails or is unavailable. Each time the page is selected, it collects the ad helper's
 * state flow while the fragment is resumed and turns Loading, Loaded and Fail into writes to a
 * shared LiveData flag. The observer set in onViewCreated turns that flag into the visibility of
 * the ad container, the skip button, the default view and the activity's dots indicator. Selection
 * also starts the timer whose elapsed time the skip, next and unselect paths log, and it asks at
 * most once for the next screen's ad to be preloaded.
 */
package com.velririo.tutorial.vsltemplate4.onboarding.ob3

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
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
import com.velririo.tutorial.utils.FirebaseAnalyticsUtils
import com.velririo.ads.network.NetworkUtil
import com.velririo.tutorial.vsltemplate4.VslOnboardingNextButton
import com.velririo.tutorial.vsltemplate4.VslTemplate4FirstOpenSDK
import com.velririo.tutorial.vsltemplate4.admanager.nativead.ob.NativeOBConfig
import com.velririo.tutorial.vsltemplate4.admanager.nativead.ob.NativeOBUtils
import com.velririo.tutorial.vsltemplate4.data.remoteconfig.vslTemplate4RemoteConfig
import com.velririo.tutorial.vsltemplate4.onboarding.VslTemplate4OnboardingActivity
import com.velririo.tutorial.vsltemplatecore.config.OnboardingConfig.IOnboardingData.OnboardingAdFullScreen
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

open class VslTemplate4Onboarding3BaseFragment : FOCoreOnboardingNativeAdFullScreenFragment() {

    companion object {

        const val ARG_SCREEN_TYPE = "ARG_SCREEN_TYPE"

        /**
         * The data is read back lazily by dataOnboardingFullScreen, so a fragment built without
         * this argument fails with an error when configLayoutRes is first read.
         */
        fun newInstance(data: OnboardingAdFullScreen): VslTemplate4Onboarding3BaseFragment {
            return VslTemplate4Onboarding3BaseFragment().apply {
                arguments = bundleOf(
                    ARG_SCREEN_TYPE to data
                )
            }
        }
    }

    /**
     * Looks the view up again on every access, so it can only be used while the fragment has a
     * view; requireView throws otherwise.
     */
    internal val btnSkipView: View
        get() = requireView().findViewById<View>(R.id.btnSkip)!!

    // Counts as failed when native OB3 is disabled, or when offline with no preloaded ad available.
    internal val isNativeLoadFailed: MutableLiveData<Boolean> by lazy {
        // Worked out once, on first access; later network changes do not recompute it, and
        // afterwards only the ad state collector and onNativeAdFailedToShow change it. For
        // example, when the device is online, requireLoad is false and the flag is simply the
        // opposite of isEnableNativeOB3.
        val requireLoad = !NetworkUtil.isOnline(requireActivity()) && !NativeOBUtils.isNativeOB3PreloadAvailable()
        MutableLiveData(!NativeOBUtils.isEnableNativeOB3 || requireLoad)
    }

    private val dataOnboardingFullScreen by lazy {
        arguments?.getParcelable<OnboardingAdFullScreen>(ARG_SCREEN_TYPE)
            ?: error("No arguments for $ARG_SCREEN_TYPE")
    }

    override val nativeConfig: NativeConfig?
        get() = null

    override val containerNativeAd: FrameLayout
        get() = requireView().findViewById<FrameLayout>(R.id.nativeAdView)!!
    override val shimmerNativeAd: ShimmerFrameLayout
        get() = requireView().findViewById<ShimmerFrameLayout>(AdsR.id.shimmer_container_native)!!
    internal val defaultView: View
        get() = requireView().findViewById<View>(R.id.fullScreenDefaultView)!!
    /**
     * The layout comes from the argument's layoutId, so that layout must contain every id checked
     * in onViewCreated.
     */
    override val configLayoutRes: Int
        get() = dataOnboardingFullScreen.layoutId
    val TAG: String
        get() = "VslTemplate4Onboarding3BaseFragment"

    override fun enableAutoNextPage(): Boolean = false

    /**
     * Set in onFragmentSelected; each completion event logs the milliseconds that have passed
     * since then.
     */
    private var startScreenTime: Long = 0
    private fun requestAds() {
        // Preloads index 3 only when the OB4 screen and its native ad are both enabled and the
        // preload ID is ready. In any other case nothing is requested, and since adForOB4Requested
        // is still set to true, the request is not tried again on later selections.
        if (vslTemplate4RemoteConfig.obEnableOB4Screen && vslTemplate4RemoteConfig.obShowNativeOb4) {
            if (NativeOBUtils.isPreloadOB4NativeIDReady()) {
                NativeOBUtils.preloadNativeContentByIndex(
                    requireActivity(),
                    3
                )
            }
        }
    }

    private var adForOB4Requested = false
    private var adStateJob: Job? = null
    override fun onFragmentSelected() {
        startScreenTime = System.currentTimeMillis()
        FirebaseAnalyticsUtils.logEventOB3View()
        nativeAdHelper?.also {
            // Cancels the collector from an earlier selection, so repeated selections do not stack
            // several collectors that all write to the flag.
            adStateJob?.cancel()
            adStateJob = lifecycleScope.launch {
                // Collection runs only while the fragment is resumed, and it starts again from the
                // flow on each resume.
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    it.adNativeState.collect { state ->
                        when (state) {
                            AdNativeState.Loading -> {
                                // Loading changes the views only while no ad is held yet, so a
                                // reload on top of an ad that is already shown leaves that ad
                                // visible.
                                if (it.getNativeAd() == null) {
                                    (activity as? VslTemplate4OnboardingActivity)?.dotsIndicator?.visibility =
                                        View.VISIBLE
                                    defaultView.visibility = View.GONE
                                    btnSkipView.visibility =
                                        if (vslTemplate4RemoteConfig.enableOB3ShowButtonSkip)
                                            View.VISIBLE
                                        else View.GONE
                                }
                            }

                            is AdNativeState.Loaded -> {
                                isNativeLoadFailed.value = false
                            }

                            AdNativeState.Fail -> {
                                isNativeLoadFailed.value = true
                            }

                            // None and Cancel leave the flag as it is; return@collect only ends
                            // the handling of this one emission.
                            AdNativeState.None, AdNativeState.Cancel -> return@collect
                        }
                    }
                }
            }
        }
        (activity as? VslTemplate4OnboardingActivity)?.dotsIndicator?.visibility =
            if (isNativeLoadFailed.value == false) View.INVISIBLE else View.VISIBLE
        // Placed after the dots update, which hides the dots when the flag is false and shows them
        // when it is true or unset.
        if (!adForOB4Requested) {
            requestAds()
            adForOB4Requested = true
        }
        // The base selection logic runs last, after the collector and the preload request are in
        // place.
        super.onFragmentSelected()
    }

    override fun onFragmentUnSelected() {
        super.onFragmentUnSelected()
        // Logs the time since the last selection when the page is left.
        FirebaseAnalyticsUtils.logEventOB3Complete(System.currentTimeMillis() - startScreenTime)
    }

    override fun onNativeAdFailedToShow(adError: ApAdError?) {
        super.onNativeAdFailedToShow(adError)
        // postValue may be called from any thread; the observer receives the value later on the
        // main thread.
        isNativeLoadFailed.postValue(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        VslTemplate4FirstOpenSDK.logInfo("$TAG is showing")
        // Each required id is checked before super.onViewCreated, so a layout that lacks one fails
        // at once with an IllegalStateException naming that id.
        if (view.findViewById<FrameLayout>(R.id.nativeAdView) == null) {
            error("Require id nativeAdView as FrameLayout for fragment_onboarding_ad_full_screen.xml")
        }
        if (view.findViewById<ShimmerFrameLayout>(AdsR.id.shimmer_container_native) == null) {
            error("Require id shimmer_container_native as ShimmerFrameLayout for fragment_onboarding_ad_full_screen.xml")
        }
        if (view.findViewById<View>(R.id.fullScreenDefaultView) == null) {
            error("Require id fullScreenDefaultView as View for fragment_onboarding_ad_full_screen.xml")
        }
        if (view.findViewById<View>(R.id.btnSkip) == null) {
            error("Require id btnSkip as View for fragment_onboarding_ad_full_screen.xml")
        }
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<VslOnboardingNextButton>(R.id.btnNextOnboarding)
            ?.also { nextButton ->
                nextButton.setFirstState(vslTemplate4RemoteConfig.obEnableOB2Screen)
                nextButton.setOnClickListener {
                    // The first state is set from whether OB2 is enabled; a tap while in that
                    // state only moves to the next page and logs no completion.
                    if (!nextButton.isFirstState()) {
                        FirebaseAnalyticsUtils.logEventOB3Complete(System.currentTimeMillis() - startScreenTime)
                    }
                    parent?.nextPage()
                }

            }
        btnSkipView.setOnClickListener {
            FirebaseAnalyticsUtils.logEventOB3Complete(System.currentTimeMillis() - startScreenTime)
            parent?.nextPage()
        }
        isNativeLoadFailed.observe(viewLifecycleOwner) {
            // The ad stays visible unless the flag is true and no ad is held. For example, a
            // failed flag with no ad hides the container and the skip button and shows the default
            // view and the dots. A failed flag while an ad is already loaded keeps the ad on
            // screen.
            val adView = !(it && nativeAdHelper?.getNativeAd() == null)
            containerNativeAd.setVisibility(if (adView) View.VISIBLE else View.GONE)
            btnSkipView.setVisibility(if (adView && vslTemplate4RemoteConfig.enableOB3ShowButtonSkip) View.VISIBLE else View.GONE)
            defaultView.setVisibility(if (adView) View.GONE else View.VISIBLE)
            (activity as? VslTemplate4OnboardingActivity)?.dotsIndicator?.visibility =
                if (adView) View.INVISIBLE else View.VISIBLE
        }
    }

    override fun provideNativeAdHelperManual(): NativeAdHelper? {
        val nativeConfig = NativeOBConfig.getNativeConfigOB3Showing()
        // The cast assumes the host activity is an FOCoreOnboardingActivity and throws
        // ClassCastException if it is not.
        return (requireActivity() as FOCoreOnboardingActivity).createNativeAdHelperByConfig(
            nativeConfig
        ).also {
            // The preload key the helper was built with says which floor supplied the ad, and only
            // that floor is marked as shown; other keys mark nothing.
            when (nativeConfig.preloadKey) {
                "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR" -> {
                    NativeOBUtils.setOB3HighFloorShowed(true)
                }

                "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1" -> {
                    NativeOBUtils.setOB3HighFloor1Showed(true)
                }

                "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2" -> {
                    NativeOBUtils.setOB3HighFloor2Showed(true)
                }

                "PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE" -> {
                    NativeOBUtils.setOB3AllPriceShowed(true)
                }
            }
        }
    }
}
