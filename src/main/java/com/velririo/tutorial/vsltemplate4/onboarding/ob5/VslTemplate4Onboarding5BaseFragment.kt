/*
 * Shows a full-screen onboarding page with a native ad, and falls back to a default view when no
 * ad can be shown. One flag, isNativeLoadFailed, decides whether the ad container, default view,
 * skip button and page dots are visible. The flag starts from the remote enable switch and the
 * network and preload state, then changes as onFragmentSelected collects ad states and when
 * showing fails. onViewCreated checks that the required view ids exist, then wires the next and
 * skip buttons to log the time on screen and move the parent pager on.
 */
package com.velririo.tutorial.vsltemplate4.onboarding.ob5

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.view.isGone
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
import com.velririo.tutorial.utils.FirebaseAnalyticsUtils
import com.velririo.ads.network.NetworkUtil
import com.velririo.tutorial.vsltemplate4.VslOnboardingNextButton
import com.velririo.tutorial.vsltemplate4.VslTemplate4FirstOpenSDK
import com.velririo.tutorial.vsltemplate4.admanager.nativead.ob.NativeOBConfig
import com.velririo.tutorial.vsltemplate4.admanager.nativead.ob.NativeOBUtils
import com.velririo.tutorial.vsltemplate4.data.remoteconfig.vslTemplate4RemoteConfig
import com.velririo.tutorial.vsltemplate4.onboarding.VslTemplate4OnboardingActivity
import com.velririo.tutorial.vsltemplatecore.config.OnboardingConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.velririo.ads.R as AdsR

open class VslTemplate4Onboarding5BaseFragment : FOCoreOnboardingNativeAdFullScreenFragment() {

    /**
     * The layout id comes from the parcelable argument, so the fragment must be built with
     * newInstance or the lazy read throws.
     */
    override val configLayoutRes: Int
        get() = dataOnboardingFullScreen.layoutId

    override val containerNativeAd: FrameLayout
        get() = requireView().findViewById<FrameLayout>(R.id.nativeAdView)!!

    override val nativeConfig: NativeConfig?
        get() = null

    override val shimmerNativeAd: ShimmerFrameLayout
        get() = requireView().findViewById<ShimmerFrameLayout>(AdsR.id.shimmer_container_native)!!

    val btnSkipView: View get() = requireView().findViewById<View>(R.id.btnSkip)!!

    val defaultView: View get() = requireView().findViewById<View>(R.id.fullScreenDefaultView)!!

    override fun enableAutoNextPage() = false

    val isNativeLoadFailed: MutableLiveData<Boolean> by lazy {
        // Without network the ad can still show if a preloaded one is available
        val isOfflineWithoutPreload = !NetworkUtil.isOnline(requireActivity()) &&
            !NativeOBUtils.isNativeOB5PreloadAvailable()
        // Starts true when the OB5 native ad is disabled, or when the device is offline with no
        // preload. For example, enabled, offline and preloaded gives false; enabled and online
        // also gives false.
        MutableLiveData(!NativeOBUtils.isEnableNativeOB5 || isOfflineWithoutPreload)
    }

    /**
     * Read lazily on first access and then cached for the life of the fragment.
     */
    private val dataOnboardingFullScreen: OnboardingConfig.IOnboardingData.OnboardingAdFullScreenOB5 by lazy {
        arguments?.getParcelable<OnboardingConfig.IOnboardingData.OnboardingAdFullScreenOB5>(ARG_SCREEN_TYPE)
            ?: throw IllegalArgumentException("No arguments for $ARG_SCREEN_TYPE")
    }

    val TAG: String
        get() = "VslTemplate4Onboarding5BaseFragment"

    private var startScreenTime : Long = 0

    private var adStateJob: Job? = null

    override fun provideNativeAdHelperManual(): NativeAdHelper? {
        // The host must be a FOCoreOnboardingActivity, or this cast throws ClassCastException.
        return (requireActivity() as FOCoreOnboardingActivity)
            .createNativeAdHelperByConfig(NativeOBConfig.getNativeConfigOB5Showing())
    }

    override fun onFragmentSelected() {
        startScreenTime = System.currentTimeMillis()

        FirebaseAnalyticsUtils.logEventOB5View()

        val nativeAdHelper = nativeAdHelper
        if (nativeAdHelper != null) {
            // Any earlier collector is cancelled so that selecting the page again does not stack
            // several jobs that update the same views.
            adStateJob?.cancel()
            adStateJob = lifecycleScope.launch {
                // Collection runs only while the fragment is resumed and restarts on each resume;
                // collectLatest drops handling of a stale state once a newer one arrives.
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    nativeAdHelper.adNativeState.collectLatest {
                        when (it) {
                            AdNativeState.Cancel,
                            AdNativeState.None -> {}
                            is AdNativeState.Loaded -> isNativeLoadFailed.value = false
                            AdNativeState.Loading -> {
                                // Only when no ad is held yet does the page show the dots and hide
                                // the default view while loading; a page that already shows an ad
                                // keeps its layout.
                                if(nativeAdHelper.getNativeAd() == null) {
                                    (activity as? VslTemplate4OnboardingActivity)?.dotsIndicator?.isVisible = true
                                    defaultView.isVisible = false
                                    // Shown only while loading, and only if remote config allows
                                    // it.
                                    btnSkipView.isVisible = vslTemplate4RemoteConfig.enableOB5ShowButtonSkip
                                }
                            }
                            AdNativeState.Fail -> isNativeLoadFailed.value = true
                        }
                    }
                }
            }
        } else {
            // With no helper, the fallback layout is forced at once and the flag is set to true so
            // that the observer agrees.
            containerNativeAd.isGone = true
            shimmerNativeAd.isGone = true
            defaultView.isVisible = true
            btnSkipView.isVisible = false
            (activity as? VslTemplate4OnboardingActivity)?.dotsIndicator?.isVisible = true
            isNativeLoadFailed.value = true
        }

        (activity as? VslTemplate4OnboardingActivity)?.dotsIndicator?.isInvisible = (isNativeLoadFailed.value == false)

        // The dots were just hidden only when the flag is false, that is, when an ad is expected;
        // after that the base selection logic runs.
        super.onFragmentSelected()
    }

    override fun onFragmentUnSelected() {
        super.onFragmentUnSelected()

        // Elapsed milliseconds since the last onFragmentSelected set startScreenTime.
        val timeDone = System.currentTimeMillis() - startScreenTime

        FirebaseAnalyticsUtils.logEventOB5Complete(timeDone)
    }

    override fun onNativeAdFailedToShow(adError: ApAdError?) {
        super.onNativeAdFailedToShow(adError)
        // postValue can be called from any thread, and the observer receives the value on the main
        // thread and switches to the default view.
        isNativeLoadFailed.postValue(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        VslTemplate4FirstOpenSDK.logInfo("$TAG is showing")

        // These id checks run before super and before any getter, so a layout that lacks an id
        // fails with a named message instead of a bare null assertion.
        if(view.findViewById<View>(R.id.nativeAdView) == null) {
            throw IllegalArgumentException("Require id nativeAdView as FrameLayout for fragment_onboarding_ad_full_screen.xml")
        }

        if(view.findViewById<View>(AdsR.id.shimmer_container_native) == null) {
            throw IllegalArgumentException("Require id shimmer_container_native as ShimmerFrameLayout for fragment_onboarding_ad_full_screen.xml")
        }

        if(view.findViewById<View>(R.id.fullScreenDefaultView) == null) {
            throw IllegalArgumentException("Require id fullScreenDefaultView as View for fragment_onboarding_ad_full_screen.xml")
        }

        if (view.findViewById<View>(R.id.btnSkip) == null) {
            throw IllegalArgumentException("Require id btnSkip as View for fragment_onboarding_ad_full_screen.xml")
        }

        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<VslOnboardingNextButton?>(R.id.btnNextOnboarding)?.apply {
            // The button's first state follows obEnableOB4Screen, and a completion event is logged
            // on click only outside that state.
            setFirstState(vslTemplate4RemoteConfig.obEnableOB4Screen)
            setOnClickListener {
                if (!isFirstState()) {
                    val timeDone = System.currentTimeMillis() - startScreenTime
                    FirebaseAnalyticsUtils.logEventOB5Complete(timeDone)
                }
                // The qualified this refers to the fragment's parent, not to a member of the
                // button.
                this@VslTemplate4Onboarding5BaseFragment.parent?.nextPage()
            }
        }

        btnSkipView.setOnClickListener {
            val timeDone = System.currentTimeMillis() - startScreenTime
            FirebaseAnalyticsUtils.logEventOB5Complete(timeDone)
            parent?.nextPage()
        }

        // When the flag is true, the ad and skip button are hidden and the default view and dots
        // are shown. When it is false, the ad shows, the skip button follows remote config, the
        // default view hides, and the dots become invisible but keep their space.
        isNativeLoadFailed.observe(viewLifecycleOwner) {
            containerNativeAd.isGone = it
            btnSkipView.isVisible = !it && vslTemplate4RemoteConfig.enableOB5ShowButtonSkip
            defaultView.isVisible = it

            (activity as? VslTemplate4OnboardingActivity)?.dotsIndicator?.isInvisible = !it
        }
    }

    companion object {

        const val ARG_SCREEN_TYPE = "ARG_SCREEN_TYPE"

        /**
         * Puts the type into the arguments under ARG_SCREEN_TYPE, which is where
         * dataOnboardingFullScreen reads it.
         */
        fun newInstance(type: OnboardingConfig.IOnboardingData.OnboardingAdFullScreenOB5) : VslTemplate4Onboarding5BaseFragment {
            val fragment = VslTemplate4Onboarding5BaseFragment()
            fragment.arguments = bundleOf(
                ARG_SCREEN_TYPE to type,
            )
            return fragment
        }
    }
}
