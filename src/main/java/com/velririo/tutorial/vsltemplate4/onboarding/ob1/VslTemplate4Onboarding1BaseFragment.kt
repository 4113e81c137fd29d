/*
 * Shared base for the first onboarding pages, whose subclasses supply only a tag and a layout
 * index. It reads the content parcel from arguments, checks the inflated layout for the view ids
 * it needs, and wires the next button to the parent pager. Selecting the page records a start
 * time, logs a view event and, on first visibility, preloads native ads for later screens;
 * unselecting logs the time spent. Depending on remote config, the native ad shimmer can be
 * swapped for an alternate layout. Dynamic layout content is the first ONB1 entry of the stored UI
 * config.
 */
package com.velririo.tutorial.vsltemplate4.onboarding.ob1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.facebook.shimmer.ShimmerFrameLayout
import com.velririo.tutorial.R
import com.velririo.ads.R as AdsR
import com.velririo.tutorial.core.ads.config.NativeConfig
import com.velririo.tutorial.core.data.remoteconfig.RemoteValue
import com.velririo.tutorial.core.onboarding.FOCoreOnboardingContentFragment
import com.velririo.tutorial.utils.AdUtils
import com.velririo.tutorial.utils.FirebaseAnalyticsUtils
import com.velririo.tutorial.vsltemplate4.VslOnboardingNextButton
import com.velririo.tutorial.vsltemplate4.VslTemplate4FirstOpenSDK
import com.velririo.tutorial.vsltemplate4.admanager.nativead.ob.NativeOBConfig
import com.velririo.tutorial.vsltemplate4.admanager.nativead.ob.NativeOBUtils
import com.velririo.tutorial.vsltemplate4.data.remoteconfig.VslTemplate4RemoteFirstOpenConfiguration
import com.velririo.tutorial.vsltemplate4.data.remoteconfig.vslTemplate4RemoteConfig
import com.velririo.tutorial.vsltemplate4.model.OnboardingScreenType
import com.velririo.tutorial.vsltemplate4.model.OnboardingUiScreen
import com.velririo.tutorial.vsltemplate4.onboarding.VslTemplate4OnboardingActivity
import com.velririo.tutorial.vsltemplatecore.config.OnboardingConfig
import kotlinx.coroutines.launch

abstract class VslTemplate4Onboarding1BaseFragment : FOCoreOnboardingContentFragment<OnboardingUiScreen>() {
    /**
     * Resolved on first read, so it must not be read before arguments are set; each subclass's
     * newInstance sets them when the fragment is built.
     */
    val dataOnboardingContent: OnboardingConfig.IOnboardingData.OnboardingContent by lazy { resolveDataOnboardingContent(this)!! }
    /**
     * Set on each selection and subtracted in onFragmentUnSelected and in the button click to get
     * time on screen in ms.
     */
    private var startScreenTime = 0L

    companion object {
        const val ARG_SCREEN_TYPE = "ARG_SCREEN_TYPE"

        @JvmStatic
        protected fun resolveDataOnboardingContent(onboardingSuperFragment: VslTemplate4Onboarding1BaseFragment)
                : OnboardingConfig.IOnboardingData.OnboardingContent? {
            // Throws when arguments are unset or lack a parcel under ARG_SCREEN_TYPE.
            val content = onboardingSuperFragment.arguments
                ?.getParcelable<OnboardingConfig.IOnboardingData.OnboardingContent>(ARG_SCREEN_TYPE)
            return content ?: error("No arguments for $ARG_SCREEN_TYPE")
        }
    }

    /**
     * Looked up on every read, and requireView throws if this is read outside the view's lifetime.
     * onViewCreated has already checked that the id exists.
     */
    override val containerNativeAd: FrameLayout
        get() = requireView().findViewById<FrameLayout>(R.id.nativeAdView)!!

    override val shimmerNativeAd: ShimmerFrameLayout
        get() {
        val shimmerContainerNative: ShimmerFrameLayout =
            requireView().findViewById<ShimmerFrameLayout>(AdsR.id.shimmer_container_native)!!

        // Chỉ thay nếu remote config là LAYOUT_2
        if (vslTemplate4RemoteConfig.ob1LayoutNativeAd == RemoteValue.LayoutNative.LAYOUT_2 &&
            shimmerContainerNative.tag != "shimmer_lfo2"
        ) {
            // A detached shimmer cannot be replaced in place, so it is returned unchanged.
            val parent = shimmerContainerNative.parent as? ViewGroup ?: return shimmerContainerNative
            // The index is kept so the new view takes the same slot: a shimmer at index 2 goes
            // back at index 2, which keeps the sibling order.
            val index = parent.indexOfChild(shimmerContainerNative)

            parent.removeView(shimmerContainerNative)

            val newShimmer = LayoutInflater.from(requireContext())
                .inflate(R.layout.layout_loading_native_lfo_2, parent, false) as ShimmerFrameLayout

            // Reusing the old id keeps later findViewById lookups, this getter's own included,
            // pointing at the new view.
            newShimmer.id = AdsR.id.shimmer_container_native
            newShimmer.tag = "shimmer_lfo2"

            parent.addView(newShimmer, index)
            return newShimmer
        }

        return shimmerContainerNative
    }


    override val nativeConfig: NativeConfig?
        get() = null

    /**
     * True when any of the OB2, OB3 or OB4 screens is enabled. The value is passed to the next
     * button in onViewCreated.
     */
    override val isFirstStateFragment: Boolean
        get() = vslTemplate4RemoteConfig.obEnableOB2Screen ||
                vslTemplate4RemoteConfig.obEnableOB3Screen ||
                vslTemplate4RemoteConfig.obEnableOB4Screen

    override val isUsingFirstRemoteLayout: Boolean
        get() = VslTemplate4RemoteFirstOpenConfiguration.layoutOnb1Screen == RemoteValue.LayoutScreen.LAYOUT_1

    override fun enableNativeAdByRemoteConfig(): Boolean = NativeOBUtils.isEnableNativeOB1

    override val dynamicLayoutContent: OnboardingUiScreen?
        get() {
        // Null when no UI config is stored, and also null when no entry has type ONB1.
        val onboardingList = uiConfigDataStore.getConfig()?.onboardingScreens ?: return null

        return onboardingList.firstOrNull { it.type == OnboardingScreenType.ONB1 }
    }

    private fun requestAds() {
        // Tied to the fragment's lifecycle scope.
        lifecycleScope.launch {
            if (vslTemplate4RemoteConfig.obEnableOB2Screen && vslTemplate4RemoteConfig.obShowNativeOb2) {
                if (NativeOBUtils.isPreloadOB2Native()) {
                    // Under the OB2 conditions, this preloads content index 1.
                    NativeOBUtils.preloadNativeContentByIndex(requireActivity(), 1)
                }
            }

            if (vslTemplate4RemoteConfig.obEnableOB3Screen) {
                // Read again at this point because the fragment may have lost its activity by the
                // time the coroutine runs; in that case the OB3 preload is skipped.
                val activity = activity ?: return@launch
                val config1 =
                    NativeOBConfig.getAdOB3SingleConfigWithKey("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
                val config2 =
                    NativeOBConfig.getAdOB3SingleConfigWithKey("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")
                AdUtils.preloadNativeWith2PriorityConfigs(activity, config1, config2)
            }
        }
    }

    override fun onFragmentSelected() {
        // Reset on each selection, so logged durations cover only the latest visit.
        startScreenTime = System.currentTimeMillis()
        FirebaseAnalyticsUtils.logEventOB1View()
        // Preloads only while isFirstVisible, held by the parent class, is set.
        if (isFirstVisible.get()) requestAds()
        val activity = activity as? VslTemplate4OnboardingActivity
        // The safe cast means that under any other host activity the dots are left as they are.
        activity?.dotsIndicator?.visibility = View.VISIBLE
        // Called last, so the start time and the view event are recorded before the parent's
        // selection logic runs.
        super.onFragmentSelected()
    }

    override fun onFragmentUnSelected() {
        super.onFragmentUnSelected()
        // Measures time since the latest selection: selected at 10000 ms and unselected at 13500
        // ms logs 3500.
        val duration = System.currentTimeMillis() - startScreenTime
        FirebaseAnalyticsUtils.logEventOB1Complete(duration)
    }

    abstract fun getTAG(): String
    /**
     * Any missing view id throws before super.onViewCreated, naming the id the layout lacks.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        VslTemplate4FirstOpenSDK.logInfo("${getTAG()} is showing")

        // check xml valid
        if (view.findViewById<View>(R.id.nativeAdView) == null) {
            error("Require id nativeAdView as FrameLayout for fragment_onboarding.xml")
        }
        if (view.findViewById<View>(AdsR.id.shimmer_container_native) == null) {
            error("Require id shimmer_container_native as ShimmerFrameLayout for fragment_onboarding.xml")
        }
        if (view.findViewById<View>(R.id.btnNextOnboarding) == null) {
            error("Require id btnNextOnboarding as View for fragment_onboarding.xml")
        }
        // Runs only once all three ids have passed the checks, so the parent's view setup and the
        // getters above can rely on them.
        super.onViewCreated(view, savedInstanceState)

        // The id was checked above; the view must still be a VslOnboardingNextButton, or the typed
        // assignment throws ClassCastException.
        val button: VslOnboardingNextButton = requireView().findViewById<VslOnboardingNextButton>(R.id.btnNextOnboarding)!!
        button.setFirstState(isFirstStateFragment)
        button.setOnClickListener {
            // The click logs completion only when the button is not in first state;
            // onFragmentUnSelected logs completion separately when the page is left.
            if (!button.isFirstState()) {
                FirebaseAnalyticsUtils.logEventOB1Complete(System.currentTimeMillis() - startScreenTime)
            }
            // parent is nullable; with no parent, the tap does nothing beyond the optional log.
            parent?.nextPage()
        }
    }
}
