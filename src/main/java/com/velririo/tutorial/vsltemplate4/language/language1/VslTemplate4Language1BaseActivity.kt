/*
 * Runs the first language-selection screen of a first-open flow. It logs view and completion
 * analytics, keeps the next button's enabled state in step with the user's pick, and preloads
 * native ads for later LFO2 and OB1 screens based on remote-config flags. onCreate logs the view
 * and then calls requestAds. When LFO2 is enabled, onLanguageSelected goes straight to one of four
 * second-language activities, chosen by which preload key is ready. The shimmer getter swaps the
 * loading placeholder in place for a LAYOUT_2 variant when remote config asks for it.
 */
package com.velririo.tutorial.vsltemplate4.language.language1

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.facebook.shimmer.ShimmerFrameLayout
import com.velririo.tutorial.R
import com.velririo.tutorial.core.ads.config.NativeConfig
import com.velririo.tutorial.core.data.remoteconfig.RemoteValue
import com.velririo.tutorial.utils.AdUtils
import com.velririo.tutorial.utils.FirebaseAnalyticsUtils
import com.velririo.tutorial.vsltemplate4.VslTemplate4FirstOpenSDK
import com.velririo.tutorial.vsltemplate4.admanager.interstitial.InterstitialUtils
import com.velririo.tutorial.vsltemplate4.admanager.nativead.lfo.NativeLFOConfig
import com.velririo.tutorial.vsltemplate4.admanager.nativead.lfo.NativeLFOUtils
import com.velririo.tutorial.vsltemplate4.admanager.nativead.ob.NativeOBConfig
import com.velririo.tutorial.vsltemplate4.data.remoteconfig.vslTemplate4RemoteConfig
import com.velririo.tutorial.vsltemplate4.data.uiconfig.ImageCacheManager
import com.velririo.tutorial.vsltemplate4.data.uiconfig.validateContent
import com.velririo.tutorial.vsltemplate4.data.uiconfig.validateLfoConfig
import com.velririo.tutorial.vsltemplate4.language.VslTemplate4LanguageActivity
import com.velririo.tutorial.vsltemplate4.language.language2.VslTemplate4Language21Activity
import com.velririo.tutorial.vsltemplate4.language.language2.VslTemplate4Language22Activity
import com.velririo.tutorial.vsltemplate4.language.language2.VslTemplate4Language23Activity
import com.velririo.tutorial.vsltemplate4.language.language2.VslTemplate4Language24Activity
import com.velririo.tutorial.vsltemplate4.model.VslTemplate4LanguageModel
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

open class VslTemplate4Language1BaseActivity : VslTemplate4LanguageActivity() {
    override val TAG = "VslTemplate4Language1BaseActivity"
    /**
     * Set when the instance is constructed, so each logged duration runs from construction to the
     * completing action, in milliseconds.
     */
    private val startScreenTime = System.currentTimeMillis()

    /** Set once the user picks a language in the list; the preselected one does not count. */
    private var isLanguagePicked = false

    /**
     * Logs LFO1 completion, whole-flow completion and the time on screen. For example, a start of
     * 1000 and an end of 4500 log 3500.
     */
    override fun onButtonLanguageNextListener() {
        FirebaseAnalyticsUtils.logEventCompleteLFO1()
        FirebaseAnalyticsUtils.logEventCompleteLFOFlow()

        val endTime = System.currentTimeMillis()
        FirebaseAnalyticsUtils.logEventLFO1Complete(endTime - startScreenTime)
    }

    override fun onLanguageSelected(language: VslTemplate4LanguageModel) {
        // A pick enables the next button; with LFO2 disabled, the flow then ends through it.
        isLanguagePicked = true
        // enableLanguageNext reads isLanguagePicked, so the flag must be set first. Otherwise the
        // button stays disabled unless enableBtnLfo is on.
        enableLanguageNext(true)
        // With LFO2 disabled, this method only enables the button and does not navigate.
        if (vslTemplate4RemoteConfig.lfo2Enable) {
            FirebaseAnalyticsUtils.logEventCompleteLFO1()

            val endTime = System.currentTimeMillis()
            FirebaseAnalyticsUtils.logEventLFO1Complete(endTime - startScreenTime)
            // Keys are checked in a fixed order, and the first ready one wins: 2FLOOR opens
            // Language21, 2FLOOR_1 opens Language22 and 2FLOOR_2 opens Language23. When none is
            // ready, it falls back to Language24.
            if (NativeLFOUtils.isPreloadNativeReady("PRELOAD_KEY_NATIVE_LFO2_2FLOOR"))
                openNextLFO(VslTemplate4Language21Activity::class.java)
            else if (NativeLFOUtils.isPreloadNativeReady("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1"))
                openNextLFO(VslTemplate4Language22Activity::class.java)
            else if (NativeLFOUtils.isPreloadNativeReady("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2"))
                openNextLFO(VslTemplate4Language23Activity::class.java)
            else
                openNextLFO(VslTemplate4Language24Activity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        VslTemplate4FirstOpenSDK.logInfo("$TAG is showing")
        FirebaseAnalyticsUtils.logEventLFO1View()

        lifecycleScope.launch {
            // Suspend until a language has been selected
            languageState
                .filter { it.languageSelected != null }
                .first()
        }

        requestAds()
    }

    /**
     * Runs two independent preload branches: LFO2 ads when lfo2Enable is set, and OB1 ads when
     * obEnableOB1Screen is set.
     */
    private fun requestAds() {
        Log.d(TAG, "requestAds: DevUser-1")
        if (vslTemplate4RemoteConfig.lfo2Enable) {
            lifecycleScope.launch {
                // After the splash interstitial has shown, it preloads only if the LFO2 high-floor
                // ad is neither loading nor ready, which avoids a duplicate request. Otherwise it
                // preloads the high-floor config first, with the all-price config as second
                // priority.
                if (InterstitialUtils.isInterSplashShow)
                {
                    if (!NativeLFOUtils.isPreloadLFO2HighFloorLoading()
                        && !NativeLFOUtils.isPreloadLFO2HighFloorLoadReady())
                    {
                        NativeLFOUtils.preloadLFO2With2SmallestIds(this@VslTemplate4Language1BaseActivity)
                    }
                }
                else
                {
                    AdUtils.preloadNativeWith2PriorityConfigs(
                        this@VslTemplate4Language1BaseActivity,
                        NativeLFOConfig.getAdLFO2HighFloor(),
                        NativeLFOConfig.getAdLFO2AllPriceConfig(),
                    )
                }

            }
        }

        if (vslTemplate4RemoteConfig.obEnableOB1Screen){
            // OB1 ads are requested again only when isPreloadFailed reports failure for the two
            // OB1 keys.
            if (AdUtils.isPreloadFailed(
                    "PRELOAD_KEY_NATIVE_OB1_2FLOOR",
                    "PRELOAD_KEY_NATIVE_OB1_2FLOOR_1"
                ))
            {
                // OB1 - 2Floor
                // Preload with 2FLOOR and 2FLOOR_1 if the remote conditions are active
                lifecycleScope.launch {
                    val adOB1SingleConfig_2FLOOR =
                        NativeOBConfig.getAdOB1SingleConfigWithKey("PRELOAD_KEY_NATIVE_OB1_2FLOOR")
                    val adOB1SingleConfig_2FLOOR_1 =
                        NativeOBConfig.getAdOB1SingleConfigWithKey("PRELOAD_KEY_NATIVE_OB1_2FLOOR_1")


                    AdUtils.preloadNativeWith2PriorityConfigs(
                        this@VslTemplate4Language1BaseActivity,
                        adOB1SingleConfig_2FLOOR,         // First priority
                        adOB1SingleConfig_2FLOOR_1        // Second priority
                    )


                }
            }
        }
    }

    /**
     * The button is enabled when enableBtnLfo is on or the user has picked a language. A disabled
     * button is shown at half alpha. buttonLanguageNext must exist in the layout because of the
     * non-null assertion, while the image button may be absent.
     */
    override fun enableLanguageNext(isLanguageSelected: Boolean) {
        val imageButtonNext = findViewById<View>(R.id.imageButtonLanguageNext)
        val buttonNext = findViewById<View>(R.id.buttonLanguageNext)!!
        val isNextEnabled = vslTemplate4RemoteConfig.enableBtnLfo || isLanguagePicked

        // The image button is used only when the remote UI config passes validation and the image
        // button is visible. In every other case the text button gets the state.
        if (isRemoteCorrect()) {
            if (imageButtonNext?.visibility == View.VISIBLE) {
                imageButtonNext.isEnabled = isNextEnabled
                imageButtonNext.alpha = if (isNextEnabled) 1f else 0.5f
            } else {
                buttonNext.isEnabled = isNextEnabled
                buttonNext.alpha = if (isNextEnabled) 1f else 0.5f
            }
        } else {
            buttonNext.isEnabled = isNextEnabled
            buttonNext.alpha = if (isNextEnabled) 1f else 0.5f
        }
    }

    /**
     * Returns null when the LFO1 native ad is disabled, so no config is offered for showing.
     */
    override val nativeAdConfiguration: NativeConfig?
        get() = if (NativeLFOUtils.isEnableNativeLFO1()) NativeLFOConfig.getAdLFO1ConfigForShowing() else null

    override val nativeAdShimmer: ShimmerFrameLayout?
        get() {
        // When the base class has no shimmer, there is nothing to replace.
        val shimmer = super.nativeAdShimmer ?: return null

        // Check if shimmer is LFO1 Shimmer + Check LFO layout config is LAYOUT_2
        if (vslTemplate4RemoteConfig.lfo1LayoutNativeAd == RemoteValue.LayoutNative.LAYOUT_2
            && shimmer.tag != "shimmer_lfo2"
        ) {
            val parent = shimmer.parent as? ViewGroup
            parent?.let {
                // The old index is kept so the new shimmer takes the same position among its
                // siblings. A shimmer without a parent skips this block and is returned unchanged.
                val index = it.indexOfChild(shimmer)
                it.removeView(shimmer)

                val newShimmer = LayoutInflater.from(this)
                    .inflate(R.layout.layout_loading_native_lfo_2, it, false) as ShimmerFrameLayout

                // The container id is given to the new view so that lookups by that id find it in
                // place of the removed one.
                newShimmer.id = com.velririo.ads.R.id.shimmer_container_native
                newShimmer.tag = "shimmer_lfo2"
                it.addView(newShimmer, index)

                return newShimmer
            }
        }

        return shimmer
    }

    /**
     * Returns true only when appUiConfig exists, its LFO config validates, the LFO image is cached
     * and lfoConfig's content validates. A null lfoConfig gives false.
     */
    private fun isRemoteCorrect(): Boolean {
        val animResourceConfig = appUiConfig ?: return false

        val validationResult = animResourceConfig.validateLfoConfig()
        if (!validationResult.isValid) {
            return false
        }

        if (ImageCacheManager.instance.isLFOImageCached) {
            val lfoConfig = animResourceConfig.lfoConfig
            val validationResultContent = lfoConfig?.validateContent()
            if (validationResultContent?.isValid == true) {
                return true
            }
        } else {
            return false
        }
        return false
    }
}
