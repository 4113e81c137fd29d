/*
 * Shared base for the second onboarding step's pages, built on FOCoreOnboardingContentFragment.
 * Subclasses give a TAG and pick a layout from the content parcel, which is read lazily from the
 * arguments. Remote config chooses the native ad shimmer style, whether the native ad shows, and
 * whether the next button starts in its first state. Selecting the page records a start time, logs
 * a view event and may preload OB3 native ads. Unselecting the page, or tapping next once the
 * button has left its first state, logs the time spent.
 */
package com.velririo.tutorial.vsltemplate4.onboarding.ob2

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.facebook.shimmer.ShimmerFrameLayout
import com.velririo.tutorial.R
import com.velririo.tutorial.core.ads.config.NativeConfig
import com.velririo.tutorial.core.data.remoteconfig.RemoteValue
import com.velririo.tutorial.core.onboarding.FOCoreOnboardingContentFragment
import com.velririo.tutorial.utils.AdUtils
import com.velririo.tutorial.utils.FirebaseAnalyticsUtils
import com.velririo.tutorial.vsltemplate4.VslOnboardingNextButton
import com.velririo.tutorial.vsltemplate4.VslTemplate4FirstOpenSDK
import com.velririo.tutorial.vsltemplate4.admanager.nativead.ob.NativeOBConfig
import com.velririo.tutorial.vsltemplate4.data.remoteconfig.VslTemplate4RemoteFirstOpenConfiguration
import com.velririo.tutorial.vsltemplate4.data.remoteconfig.vslTemplate4RemoteConfig
import com.velririo.tutorial.vsltemplate4.model.OnboardingScreenType
import com.velririo.tutorial.vsltemplate4.model.OnboardingUiScreen
import com.velririo.tutorial.vsltemplate4.onboarding.VslTemplate4OnboardingActivity
import com.velririo.tutorial.vsltemplatecore.config.OnboardingConfig
import kotlinx.coroutines.launch
import com.velririo.ads.R as AdsR

abstract class VslTemplate4Onboarding2BaseFragment : FOCoreOnboardingContentFragment<OnboardingUiScreen>() {
    abstract val TAG: String
    override val configLayoutRes: Int
        get() = dataOnboardingContent.layoutId

    /**
     * True only when the remote layout for the OB2 screen is LAYOUT_1.
     */
    override val isUsingFirstRemoteLayout: Boolean
        get() = VslTemplate4RemoteFirstOpenConfiguration.layoutOnb2Screen == RemoteValue.LayoutScreen.LAYOUT_1

    /**
     * The next button starts in its first state whenever the OB3 or OB4 screen is enabled in
     * remote config. The click handler below skips the completion log while that state holds.
     */
    override val isFirstStateFragment: Boolean
        get() = vslTemplate4RemoteConfig.obEnableOB3Screen || vslTemplate4RemoteConfig.obEnableOB4Screen

    override val shimmerNativeAd: ShimmerFrameLayout
        get() {
            // Resolved on every access. When the remote native layout is LAYOUT_2, the default
            // shimmer is replaced once at the same child index, and the tag marks the replacement
            // so later reads return it unchanged. If the parent is not a ViewGroup, the original
            // view is returned.
            val shimmerContainerNative = requireView().findViewById<ShimmerFrameLayout>(AdsR.id.shimmer_container_native)!!
            if (vslTemplate4RemoteConfig.ob2LayoutNativeAd == RemoteValue.LayoutNative.LAYOUT_2 && shimmerContainerNative.tag != SHIMMER_LAYOUT_2) {
                // Swap the default shimmer for the layout-2 variant at the same position
                (shimmerContainerNative.parent as? ViewGroup)?.let { group ->
                    val index = group.indexOfChild(shimmerContainerNative)
                    group.removeView(shimmerContainerNative)
                    val newShimmer = LayoutInflater.from(requireContext())
                        .inflate(R.layout.layout_loading_native_lfo_2, group, false) as ShimmerFrameLayout
                    // The replacement keeps the old id so the findViewById lookup above finds it
                    // on later reads.
                    newShimmer.id = AdsR.id.shimmer_container_native
                    newShimmer.tag = SHIMMER_LAYOUT_2
                    group.addView(newShimmer, index)
                    return newShimmer
                }
            }
            return shimmerContainerNative
        }

    override val containerNativeAd: FrameLayout
        get() {
            return requireView().findViewById<FrameLayout>(R.id.nativeAdView)!!
        }

    override val dynamicLayoutContent: OnboardingUiScreen?
        get() {
            // First ONB2 screen in the stored UI config; null when there is no config or no such
            // screen.
            return uiConfigDataStore.getConfig()?.onboardingScreens?.firstOrNull {
                it.type == OnboardingScreenType.ONB2
            }
        }

    override fun enableNativeAdByRemoteConfig(): Boolean = vslTemplate4RemoteConfig.obShowNativeOb2

    override val nativeConfig: NativeConfig?
        get() = null

    //region preload next onboarding ads
    private fun requestAds() {
        lifecycleScope.launch {
            if (vslTemplate4RemoteConfig.obEnableOB3Screen) {
                // Preloading goes on only when AdUtils reports the earlier preload under these
                // keys as failed; otherwise the coroutine ends here.
                if (!AdUtils.isPreloadFailed("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR", "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")) {
                    return@launch
                }
                // With no activity attached there is no context, so the preload is dropped.
                val context = activity ?: return@launch
                val floor2Config = NativeOBConfig.getAdOB3SingleConfigWithKey("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")
                val priceConfig = NativeOBConfig.getAdOB3SingleConfigWithKey("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")
                // The second-floor config is passed first and the all-price config second.
                AdUtils.preloadNativeWith2PriorityConfigs(context, floor2Config, priceConfig)
            }
        }
    }
    //endregion preload

    //region handle time spent
    private var startScreenTime: Long = 0L

    override fun onFragmentSelected() {
        Log.d("TAG", "onFragmentSelected: TesterA")
        startScreenTime = System.currentTimeMillis()
        FirebaseAnalyticsUtils.logEventOB2View()
        // Ads are requested only while isFirstVisible is set.
        if (isFirstVisible.get()) {
            requestAds()
        }
        (activity as? VslTemplate4OnboardingActivity)?.dotsIndicator?.visibility = View.VISIBLE
        super.onFragmentSelected()
    }

    override fun onFragmentUnSelected() {
        super.onFragmentUnSelected()
        // Time since the last onFragmentSelected: selected at 10000 ms and unselected at 13500 ms
        // logs 3500.
        val timeSpent = System.currentTimeMillis() - startScreenTime
        FirebaseAnalyticsUtils.logEventOB2Complete(timeSpent)
    }
    //endregion

// region content
    internal val dataOnboardingContent: OnboardingConfig.IOnboardingData.OnboardingContent by lazy {
        // Throws IllegalStateException if the fragment was created without the content parcel that
        // newInstance supplies.
        arguments?.getParcelable<OnboardingConfig.IOnboardingData.OnboardingContent>(ARG_SCREEN_TYPE)
            ?: error("No arguments for ARG_SCREEN_TYPE")
    }
    //endregion

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        VslTemplate4FirstOpenSDK.logInfo("$TAG is showing")
        // These ids are checked before super.onViewCreated, so a layout missing any of them fails
        // at once with a message naming the id.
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
        val button = requireView().findViewById<VslOnboardingNextButton>(R.id.btnNextOnboarding)!!
        button.setFirstState(isFirstStateFragment)
        button.setOnClickListener {
            // Completion time is logged only after the button has left its first state. The tap
            // then always asks the parent, if one exists, to move to the next page.
            if (!button.isFirstState()) {
                val timeSpent = System.currentTimeMillis() - startScreenTime
                FirebaseAnalyticsUtils.logEventOB2Complete(timeSpent)
            }
            parent?.nextPage()
        }
    }

    companion object {
        const val ARG_SCREEN_TYPE = "ARG_SCREEN_TYPE"
        private const val SHIMMER_LAYOUT_2 = "shimmer_lfo2"
    }
}
