/*
 * Serves one onboarding page whose layout comes from an OnboardingContent parcel stored in the
 * arguments by newInstance. The page checks that its layout has the ad, shimmer and next-button
 * views, then hands setup to the base fragment. It wires the next button to the parent pager and
 * decides per page index whether the native ad shows. On first selection it asks the host activity
 * to preload ads for its index and makes the dots indicator visible.
 */
package com.velririo.tutorial.vsltemplate2.onboarding

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import com.facebook.shimmer.ShimmerFrameLayout
import com.velririo.tutorial.R
import com.velririo.tutorial.core.ads.config.NativeConfig
import com.velririo.tutorial.core.onboarding.FOCoreOnboardingContentFragment
import com.velririo.tutorial.vsltemplate2.data.remoteconfig.vslTemplate2RemoteConfig
import com.velririo.tutorial.vsltemplate4.model.OnboardingUiScreen
import com.velririo.tutorial.vsltemplatecore.config.OnboardingConfig

class VslTemplate2OnboardingFragment : FOCoreOnboardingContentFragment<OnboardingUiScreen>() {

    // onboarding /////////////////////////////////////////////////////

    override val containerNativeAd: FrameLayout
        get() = requireView().findViewById<FrameLayout>(R.id.nativeAdView)!!

    override val shimmerNativeAd: ShimmerFrameLayout
        get() = requireView().findViewById<ShimmerFrameLayout>(com.velririo.ads.R.id.shimmer_container_native)!!

    override fun enableNativeAdByRemoteConfig(): Boolean {
        // The page's position in the parent picks the remote flag: 0, 1 and 3 use their own flags,
        // and index 2, any other index or no parent shows the ad.
        return when (parent?.getIndexOfChildren(this)) {
            0 -> vslTemplate2RemoteConfig.obShowNativeOb1
            1 -> vslTemplate2RemoteConfig.obShowNativeOb2
            3 -> vslTemplate2RemoteConfig.obShowNativeOb4
            else -> true
        }
    }

    override val nativeConfig: NativeConfig?
        get() = null

    override val dynamicLayoutContent: OnboardingUiScreen?
        get() = null

    /**
     * Fails if the fragment was not built through newInstance, because the lazy read throws when
     * the argument is absent.
     */
    override val configLayoutRes: Int
        get() = dataOnboardingContent!!.layoutId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // These checks run before super so a layout lacking an id fails with a named message
        // rather than at a later non-null assertion.
        if (view.findViewById<FrameLayout?>(R.id.nativeAdView) == null) {
            error("Require id nativeAdView as FrameLayout for fragment_onboarding.xml")
        }
        if (view.findViewById<ShimmerFrameLayout?>(com.velririo.ads.R.id.shimmer_container_native) == null) {
            error("Require id shimmer_container_native as ShimmerFrameLayout for fragment_onboarding.xml")
        }

        if (view.findViewById<View?>(R.id.btnNextOnboarding) == null) {
            error("Require id btnNextOnboarding as View for fragment_onboarding.xml")
        }

        super.onViewCreated(view, savedInstanceState)
    }

    override fun updateUI() {
        super.updateUI()
        requireView().findViewById<View>(R.id.btnNextOnboarding)!!
            .setOnClickListener { parent?.nextPage() }
    }

    override fun onFragmentSelected() {
        if (isFirstVisible.get()) {
            (activity as? VslTemplate2OnboardingActivity)?.let {
                // With no parent, this return leaves onFragmentSelected entirely, so the dots stay
                // unchanged and super is not called.
                val currentIndex = parent?.getIndexOfChildren(this) ?: return
                it.preloadAds(currentIndex)
            }
        }

        (activity as? VslTemplate2OnboardingActivity)?.let {
            it.getDotsIndicator().visibility = View.VISIBLE
        }

        super.onFragmentSelected()
    }

    companion object {
        const val ARG_SCREEN_TYPE = "ARG_SCREEN_TYPE"

        fun newInstance(data: OnboardingConfig.IOnboardingData.OnboardingContent): VslTemplate2OnboardingFragment {
            return VslTemplate2OnboardingFragment().apply {
                arguments = bundleOf(
                    ARG_SCREEN_TYPE to data,
                )
            }
        }
    }

    /**
     * Because error throws, a missing argument never yields null, even though the type allows it.
     */
    private val dataOnboardingContent: OnboardingConfig.IOnboardingData.OnboardingContent? by lazy {
        arguments?.getParcelable<OnboardingConfig.IOnboardingData.OnboardingContent>(
            ARG_SCREEN_TYPE
        ) ?: run {
            error("No arguments for $ARG_SCREEN_TYPE")
            null
        }
    }
}
