/*
 * Shows one onboarding page whose layout comes from the OnboardingContent that newInstance stores
 * in the fragment arguments. The overrides give the base onboarding fragment its native ad views
 * and decide from the page's index whether a native ad is enabled. onViewCreated checks that the
 * needed view ids exist before the base setup runs. Selecting the page triggers an ad preload on
 * its first visit and shows the dots indicator, and updateUI wires the next button to the parent's
 * nextPage.
 */
package com.velririo.tutorial.vsltemplate3.onboarding

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import com.facebook.shimmer.ShimmerFrameLayout
import com.velririo.ads.R
import com.velririo.tutorial.R as TutorialR
import com.velririo.tutorial.core.ads.config.NativeConfig
import com.velririo.tutorial.core.onboarding.FOCoreOnboardingContentFragment
import com.velririo.tutorial.vsltemplate3.admanager.NativeOBUtils
import com.velririo.tutorial.vsltemplate3.data.remoteconfig.vslTemplate3RemoteConfig
import com.velririo.tutorial.vsltemplate4.model.OnboardingUiScreen
import com.velririo.tutorial.vsltemplatecore.config.OnboardingConfig

internal class VslTemplate3OnboardingFragment :
    FOCoreOnboardingContentFragment<OnboardingUiScreen>() {
    /**
     * Read lazily on first access; throws IllegalStateException when the argument is absent, so
     * instances must come from newInstance.
     */
    private val dataOnboardingContent: OnboardingConfig.IOnboardingData.OnboardingContent by lazy {
        arguments?.getParcelable<OnboardingConfig.IOnboardingData.OnboardingContent>(ARG_SCREEN_TYPE)
            ?: error("No arguments for $ARG_SCREEN_TYPE")
    }

    /**
     * Resolved on each access through requireView, so this only works once the view exists; the !!
     * throws if the id is missing, which onViewCreated checks first.
     */
    override val shimmerNativeAd: ShimmerFrameLayout
        get() = requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_container_native)!!
    override val containerNativeAd: FrameLayout
        get() = requireView().findViewById<FrameLayout>(TutorialR.id.nativeAdView)!!
    override val nativeConfig: NativeConfig?
        get() = null

    /**
     * The choice depends on the page's index in the parent. Index 0 uses NativeOBUtils, 1 and 3
     * use remote config flags, and any other index returns true. For example, the third page
     * (index 2) returns true, and so does a fragment with no parent, where the index is null.
     */
    override fun enableNativeAdByRemoteConfig(): Boolean {
        when (parent?.getIndexOfChildren(this)) {
            0 -> {
                return NativeOBUtils.isEnableNativeOB1()
            }

            1 -> {
                return vslTemplate3RemoteConfig.obShowNativeOb2
            }

            3 -> {
                return vslTemplate3RemoteConfig.obShowNativeOb4
            }
        }
        return true
    }

    /**
     * Reading this triggers the lazy argument parse, so the arguments must already be set.
     */
    override val configLayoutRes: Int
        get() = dataOnboardingContent.layoutId

    override val dynamicLayoutContent: OnboardingUiScreen?
        get() = null

    override fun onFragmentSelected() {
        // preload ads for this page on its first visit
        if (isFirstVisible.get()) {
            val activity = activity as? VslTemplate3OnboardingActivity
            if (activity != null) {
                // With no parent this returns from onFragmentSelected entirely, so the dots stay
                // unchanged and super.onFragmentSelected is not called.
                val host = parent ?: return
                val page = host.getIndexOfChildren(this)
                activity.preloadAds(page)
            }
        }

        // show dots
        val activity = activity as? VslTemplate3OnboardingActivity
        // The dots are shown on every selection, not just on the first visit.
        activity?.dotsIndicator?.visibility = View.VISIBLE

        super.onFragmentSelected()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Fails fast with a clear message before super runs, rather than letting a later !! in the
        // getters fail.
        if (view.findViewById<FrameLayout>(TutorialR.id.nativeAdView) == null) {
            error("Require id nativeAdView as FrameLayout for fragment_onboarding.xml")
        }
        if (view.findViewById<ShimmerFrameLayout>(R.id.shimmer_container_native) == null) {
            error("Require id shimmer_container_native as ShimmerFrameLayout for fragment_onboarding.xml")
        }

        if (view.findViewById<View>(TutorialR.id.btnNextOnboarding) == null) {
            error("Require id btnNextOnboarding as View for fragment_onboarding.xml")
        }

        super.onViewCreated(view, savedInstanceState)
    }

    public override fun updateUI() {
        super.updateUI()
        // Set after super.updateUI; the click does nothing if the fragment has no parent.
        requireView().findViewById<View>(TutorialR.id.btnNextOnboarding)!!
            .setOnClickListener { parent?.nextPage() }
    }

    companion object {
        const val ARG_SCREEN_TYPE = "ARG_SCREEN_TYPE"

        /**
         * Packs the content into the arguments under ARG_SCREEN_TYPE, which is where
         * dataOnboardingContent reads it back.
         */
        fun newInstance(data: OnboardingConfig.IOnboardingData.OnboardingContent): VslTemplate3OnboardingFragment =
            VslTemplate3OnboardingFragment().apply {
                arguments = bundleOf(ARG_SCREEN_TYPE to data)
            }
    }
}
