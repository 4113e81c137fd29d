/*
 * Runs the first-open onboarding pager. It builds up to four pages from remote-config flags and
 * the onboarding config, picks each content page's fragment variant by which preloaded native ad
 * is ready, and hands each page's ad helper to appResumeHelper. When the flow ends it either
 * starts the main screen or opens the "after_onboarding" paywall, and each of the three overridden
 * billing callbacks then calls startMain. Resume and stop are passed to appResumeHelper only while
 * a content page, not the full-screen ad page, is showing.
 */
package com.velririo.tutorial.vsltemplate4.onboarding

import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import com.velririo.ads.billing.AppPurchase
import com.velririo.billing.config.VslBillingSDK
import com.velririo.billing.listener.VslBillingListener
import com.velririo.billing.ui.VslBillingActivity
import com.velririo.billing.utils.VslBillingUtils
import com.velririo.tutorial.R
import com.velririo.tutorial.core.onboarding.FOCoreOnboardingActivity
import com.velririo.tutorial.core.onboarding.FOCoreOnboardingNativeAdFullScreenFragment
import com.velririo.tutorial.core.onboarding.component.OnboardingFragmentLazyPager
import com.velririo.tutorial.core.onboarding.component.OnboardingViewPagerItem
import com.velririo.tutorial.utils.FirebaseAnalyticsUtils
import com.velririo.tutorial.vsltemplate4.VslTemplate4FirstOpenSDK
import com.velririo.tutorial.vsltemplate4.admanager.nativead.ob.NativeOBConfig
import com.velririo.tutorial.vsltemplate4.admanager.nativead.ob.NativeOBUtils
import com.velririo.tutorial.vsltemplate4.admanager.resume.AppResumeLifecycleHelper
import com.velririo.tutorial.vsltemplate4.data.prefs.VslTemplate4PrefsManager
import com.velririo.tutorial.vsltemplate4.data.remoteconfig.vslTemplate4RemoteConfig
import com.velririo.tutorial.vsltemplate4.data.uiconfig.UiConfigDataStore
import com.velririo.tutorial.vsltemplate4.data.uiconfig.areAssetsValidAndCached
import com.velririo.tutorial.vsltemplate4.onboarding.ob1.VslTemplate4Onboarding11Fragment
import com.velririo.tutorial.vsltemplate4.onboarding.ob1.VslTemplate4Onboarding12Fragment
import com.velririo.tutorial.vsltemplate4.onboarding.ob1.VslTemplate4Onboarding13Fragment
import com.velririo.tutorial.vsltemplate4.onboarding.ob1.VslTemplate4Onboarding14Fragment
import com.velririo.tutorial.vsltemplate4.onboarding.ob1.VslTemplate4Onboarding15Fragment
import com.velririo.tutorial.vsltemplate4.onboarding.ob2.VslTemplate4Onboarding21Fragment
import com.velririo.tutorial.vsltemplate4.onboarding.ob2.VslTemplate4Onboarding22Fragment
import com.velririo.tutorial.vsltemplate4.onboarding.ob3.VslTemplate4Onboarding3BaseFragment
import com.velririo.tutorial.vsltemplate4.onboarding.ob4.VslTemplate4Onboarding41Fragment
import com.velririo.tutorial.vsltemplate4.onboarding.ob4.VslTemplate4Onboarding42Fragment
import com.velririo.tutorial.vsltemplatecore.VslCorePrefsManager
import com.velririo.tutorial.vsltemplatecore.config.OnboardingConfig

class VslTemplate4OnboardingActivity : FOCoreOnboardingActivity() {

    /**
     * Read lazily on first use, so VslTemplate4FirstOpenSDK.configTemplate must be set by then.
     */
    private val onboardingConfig: OnboardingConfig by lazy {
        VslTemplate4FirstOpenSDK.configTemplate.onboardingConfig
    }

    private val uiConfigDataStore: UiConfigDataStore by lazy {
        UiConfigDataStore(this)
    }

    internal val appResumeHelper: AppResumeLifecycleHelper by lazy {
        AppResumeLifecycleHelper(this)
    }

    /**
     * Creates its own UiConfigDataStore instead of the lazy field. Either chosen layout must hold
     * viewPagerOnboarding and indicatorPageOnboarding, which updateUI checks.
     */
    override val layoutRes: Int
        get() {
            return if (UiConfigDataStore(this).isConfigValid()) {
                R.layout.activity_vsl_onboarding
            } else {
                onboardingConfig.layoutId
            }
        }

    override val vslPrefsManager: VslCorePrefsManager
        get() = VslTemplate4PrefsManager.instance

    /**
     * Looked up on every access; the !! throws NullPointerException if the layout lacks this id.
     */
    override val viewPager: ViewPager
        get() = findViewById<ViewPager>(R.id.viewPagerOnboarding)!!

    val dotsIndicator: DotsIndicator
        get() = findViewById<DotsIndicator>(R.id.indicatorPageOnboarding)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered on the SDK object on every onCreate. Close, continue-with-ad and purchase
        // success all lead to startMain, so the paywall opened by completedObFlow ends at the main
        // screen.
        VslBillingSDK.setBillingListener(object : VslBillingListener {
            override fun onClose(source: String) {
                this@VslTemplate4OnboardingActivity.startMain()
            }

            override fun onContinueWithAd(source: String) {
                this@VslTemplate4OnboardingActivity.startMain()
            }

            override fun onPurchaseSuccess(source: String) {
                this@VslTemplate4OnboardingActivity.startMain()
            }
        })
    }

    private fun startMain() {
        // Reuses the launch intent's extras, or a new Bundle when there are none, so the main
        // screen gets those extras plus the selected language code.
        val bundle = intent.extras ?: Bundle()
        bundle.putString(
            VslTemplate4FirstOpenSDK.ARG_KEY_SELECTED_LANGUAGE_CODE,
            vslPrefsManager.selectedLanguageCode
        )
        VslTemplate4FirstOpenSDK.startMain(
            this@VslTemplate4OnboardingActivity, bundle
        )
    }

    /**
     * Pages are added in the fixed order OB1 to OB4, each only when its remote flag is on. The
     * listOnboarding indices 0 to 3 are tied to those pages. The casts need index 2 to be
     * OnboardingAdFullScreen and the others OnboardingContent, or a ClassCastException is thrown.
     * For example, with the OB1 and OB3 flags off, the list holds two pages: OB2, then OB4.
     */
    override fun buildListFragment(): List<OnboardingViewPagerItem<OnboardingFragmentLazyPager>> {
        val s = ArrayList<OnboardingViewPagerItem<OnboardingFragmentLazyPager>>()
        if (vslTemplate4RemoteConfig.obEnableOB1Screen) {
            val content1 =
                onboardingConfig.listOnboarding[0] as OnboardingConfig.IOnboardingData.OnboardingContent
            // The native config for OB1 comes from its own lookup, not from the preload checks
            // below that pick the fragment.
            val nativeConfig = NativeOBConfig.getNativeConfigOB1Showing()
            // Pick the first-page variant that matches whichever native ad floor is already preloaded
            val obFragment1 = when {
                // The branches are checked top to bottom, so when several preloads are ready the
                // high-floor one wins. When none is ready, the Onboarding15 variant is used.
                NativeOBUtils.isPreloadLF02nativeHighFloorReady() -> VslTemplate4Onboarding11Fragment.newInstance(
                    content1
                )

                NativeOBUtils.isPreloadNativeReady("PRELOAD_KEY_NATIVE_OB1_2FLOOR") -> VslTemplate4Onboarding12Fragment.newInstance(
                    content1
                )

                NativeOBUtils.isPreloadNativeReady("PRELOAD_KEY_NATIVE_OB1_2FLOOR_1") -> VslTemplate4Onboarding13Fragment.newInstance(
                    content1
                )

                NativeOBUtils.isPreloadNativeReady("PRELOAD_KEY_NATIVE_OB1_2FLOOR_2") -> VslTemplate4Onboarding14Fragment.newInstance(
                    content1
                )

                else -> VslTemplate4Onboarding15Fragment.newInstance(content1)
            }
            // The second argument comes from System.nanoTime(), so it differs on each call of
            // buildListFragment.
            val pageItem1: OnboardingViewPagerItem<OnboardingFragmentLazyPager> =
                OnboardingViewPagerItem(
                    obFragment1, System.nanoTime(), nativeConfig,
                    createNativeAdHelperByConfig(nativeConfig)
                )
            s.add(pageItem1)
        }

        if (vslTemplate4RemoteConfig.obEnableOB2Screen) {
            val content2 =
                onboardingConfig.listOnboarding[1] as OnboardingConfig.IOnboardingData.OnboardingContent
            // Index 1 is passed both for the config lookup and for the native layout id.
            val nativeConfig = NativeOBConfig.getNativeConfigOBContentByIndexToLoad(
                1,
                content2.nativeAdConfig.nativeAdIds, NativeOBUtils.getLayoutNativeAdIdByIndex(1)
            )
            // OB2 has only two variants, chosen by whether the high-floor native preload is ready.
            val obFragment2 = if (NativeOBUtils.isPreloadLF02nativeHighFloorReady()) {
                VslTemplate4Onboarding21Fragment.newInstance(content2)
            } else {
                VslTemplate4Onboarding22Fragment.newInstance(content2)
            }
            val pageItem2: OnboardingViewPagerItem<OnboardingFragmentLazyPager> =
                OnboardingViewPagerItem(
                    obFragment2, System.nanoTime(), nativeConfig,
                    createNativeAdHelperByConfig(nativeConfig)
                )
            s.add(pageItem2)
        }

        if (vslTemplate4RemoteConfig.obEnableOB3Screen) {
            val adFullContent =
                onboardingConfig.listOnboarding[2] as OnboardingConfig.IOnboardingData.OnboardingAdFullScreen
            val adFullFragment = VslTemplate4Onboarding3BaseFragment.newInstance(adFullContent)
            // The full-screen ad page gets 0L and no native config or helper, so the loop below
            // attaches nothing for it.
            val pageItem3: OnboardingViewPagerItem<OnboardingFragmentLazyPager> =
                OnboardingViewPagerItem(
                    adFullFragment,
                    0L,
                    null,
                    null
                )
            s.add(pageItem3)
        }

        if (vslTemplate4RemoteConfig.obEnableOB4Screen) {
            val content4 =
                onboardingConfig.listOnboarding[3] as OnboardingConfig.IOnboardingData.OnboardingContent
            val nativeConfig = NativeOBConfig.getNativeConfigOBContentByIndexToLoad(
                3,
                content4.nativeAdConfig.nativeAdIds, NativeOBUtils.getLayoutNativeAdIdByIndex(3)
            )
            val obFragment4 = if (NativeOBUtils.isPreloadLF02nativeHighFloorReady()) {
                VslTemplate4Onboarding41Fragment.newInstance(content4)
            } else {
                VslTemplate4Onboarding42Fragment.newInstance(content4)
            }
            val pageItem4: OnboardingViewPagerItem<OnboardingFragmentLazyPager> =
                OnboardingViewPagerItem(
                    obFragment4, System.nanoTime(), nativeConfig,
                    createNativeAdHelperByConfig(nativeConfig)
                )
            s.add(pageItem4)
        }

        // Only pages with a non-null nativeAdHelper are attached to appResumeHelper. Each rebuild
        // attaches the new helpers again.
        s.forEach { item ->
            item.nativeAdHelper?.let { adHelper ->
                appResumeHelper.attachAdClickListener(adHelper)
            }
        }
        return s
    }

    override fun completedObFlow() {
        FirebaseAnalyticsUtils.logEventCompleteOBFLow()

        // Goes straight to main when the user came from an external flow, when payWallPlacement
        // lacks "after_onboarding" (matched case-sensitively, since ignoreCase is false), or when
        // the purchase is already made. Otherwise it opens the paywall.
        if (vslPrefsManager.isFromExternalFlow || !VslBillingUtils.payWallPlacement.contains(
                "after_onboarding", false
            ) || AppPurchase.getInstance().isPurchased
        ) {
            startMain()
        } else {
            VslBillingActivity.start(
                this,
                "after_onboarding"
            )
        }
    }

    override fun onResume() {
        super.onResume()
        if (isOnContentPage) {
            // Posting to the decor view runs appResumeHelper.onResume on a later main-thread
            // message, after this onResume has returned.
            window.decorView.post {
                appResumeHelper.onResume()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        if (isOnContentPage) {
            // Unlike onResume, this runs at once, not posted.
            appResumeHelper.onStop()
        }
    }

    private val isOnContentPage: Boolean
        get() {
            // This is false when the adapter has no page at currentItem, for example when every
            // page flag is off.
            val currentPageItem = pagerAdapter.pages.getOrNull(viewPager.currentItem)
            val currentFragment = currentPageItem?.fragment
            return currentFragment != null && currentFragment !is FOCoreOnboardingNativeAdFullScreenFragment
        }

    override fun updateUI(savedInstanceState: Bundle?) {
        if (findViewById<ViewPager?>(R.id.viewPagerOnboarding) == null) {
            // error() throws IllegalStateException, so a layout missing either id stops setup
            // here.
            error("Require id viewPagerOnboarding as ViewPager for activity_onboarding.xml")
            return
        }
        if (findViewById<DotsIndicator?>(R.id.indicatorPageOnboarding) == null) {
            error("Require id indicatorPageOnboarding as DotsIndicator for activity_onboarding.xml")
            return
        }

        super.updateUI(savedInstanceState)
        dotsIndicator.attachTo(viewPager)
        // Custom dot colors are set only when the UI config's assets are valid and cached;
        // otherwise the indicator keeps the colors it already has.
        if (uiConfigDataStore.getConfig().areAssetsValidAndCached()) {
            val uiOnboardingColorSliderHex =
                uiConfigDataStore.getConfig()?.onboardingScreens?.firstOrNull {
                    it.sliderColorHex.isNotEmpty()
                }?.sliderColorHex
            dotsIndicator.selectedDotColor = if (uiOnboardingColorSliderHex != null) {
                runCatching {
                    Color.parseColor(uiOnboardingColorSliderHex)
                }.getOrNull() ?: ContextCompat.getColor(
                    this,
                    VslTemplate4FirstOpenSDK.configTemplate.onboardingConfig.selectedDotColorRes
                )
            } else {
                ContextCompat.getColor(
                    this,
                    VslTemplate4FirstOpenSDK.configTemplate.onboardingConfig.selectedDotColorRes
                )
            }
            dotsIndicator.dotsColor =
                ContextCompat.getColor(
                    this,
                    VslTemplate4FirstOpenSDK.configTemplate.onboardingConfig.dotColorRes
                )

        }
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Re-attaches the indicator each time scrolling stops, so the dots are rebuilt
                // from the pager's current adapter.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    dotsIndicator.attachTo(viewPager)
                }
            }

        })
    }

    /**
     * Rebuilds and swaps in all pages only when the high-floor native preload is not ready. Each
     * new fragment's lazy pager is invoked before updateAllPage replaces the pages in the existing
     * adapter.
     */
    fun updateOnboardingUI() {
        if (!NativeOBUtils.isPreloadLF02nativeHighFloorReady()) {
            val currentPageAdapter = pagerAdapter
            val newPages = buildListFragment()
            newPages.forEach {
                it.fragment.invokeLazyPager()
            }
            currentPageAdapter.updateAllPage(newPages)
        }

    }

    override fun onInterceptProcessDeath(): Boolean {
        // Returns true when the SDK itself or its config is not ready.
        return !VslTemplate4FirstOpenSDK.isReady || !VslTemplate4FirstOpenSDK.isConfigReady()
    }
}
