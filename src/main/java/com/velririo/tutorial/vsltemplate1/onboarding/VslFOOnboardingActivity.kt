/*
 * Drives the onboarding pager from the SDK's onboarding config. Each config entry becomes a pager
 * item: a content page with a native ad config and helper, or a full-screen ad page with neither.
 * Before the base setup runs, the code checks that the layout has the pager and the dots
 * indicator. Ad preloading depends on the current page index and is gated by remote-config flags,
 * so it loads ads for pages ahead of the one being shown. When the flow completes, it logs the
 * event, clears the onboarding flag and passes the incoming extras plus the chosen language code
 * to the SDK's main-screen start.
 */
package com.velririo.tutorial.vsltemplate1.onboarding

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import com.velririo.tutorial.R
import com.velririo.tutorial.core.onboarding.FOCoreOnboardingActivity
import com.velririo.tutorial.core.onboarding.component.OnboardingFragmentLazyPager
import com.velririo.tutorial.core.onboarding.component.OnboardingViewPagerItem
import com.velririo.tutorial.utils.FirebaseAnalyticsUtils
import com.velririo.tutorial.vsltemplate1.VslFirstOpenSDK
import com.velririo.tutorial.vsltemplate1.admanager.NativeOBConfig
import com.velririo.tutorial.vsltemplate1.admanager.NativeOBUtils
import com.velririo.tutorial.vsltemplate1.data.prefs.VslFOPrefsManager
import com.velririo.tutorial.vsltemplate1.data.remoteconfig.vslRemoteFirstOpen
import com.velririo.tutorial.vsltemplatecore.VslCorePrefsManager
import com.velririo.tutorial.vsltemplatecore.config.OnboardingConfig

import kotlinx.coroutines.launch


class VslFOOnboardingActivity : FOCoreOnboardingActivity() {
    /**
     * Resolved on first use, so the SDK's config template must already be set when the layout or
     * page list is first requested.
     */
    private val onboardingConfig: OnboardingConfig by lazy {
        VslFirstOpenSDK.configTemplate.onboardingConfig
    }

    /**
     * One pager item per config entry, in config order. Any entry type other than the two handled
     * throws IllegalStateException and the whole build fails.
     */
    override fun buildListFragment(): List<OnboardingViewPagerItem<OnboardingFragmentLazyPager>> {
        val listOnboarding = onboardingConfig.listOnboarding
        val listFragment = mutableListOf<OnboardingViewPagerItem<OnboardingFragmentLazyPager>>()
        // The position in the config list is used both as the item id and as the index for
        // choosing native ad ids and the native layout.
        listOnboarding.forEachIndexed { index, iOnboardingData ->
            val data = when (iOnboardingData) {
                is OnboardingConfig.IOnboardingData.OnboardingContent -> {
                    val nativeConfig = NativeOBConfig.getNativeConfigOBContentByIndex(
                        index,
                        iOnboardingData.nativeAdConfig.nativeAdIds,
                        NativeOBUtils.getLayoutNativeAdIdByIndex(index)
                    )
                    // The helper is built from the same native config that is stored in the item.
                    OnboardingViewPagerItem<OnboardingFragmentLazyPager>(
                        VslFOOnboardingFragment.newInstance(iOnboardingData),
                        index.toLong(),
                        nativeConfig,
                        createNativeAdHelperByConfig(nativeConfig)
                    )
                }
                is OnboardingConfig.IOnboardingData.OnboardingAdFullScreen -> {
                    // Full-screen ad pages carry no native config and no helper.
                    OnboardingViewPagerItem<OnboardingFragmentLazyPager>(
                        VslFOOnboardingAdFullScreenFragment.newInstance(iOnboardingData),
                        index.toLong(),
                        null,
                        null
                    )
                }
                else -> {
                    error("No type declare for ${iOnboardingData::class.java.simpleName}")
                }
            }
            listFragment.add(data)
        }
        return listFragment
    }

    /**
     * Only indexes 0 and 1 trigger preloads; any other index does nothing. From page 0 it can
     * preload the content native at index 1 and a full-screen native. From page 1 it can preload a
     * full-screen native and the content native at index 3, each only when its flag is on.
     */
    fun preloadAds(currentIndex: Int) {
        when (currentIndex) {
            0 -> {
                if (vslRemoteFirstOpen.obShowNativeOb2) {
                    NativeOBUtils.preloadNativeContentByIndex(this, 1)
                }
                if (vslRemoteFirstOpen.obShowNativeHighOBFullScr1) {
                    NativeOBUtils.preloadNativeFullScr2Floor1(this)
                }
            }
            1 -> {
                if (NativeOBUtils.isEnableNativeFullScreen) {
                    // Launched in lifecycleScope, so the preload is cancelled if the activity is
                    // destroyed.
                    lifecycleScope.launch {
                        NativeOBUtils.preloadNativeFullScrAtOB2(this@VslFOOnboardingActivity)
                    }
                }
                if (vslRemoteFirstOpen.obShowNativeOb4) {
                    NativeOBUtils.preloadNativeContentByIndex(this,3)
                }
            }
        }
    }

    override val vslPrefsManager: VslCorePrefsManager
        get() = VslFOPrefsManager.instance
    /**
     * This view is looked up on every access; updateUI confirms the id exists before the base
     * setup or the indicator attachment reads it.
     */
    override val viewPager: ViewPager
        get() = findViewById<ViewPager>(R.id.viewPagerOnboarding)!!
    val dotsIndicator: DotsIndicator
        get() = findViewById<DotsIndicator>(R.id.indicatorPageOnboarding)!!

    /**
     * Because the content layout comes from config, the id checks in updateUI guard against a
     * configured layout that lacks the pager or the indicator.
     */
    override val layoutRes: Int
        get() = onboardingConfig.layoutId

    override fun updateUI(savedInstanceState: Bundle?) {
        // Both ids are checked before super.updateUI, so a missing view fails with a message
        // naming the id rather than with a bare assertion from a getter.
        if (findViewById<View>(R.id.viewPagerOnboarding) == null) {
            error("Require id viewPagerOnboarding as ViewPager for activity_onboarding.xml")
        }

        if (findViewById<View>(R.id.indicatorPageOnboarding) == null) {
            error("Require id indicatorPageOnboarding as DotsIndicator for activity_onboarding.xml")
        }
        super.updateUI(savedInstanceState)

        // The indicator is attached only after the base setup has run.
        dotsIndicator.attachTo(viewPager)
    }

    override fun completedObFlow() {
        FirebaseAnalyticsUtils.logEventCompleteOBFLow()
        // The flag is cleared before navigating away from onboarding.
        vslPrefsManager.canShowOnboarding = false
        // navigate to main
        val bundle = intent.extras ?: Bundle()
        val instance = VslFirstOpenSDK
        // The language code is written under the SDK's key and replaces any value already stored
        // under that key in the forwarded extras.
        bundle.putString(
            instance.ARG_KEY_SELECTED_LANGUAGE_CODE,
            vslPrefsManager.selectedLanguageCode,
        )
        instance.startMain(this@VslFOOnboardingActivity,bundle)
    }
}
