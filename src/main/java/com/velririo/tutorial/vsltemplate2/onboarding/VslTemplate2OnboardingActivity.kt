/*
 * Runs the template 2 onboarding screen: it builds the pager pages from the configured onboarding
 * list, and pairs each content page with native ad settings chosen by its position. updateUI
 * checks that the required views exist before the base setup runs, then binds the dots indicator
 * to the pager. preloadAds loads ads for later pages ahead of time, keyed on the page the user is
 * on. completedObFlow turns off the onboarding flag and opens the main screen, passing along the
 * selected language.
 */
package com.velririo.tutorial.vsltemplate2.onboarding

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
import com.velririo.tutorial.vsltemplate2.VslTemplate2FirstOpenSDK
import com.velririo.tutorial.vsltemplate2.admanager.NativeOBConfig
import com.velririo.tutorial.vsltemplate2.admanager.NativeOBUtils
import com.velririo.tutorial.vsltemplate2.data.prefs.VslTemplate2PrefsManager
import com.velririo.tutorial.vsltemplate2.data.remoteconfig.vslTemplate2RemoteConfig
import com.velririo.tutorial.vsltemplatecore.VslCorePrefsManager
import com.velririo.tutorial.vsltemplatecore.config.OnboardingConfig
import kotlinx.coroutines.launch

/**
 * Onboarding activity of template 2.
 * Binds the view pager and the dots indicator by the ids viewPagerOnboarding and indicatorPageOnboarding.
 * */
class VslTemplate2OnboardingActivity : FOCoreOnboardingActivity() {
    /**
     * Read from VslTemplate2FirstOpenSDK.configTemplate on first access only; layoutRes and
     * buildListFragment then share the same instance.
     */
    private val onboardingConfig by lazy {
        VslTemplate2FirstOpenSDK.configTemplate.onboardingConfig
    }

    override val layoutRes: Int
        get() = onboardingConfig.layoutId

    override fun buildListFragment(): List<OnboardingViewPagerItem<OnboardingFragmentLazyPager>> {
        // Create the list of OnboardingViewPagerItem from onboardingConfig.listOnboarding.
        // The index maps each Native OB screen to its Native Ad ID and Native Ad Layout.
        val listOnboarding = onboardingConfig.listOnboarding

        // A page's position in listOnboarding sets both its item id and its ad slot: the third
        // entry, index 2, gets id 2L and the ad ids and layout for index 2. Any IOnboardingData
        // subtype without a branch here throws IllegalStateException, so a new subtype needs its
        // own branch.
        return listOnboarding.mapIndexed { index: Int, data: OnboardingConfig.IOnboardingData ->
            when (data) {
                is OnboardingConfig.IOnboardingData.OnboardingContent -> {
                    val nativeConfigParam =
                        NativeOBConfig.getNativeConfigOBContentByIndex(
                            index,
                            data.nativeAdConfig.nativeAdIds,
                            NativeOBUtils.getLayoutNativeAdIdByIndex(index),
                        )

                    val onboardingItem: OnboardingViewPagerItem<OnboardingFragmentLazyPager> =
                        OnboardingViewPagerItem<OnboardingFragmentLazyPager>(
                            VslTemplate2OnboardingFragment.newInstance(data),
                            index.toLong(),
                            nativeConfigParam,
                            createNativeAdHelperByConfig(nativeConfigParam),
                        )
                    return@mapIndexed onboardingItem
                }

                is OnboardingConfig.IOnboardingData.OnboardingAdFullScreen -> {
                    // Full-screen ad pages carry no native config and no ad helper, so both
                    // trailing arguments are null.
                    return@mapIndexed OnboardingViewPagerItem<OnboardingFragmentLazyPager>(
                        VslTemplate2OnboardingAdFullScreenFragment.newInstance(
                            data,
                        ),
                        index.toLong(),
                        null,
                        null,
                    )
                }

                else -> error("No type declare for ${data::class.java.simpleName}")
            }
        }
    }

    override fun completedObFlow() {
        // Single log complete OB Flow
        FirebaseAnalyticsUtils.logEventCompleteOBFLow()
        // Turned off before main starts, so the flag is already false by the time the next screen
        // runs.
        vslPrefsManager.canShowOnboarding = false

        // Start main Activity
        val bundle =
            intent.extras ?: Bundle()
        // Incoming extras are reused so launch arguments carry through to main. When there are
        // none, a fresh Bundle holds only the language code.
        bundle.putString(
            VslTemplate2FirstOpenSDK.ARG_KEY_SELECTED_LANGUAGE_CODE,
            vslPrefsManager.selectedLanguageCode,
        )

        VslTemplate2FirstOpenSDK.startMain(this, bundle)
    }

    /**
     * The view is looked up again on every access, and the !! throws if the id is absent. updateUI
     * checks for that id first to give a clearer message.
     */
    override val viewPager: ViewPager
        get() = findViewById<ViewPager>(R.id.viewPagerOnboarding)!!

    fun getDotsIndicator(): DotsIndicator = findViewById<DotsIndicator>(R.id.indicatorPageOnboarding)!!

    override val vslPrefsManager: VslCorePrefsManager

        get() = VslTemplate2PrefsManager.getInstance()

    override fun updateUI(savedInstanceState: Bundle?) {
        // Both ids are checked before super.updateUI, so a layout missing either view fails with a
        // message naming the id rather than at a later !!.
        if (findViewById<View?>(R.id.viewPagerOnboarding) != null) {
            if (findViewById<View?>(R.id.indicatorPageOnboarding) == null) {
                error("Require id indicatorPageOnboarding as DotsIndicator for activity_onboarding.xml")
            }
        } else {
            error("Require id viewPagerOnboarding as ViewPager for activity_onboarding.xml")
        }
        super.updateUI(savedInstanceState)
        // The indicator is attached only after the base setup has finished.
        with(getDotsIndicator()) {
            attachTo(viewPager)
        }
    }

    /**
     * Page 0 preloads the content ad for index 1 and the full-screen floor 1 ad, each behind its
     * own remote config flag. Page 1 preloads the content ad for index 3 and, when enabled, the
     * full-screen ad for OB2. Any other index does nothing.
     */
    fun preloadAds(currentIndex: Int) {
        when (currentIndex) {
            0 -> {
                // Preload nativeOB2 & nativeFullScr2 floor 1
                with(vslTemplate2RemoteConfig) {
                    if (obShowNativeOb2) {
                        NativeOBUtils.preloadNativeContentByIndex(this@VslTemplate2OnboardingActivity, 1)
                    }
                    if (obShowNativeHighOBFullScr1) {
                        NativeOBUtils.preloadNativeFullScr2Floor1(this@VslTemplate2OnboardingActivity)
                    }
                }
            }

            1 -> {
                with(NativeOBUtils) {
                    // Load Native Ad Fullscreen at OB2
                    if (isEnableNativeFullScreen()) {
                        // Runs in lifecycleScope, so the preload is cancelled if the activity is
                        // destroyed before it finishes.
                        lifecycleScope.launch {
                            NativeOBUtils.preloadNativeFullScrAtOB2(this@VslTemplate2OnboardingActivity)
                        }
                    }

                    with(vslTemplate2RemoteConfig) {
                        // Preload nativeOB4
                        if (obShowNativeOb4) {
                            preloadNativeContentByIndex(this@VslTemplate2OnboardingActivity, 3)
                        }
                    }
                }
            }
        }
    }
}
