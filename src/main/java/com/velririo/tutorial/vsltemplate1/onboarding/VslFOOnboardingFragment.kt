/*
 * Shows one first-open onboarding page whose layout comes from the OnboardingContent that
 * newInstance packs into the fragment's arguments. The base content fragment drives the page, and
 * this subclass supplies the layout id, the native ad and shimmer views, and a per-position remote
 * flag for the native ad. Selecting the page preloads ads through the hosting
 * VslFOOnboardingActivity and reveals its dots indicator.
 */
package com.velririo.tutorial.vsltemplate1.onboarding

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import com.facebook.shimmer.ShimmerFrameLayout
import com.velririo.tutorial.R
import com.velririo.ads.R as AdsR
import com.velririo.tutorial.core.ads.config.NativeConfig
import com.velririo.tutorial.core.onboarding.FOCoreOnboardingContentFragment
import com.velririo.tutorial.vsltemplate1.data.remoteconfig.vslRemoteFirstOpen
import com.velririo.tutorial.vsltemplate4.model.OnboardingUiScreen
import com.velririo.tutorial.vsltemplatecore.config.OnboardingConfig

class VslFOOnboardingFragment : FOCoreOnboardingContentFragment<OnboardingUiScreen>() {
    companion object {
        const val ARG_SCREEN_TYPE = "ARG_SCREEN_TYPE"

        /**
         * The content is stored as a Parcelable under ARG_SCREEN_TYPE, so the page can be rebuilt
         * from its arguments after recreation.
         */
        fun newInstance(data: OnboardingConfig.IOnboardingData.OnboardingContent): VslFOOnboardingFragment {
            return VslFOOnboardingFragment().apply {
                arguments = bundleOf(ARG_SCREEN_TYPE to data)
            }
        }
    }


    // Screen content handed over through newInstance
    private val dataOnboardingContent by lazy {
        // Resolved once, on first access; a missing argument makes error throw
        // IllegalStateException here.
        arguments?.getParcelable<OnboardingConfig.IOnboardingData.OnboardingContent>(ARG_SCREEN_TYPE)
            ?: run {
                error("No arguments for ARG_SCREEN_TYPE")
                null
            }
    }

    override val dynamicLayoutContent: OnboardingUiScreen?
        get() = null

    override val configLayoutRes: Int
        get() = dataOnboardingContent!!.layoutId

    override val shimmerNativeAd: ShimmerFrameLayout
        get() = requireView().findViewById<ShimmerFrameLayout>(AdsR.id.shimmer_container_native)!!

    override val containerNativeAd: FrameLayout
        get() = requireView().findViewById<FrameLayout>(R.id.nativeAdView)!!

    override val nativeConfig: NativeConfig?
        get() = null

    /**
     * Maps the page's index in its parent to a remote flag: index 0, 1 and 3 read obShowNativeOb1,
     * Ob2 and Ob4, while index 2, any other index or a null parent returns true.
     */
    override fun enableNativeAdByRemoteConfig(): Boolean {

        val index = this.parent?.getIndexOfChildren(this)
        return when (index) {

            0 -> vslRemoteFirstOpen.obShowNativeOb1

            1 -> vslRemoteFirstOpen.obShowNativeOb2

            3 -> vslRemoteFirstOpen.obShowNativeOb4

            else -> true
        }

    }


    /**
     * The three ids are checked before super, so a layout that lacks one fails with a named
     * message instead of a later null lookup.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (view.findViewById<View>(R.id.nativeAdView) == null) {
            error("Require id nativeAdView as FrameLayout for fragment_onboarding.xml")
        }
        if (view.findViewById<View>(AdsR.id.shimmer_container_native) == null) {
            error("Require id shimmer_container_native as ShimmerFrameLayout for fragment_onboarding.xml")
        }
        if (view.findViewById<View>(R.id.btnNextOnboarding) == null) {
            error("Require id btnNextOnboarding as View for fragment_onboarding.xml")
        }
        super.onViewCreated(view, savedInstanceState)

    }

    override fun onFragmentSelected() {
        if (isFirstVisible.get()) {
            (activity as? VslFOOnboardingActivity)?.let { activity ->
                val index = parent?.getIndexOfChildren(this) ?: return
                activity.preloadAds(index)
            }
        }
        (activity as? VslFOOnboardingActivity)?.let { activity ->
             activity.dotsIndicator?.visibility = View.VISIBLE

        }
        super.onFragmentSelected()
    }

    override val isUsingFirstRemoteLayout: Boolean
        get() = true

    override fun updateUI() {
        super.updateUI()

        val btnNext = requireView().findViewById<View>(R.id.btnNextOnboarding)!!
        // If parent is null, the click does nothing.
        btnNext.setOnClickListener {
            parent?.nextPage()
        }
    }

}
