/*
 * Builds the onboarding screen's pager pages from the template's onboarding config, links a dots
 * indicator to the pager, and hands off to the main screen when the flow ends. The updateUI and
 * buildListFragment overrides are hooks of the base onboarding activity. Content pages each get a
 * native ad config and helper, while full-screen ad pages get neither. Completing the flow clears
 * the onboarding flag in prefs and forwards the launch extras plus the selected language code to
 * startMain. preloadAds loads ads for later pages based on the current page index and remote
 * config flags.
 */
package com.velririo.tutorial.vsltemplate3.onboarding

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import com.velririo.tutorial.R
import com.velririo.tutorial.core.ads.config.NativeConfig
import com.velririo.tutorial.core.onboarding.FOCoreOnboardingActivity
import com.velririo.tutorial.core.onboarding.component.OnboardingFragmentLazyPager
import com.velririo.tutorial.core.onboarding.component.OnboardingViewPagerItem
import com.velririo.tutorial.utils.FirebaseAnalyticsUtils
import com.velririo.tutorial.vsltemplate3.VslTemplate3FirstOpenSDK
import com.velririo.tutorial.vsltemplate3.admanager.NativeOBConfig
import com.velririo.tutorial.vsltemplate3.admanager.NativeOBUtils
import com.velririo.tutorial.vsltemplate3.data.prefs.VslTemplate3PrefsManager
import com.velririo.tutorial.vsltemplate3.data.remoteconfig.vslTemplate3RemoteConfig
import com.velririo.tutorial.vsltemplatecore.VslCorePrefsManager
import com.velririo.tutorial.vsltemplatecore.config.OnboardingConfig
import com.velririo.tutorial.vsltemplatecore.config.OnboardingConfig.IOnboardingData
import kotlinx.coroutines.launch

class VslTemplate3OnboardingActivity : FOCoreOnboardingActivity() {
	/**
	 * Read once, on first access; layoutRes also depends on this config.
	 */
	private val onboardingConfig: OnboardingConfig by lazy {
		VslTemplate3FirstOpenSDK.configTemplate.onboardingConfig
	}
	
	/**
	 * The !! throws if the id is missing from the layout; updateUI checks both ids first so that
	 * case fails with a clearer message.
	 */
	override val viewPager: ViewPager
	    get() = findViewById<ViewPager>(R.id.viewPagerOnboarding)!!
	
	val dotsIndicator: DotsIndicator
		get() = findViewById<DotsIndicator>(R.id.indicatorPageOnboarding)!!
	
	override val layoutRes: Int
	    get() = onboardingConfig.layoutId
	
	override fun updateUI(savedInstanceState: Bundle?) {
		// These checks run before super.updateUI, so a layout without the required ids fails here
		// with a descriptive exception.
		if (findViewById<View>(R.id.viewPagerOnboarding) == null) {
			throw IllegalArgumentException("Require id viewPagerOnboarding as ViewPager for activity_onboarding.xml")
		}
		if (findViewById<View>(R.id.indicatorPageOnboarding) == null) {
			throw IllegalArgumentException("Require id indicatorPageOnboarding as DotsIndicator for activity_onboarding.xml")
		}
		super.updateUI(savedInstanceState)
		
		dotsIndicator.attachTo(viewPager)
	}
	
	override fun buildListFragment(): MutableList<OnboardingViewPagerItem<OnboardingFragmentLazyPager>> {
		val listData = onboardingConfig.listOnboarding
		val listVpItems = ArrayList<OnboardingViewPagerItem<OnboardingFragmentLazyPager>>(listData.size)
		// The list position picks the ad config and also becomes the item id. For example, content
		// at index 2 uses the content's ad ids and the layout for index 2, while content at index
		// 0 always uses the OB1 showing config.
		listData.forEachIndexed { index, content ->
			val itemOnboardingVp: OnboardingViewPagerItem<OnboardingFragmentLazyPager> = when (content) {
				is IOnboardingData.OnboardingContent -> {
					val nativeConfig: NativeConfig
					
					when (index) {
						0 -> nativeConfig = NativeOBConfig.getNativeConfigOB1Showing()
						else -> {
							nativeConfig = NativeOBConfig.getNativeConfigOBContentByIndex(index,
								content.nativeAdConfig.nativeAdIds,
								NativeOBUtils.getLayoutNativeAdIdByIndex(index))
						}
					}
					
					OnboardingViewPagerItem<OnboardingFragmentLazyPager>(VslTemplate3OnboardingFragment.newInstance(content),
						index.toLong(),
						nativeConfig,
						createNativeAdHelperByConfig(nativeConfig))
				}
				
				is IOnboardingData.OnboardingAdFullScreen -> {
					OnboardingViewPagerItem<OnboardingFragmentLazyPager>(VslTemplate3OnboardingAdFullScreenFragment.newInstance(content),
						index.toLong(),
						null,
						null)
				}
				
				else -> {
					// Any other IOnboardingData subtype throws IllegalStateException, so a new
					// page type needs its own branch here.
					error("No type declare for ${content::class.java.simpleName}")
				}
			}
			listVpItems.add(itemOnboardingVp)
		}
		return listVpItems
	}
	
	override val vslPrefsManager: VslCorePrefsManager
		    get() = VslTemplate3PrefsManager.getInstance()
	
	override fun completedObFlow() {
		FirebaseAnalyticsUtils.logEventCompleteOBFLow()
		// The flag is cleared before leaving, so onboarding is not offered again.
		vslPrefsManager.canShowOnboarding = false
		// The incoming extras are reused when present, so the main screen receives them along with
		// the language code.
		val bundle = intent.extras ?: bundleOf()
		bundle.putString(VslTemplate3FirstOpenSDK.ARG_KEY_SELECTED_LANGUAGE_CODE, vslPrefsManager.selectedLanguageCode)
		with(VslTemplate3FirstOpenSDK) {
			startMain(this@VslTemplate3OnboardingActivity, bundle)
		}
	}
	
	// Preloads the ads needed by the upcoming onboarding pages.
	fun preloadAds(currentIndex: Int) {
		// Only pages 0 and 1 trigger preloading; any other index does nothing. For example, on
		// page 0 with obShowNativeOb2 set, the content ad for page 1 is preloaded.
		when (currentIndex) {
			0 -> {
				if (vslTemplate3RemoteConfig.obShowNativeOb2) {
					NativeOBUtils.preloadNativeContentByIndex(this, 1)
				}
				if (vslTemplate3RemoteConfig.obShowNativeHighOBFullScr1) {
					NativeOBUtils.preloadNativeFullScr2Floor1(this)
				}
			}
			1 -> {
				if (NativeOBUtils.isEnableNativeFullScreen) {
					// Runs in lifecycleScope, so this work is cancelled when the activity is
					// destroyed.
					lifecycleScope.launch(){
						NativeOBUtils.preloadNativeFullScrAtOB2(this@VslTemplate3OnboardingActivity)
					}
				}
				if (vslTemplate3RemoteConfig.obShowNativeOb4) {
					NativeOBUtils.preloadNativeContentByIndex(this, 3)
				}
			}
		}
	}
}
