/*
 * Runs the onboarding screen: a subclass supplies the pages, and updateUI wraps them in a lazy
 * pager adapter on the ViewPager. Child pages use the host methods to find their index, the next
 * page and their native ad helper. nextPage either moves forward one page or, on the last page,
 * leaves the flow. updateUI must run before any other method, because they all read the lateinit
 * pagerAdapter.
 */
package com.velririo.tutorial.core.onboarding

import android.os.Bundle

import androidx.fragment.app.commitNow
import androidx.viewpager.widget.ViewPager

import com.velririo.ads.helper.adnative.NativeAdHelper
import com.velririo.ads.helper.adnative.preload.NativeAdPreloadClientOption
import com.velririo.tutorial.core.CoreFirstOpenActivity
import com.velririo.tutorial.core.ads.InterstitialAdManager
import com.velririo.tutorial.core.ads.NativeFactory
import com.velririo.tutorial.core.ads.config.NativeConfig
import com.velririo.tutorial.core.onboarding.component.FOOnboardingHost
import com.velririo.tutorial.core.onboarding.component.OnboardingFragmentLazyPager
import com.velririo.tutorial.core.onboarding.component.OnboardingLazyPagerAdapter
import com.velririo.tutorial.core.onboarding.component.OnboardingViewPagerItem
import com.velririo.tutorial.vsltemplate4.admanager.nativead.ob.NativeOBUtils
import com.velririo.tutorial.vsltemplate4.data.remoteconfig.VslTemplate4RemoteFirstOpenConfiguration
import com.velririo.tutorial.vsltemplate4.data.remoteconfig.vslTemplate4RemoteConfig
import com.velririo.tutorial.vsltemplate4.onboarding.ob5.VslTemplate4Onboarding5Activity

/**
 * A base class that provides basic onboarding screen.
 * Extend this class, and override `buildListFragment` method
 * to build the view pager adapter.
 */
abstract class FOCoreOnboardingActivity : CoreFirstOpenActivity(), FOOnboardingHost.Parent {

    abstract val viewPager: ViewPager

    abstract fun buildListFragment(): List<OnboardingViewPagerItem<OnboardingFragmentLazyPager>>

    lateinit var pagerAdapter: OnboardingLazyPagerAdapter<OnboardingFragmentLazyPager>
        private set

    final override fun cancelAdNextScreen() {
        val currentPos = viewPager.currentItem
        val pages = pagerAdapter.pages
        // Cancels the ad of only the first Onboarding page after the current one. For example, at
        // page 1 with pages 0 to 3, where page 2 is not Onboarding and page 3 is, only page 3's ad
        // is cancelled.
        pages.mapIndexed { pos, page -> pos to page.fragment }
            .firstOrNull { (pos, frag) ->
                pos > currentPos && frag is FOOnboardingHost.Children.Onboarding
            }?.second?.let { it as? FOOnboardingHost.Children.Onboarding }?.cancelAd()
    }

    final override fun getChildrenNativeAd(children: FOOnboardingHost.Children): NativeAdHelper? {
        val index = getIndexOfChildren(children)
        // getOrNull turns the -1 returned for an unknown child into a null helper.
        return pagerAdapter.pages.getOrNull(index)?.nativeAdHelper
    }

    final override fun getIndexOfChildren(children: FOOnboardingHost.Children): Int {
        // Returns -1 when no page matches, and callers rely on that value.
        return pagerAdapter.indexOf { it == children } ?: -1
    }

    final override fun getNextChildren(children: FOOnboardingHost.Children): FOOnboardingHost.Children? {
        val index = getIndexOfChildren(children)
        if (index == -1) return null
        // A child on the last page, for example index 2 of 3 pages, looks up index 3 and gets
        // null.
        return pagerAdapter.pages.getOrNull(index + 1)?.fragment as? FOOnboardingHost.Children
    }

    final override fun nextPage() {
        val currentPos = viewPager.currentItem
        if (pagerAdapter.pages.lastIndex == currentPos) {
            val interManager = InterstitialAdManager
            // The splash interstitial is reused only when it is loaded, remote config allows
            // reuse, and its ad unit id matches the high splash id.
            val canUseCurrentInter = interManager.interstitialAd != null
                    && vslTemplate4RemoteConfig.canReuseInterSplash
                    && interManager.interstitialAd?.adUnitId == VslTemplate4RemoteFirstOpenConfiguration.interSplashTutorialHighId
            if (canUseCurrentInter) {
                // Completion and finish run in the callback, so they happen after the ad is
                // handled.
                interManager.showInterstitialAd(this, interManager.interstitialAd) {
                    completedObFlow()
                    finish()
                }
            } else {
                val isOb5Ready = NativeOBUtils.isPreloadOB5NativeIDReady()
                // Onboarding 5 opens only when its native ad is preloaded and the screen is
                // enabled. On this path completedObFlow is not called here.
                if (isOb5Ready && vslTemplate4RemoteConfig.enableOnb5Screen) {
                    VslTemplate4Onboarding5Activity.start(
                        this
                    )
                    finish()
                } else {
                    completedObFlow()
                    finish()
                }
            }
        } else {
            // Any page except the last simply moves forward by one.
            viewPager.setCurrentItem(viewPager.currentItem + 1)
        }
    }

    /**
     * Builds the pager adapter and attaches it to the view pager.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        // Remove pager fragments restored from a saved state before building a new adapter
        savedInstanceState?.also {
            // commitNow runs the removal at once and allows state loss, so it is done before the
            // new adapter is built below.
            supportFragmentManager.fragments
                .filterIsInstance<OnboardingFragmentLazyPager>()
                .takeIf { it.isNotEmpty() }
                ?.let { fragments ->
                    supportFragmentManager.commitNow(true) {
                        fragments.forEach { remove(it) }
                    }
                }
        }
        // The built list is copied into a mutable list for the adapter.
        pagerAdapter = OnboardingLazyPagerAdapter(
            supportFragmentManager,
            buildListFragment().toMutableList(),
            this
        )
        pagerAdapter.attachWithViewPager(viewPager)
    }

    abstract fun completedObFlow()

    // Native AdHelper
    fun createNativeAdHelperByConfig(config: NativeConfig): NativeAdHelper {
        val helper = NativeFactory.createNativeHelper(
            this,
            this,
            NativeFactory.createNativeConfig(
                adUnitId = config.adUnitId,
                canShowAd = config.canShowAd,
                canReloadAd = true,
                layoutId = config.layoutId
            )
        )
        // Preloading depends on the config, while reloading is always turned on when the helper is
        // created.
        helper.setEnablePreloadWithKey(config.canPreloadAd, config.preloadKey)
        // Preloading is switched off on resume.
        helper.setPreloadAdOption(
            NativeAdPreloadClientOption.builder()
                .setPreloadOnResume(false)
                .build()
        )
        return helper
    }
}
