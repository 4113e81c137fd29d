/*
 * Holds the shared behaviour of the fourth onboarding page variants. The page content arrives as a
 * Parcelable argument, and each subclass picks its layout from it. The native ad container and its
 * shimmer are looked up in the inflated view, and the shimmer is swapped for another loading
 * layout when remote config asks for LAYOUT_2. Selecting the page shows the activity's dots and
 * starts a timer. Unselecting the page or tapping next logs the elapsed time, and the tap also
 * moves the parent to the next page.
 */
package com.velririo.tutorial.vsltemplate4.onboarding.ob4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.velririo.tutorial.R
import com.velririo.tutorial.core.ads.config.NativeConfig
import com.velririo.tutorial.core.data.remoteconfig.RemoteValue
import com.velririo.tutorial.core.onboarding.FOCoreOnboardingContentFragment
import com.velririo.tutorial.utils.FirebaseAnalyticsUtils
import com.velririo.tutorial.vsltemplate4.VslOnboardingNextButton
import com.velririo.tutorial.vsltemplate4.data.remoteconfig.VslTemplate4RemoteFirstOpenConfiguration
import com.velririo.tutorial.vsltemplate4.data.remoteconfig.vslTemplate4RemoteConfig
import com.velririo.tutorial.vsltemplate4.model.OnboardingScreenType
import com.velririo.tutorial.vsltemplate4.model.OnboardingUiScreen
import com.velririo.tutorial.vsltemplate4.onboarding.VslTemplate4OnboardingActivity
import com.velririo.tutorial.vsltemplatecore.config.OnboardingConfig

abstract class VslTemplate4Onboarding4BaseFragment : FOCoreOnboardingContentFragment<OnboardingUiScreen>() {

    abstract val TAG: String

    /**
     * The content is read once, on first access. Missing arguments end in IllegalStateException,
     * so the fragment must come from a newInstance that sets them.
     */
    internal val dataOnboardingContent: OnboardingConfig.IOnboardingData.OnboardingContent by lazy {
        arguments?.getParcelable<OnboardingConfig.IOnboardingData.OnboardingContent>(ARG_SCREEN_TYPE) ?: run {
            error("No arguments for ARG_SCREEN_TYPE")
            throw IllegalStateException("No arguments for ARG_SCREEN_TYPE")
        }
    }

    override val configLayoutRes: Int
        get() = dataOnboardingContent.layoutId

    /**
     * Calls requireView, so this only works after the view exists and before it is destroyed.
     */
    override val containerNativeAd: FrameLayout
        get() = requireView().findViewById<FrameLayout>(R.id.nativeAdView)!!

    override val shimmerNativeAd: ShimmerFrameLayout
        get() {
            // The id is looked up again on each access, so after a swap it finds the replacement
            // view.
            val currentShimmer = requireView().findViewById<ShimmerFrameLayout>(com.velririo.ads.R.id.shimmer_container_native)!!
            // Replace the default shimmer with the LFO2 variant once; the tag marks it as already swapped
            if (vslTemplate4RemoteConfig.ob4LayoutNativeAd == RemoteValue.LayoutNative.LAYOUT_2 && currentShimmer.tag != SHIMMER_LFO2) {
                // If the shimmer is not attached to a ViewGroup, it cannot be replaced, so the
                // original is kept.
                val parent = currentShimmer.parent as? ViewGroup ?: return currentShimmer
                // The old position is saved so the replacement keeps the same sibling order in the
                // layout.
                val index = parent.indexOfChild(currentShimmer)
                parent.removeView(currentShimmer)
                val lfo2 = LayoutInflater.from(requireContext()).inflate(R.layout.layout_loading_native_lfo_2, parent, false) as ShimmerFrameLayout
                // The replacement reuses the old id so later lookups still find it, and the tag
                // stops it from being swapped a second time.
                lfo2.id = com.velririo.ads.R.id.shimmer_container_native
                lfo2.tag = SHIMMER_LFO2
                parent.addView(lfo2, index)
                return lfo2
            }
            return currentShimmer
        }

    /**
     * Takes the first ONB4 screen from the stored UI config, or null when there is no config, no
     * screen list or no match.
     */
    override val dynamicLayoutContent: OnboardingUiScreen?
        get() = uiConfigDataStore.getConfig()?.onboardingScreens?.find { it.type == OnboardingScreenType.ONB4 }

    override val isFirstStateFragment: Boolean
        get() = false

    override val isUsingFirstRemoteLayout: Boolean
        get() = VslTemplate4RemoteFirstOpenConfiguration.layoutOnb4Screen == RemoteValue.LayoutScreen.LAYOUT_1

    override fun enableNativeAdByRemoteConfig(): Boolean {
        return vslTemplate4RemoteConfig.obShowNativeOb4
    }

    /**
     * Set when the page is selected and used to measure the time on screen. It stays 0 until the
     * first selection.
     */
    private var startScreenTime: Long = 0L

    override val nativeConfig: NativeConfig?
        get() = null

    override fun onFragmentSelected() {
        (activity as? VslTemplate4OnboardingActivity)?.dotsIndicator?.visibility = View.VISIBLE
        super.onFragmentSelected()
        startScreenTime = System.currentTimeMillis()

        FirebaseAnalyticsUtils.logEventOB4View()
    }

    override fun onFragmentUnSelected() {
        super.onFragmentUnSelected()

        // The logged duration is the time since the last selection, for example 5200 - 1000 = 4200
        // ms.
        FirebaseAnalyticsUtils.logEventOB4Complete(System.currentTimeMillis() - startScreenTime)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each required view is checked before super.onViewCreated, because the ad getters and the
        // button below look them up with !!.
        if (view.findViewById<View?>(R.id.nativeAdView) == null) {
            error("Require id nativeAdView as FrameLayout for fragment_onboarding.xml")
            return
        }
        if (view.findViewById<View?>(com.velririo.ads.R.id.shimmer_container_native) == null) {
            error("Require id shimmer_container_native as ShimmerFrameLayout for fragment_onboarding.xml")
            return
        }
        if (view.findViewById<View>(R.id.btnNextOnboarding) == null) {
            error("Require id btnNextOnboarding as View for fragment_onboarding.xml")
            return
        }
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<VslOnboardingNextButton>(R.id.btnNextOnboarding)!!.apply {
            setFirstState(isFirstStateFragment)
            setOnClickListener {
                // A tap logs the time on screen here, separately from the log in
                // onFragmentUnSelected.
                FirebaseAnalyticsUtils.logEventOB4Complete(System.currentTimeMillis() - startScreenTime)
                // Nothing happens if this fragment has no parent pager.
                this@VslTemplate4Onboarding4BaseFragment.parent?.nextPage()
            }
        }
    }

    companion object {
        const val ARG_SCREEN_TYPE = "ARG_SCREEN_TYPE"
        /**
         * Tag that marks a shimmer which has already been replaced.
         */
        private const val SHIMMER_LFO2 = "shimmer_lfo2"
    }
}
