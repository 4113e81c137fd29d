/*
 * Shows a full-screen native ad, reused under a preload key, with an optional skip text, and then
 * leaves for the main screen or a paywall. updateUI starts the ad request in a coroutine and sets
 * the skip text's visibility from remote config. It then registers a billing listener whose
 * callbacks all open the main screen, and it leaves at once if NativeOBConfig reports that the
 * full-screen ad cannot be reused. getNativeConfig picks the ad config class from the shape of the
 * ad unit id stored under the key. navigateNextScreen chooses between the paywall and the main
 * screen, and it finishes this activity on every path.
 */
package com.velririo.tutorial.vsltemplate4.onboarding.reuse

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.facebook.shimmer.ShimmerFrameLayout
import com.velririo.ads.billing.AppPurchase
import com.velririo.ads.helper.adnative.NativeAdConfig
import com.velririo.ads.helper.adnative.highfloor.NativeAdHighFloorConfig
import com.velririo.ads.helper.adnative.params.NativeAdParam
import com.velririo.billing.config.VslBillingSDK
import com.velririo.billing.listener.VslBillingListener
import com.velririo.billing.ui.VslBillingActivity
import com.velririo.billing.utils.VslBillingUtils
import com.velririo.tutorial.R
import com.velririo.tutorial.core.CoreFirstOpenActivity
import com.velririo.tutorial.core.ads.AdUnitId
import com.velririo.tutorial.core.ads.NativeFactory
import com.velririo.tutorial.vsltemplate4.VslTemplate4FirstOpenSDK
import com.velririo.tutorial.vsltemplate4.admanager.nativead.ob.NativeOBConfig
import com.velririo.tutorial.vsltemplate4.data.prefs.VslTemplate4PrefsManager
import com.velririo.tutorial.vsltemplate4.data.remoteconfig.vslTemplate4RemoteConfig
import com.velririo.tutorial.vsltemplatecore.VslCorePrefsManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VslNativeFullScrReuseActivity : CoreFirstOpenActivity() {
    override val vslPrefsManager: VslCorePrefsManager
        get() = VslTemplate4PrefsManager.instance

    /**
     * The !! throws NullPointerException when the splash config has no full-screen layout, so the
     * activity cannot inflate without one.
     */
    override val layoutRes: Int
        get() = VslTemplate4FirstOpenSDK.configTemplate.splashConfig.layoutNativeFullScreen!!

    override fun updateUI(savedInstanceState: Bundle?) {
        showNativeAd()

        // GONE rather than INVISIBLE, so a hidden skip text takes no layout space.
        findViewById<View>(R.id.txtSkipAd)!!.visibility = if (vslTemplate4RemoteConfig.enableOB5ShowButtonSkip) View.VISIBLE else View.GONE

        // Each callback passes the activity's launch extras unchanged, so unlike startMain below
        // it does not add the selected language code.
        VslBillingSDK.setBillingListener(object : VslBillingListener {
            override fun onClose(source: String) {
                VslTemplate4FirstOpenSDK.startMain(this@VslNativeFullScrReuseActivity, intent.extras)
            }


            override fun onPurchaseSuccess(source: String) {
                VslTemplate4FirstOpenSDK.startMain(this@VslNativeFullScrReuseActivity, intent.extras)
            }

            override fun onContinueWithAd(source: String) {
                VslTemplate4FirstOpenSDK.startMain(this@VslNativeFullScrReuseActivity, intent.extras)

            }
        })

        findViewById<TextView>(R.id.txtSkipAd)!!.setOnClickListener {
            navigateNextScreen()
        }
        // showNativeAd has already launched its coroutine by this point, but when reuse is not
        // allowed, navigateNextScreen finishes the activity right away.
        if (!NativeOBConfig.canReuseNativeFullScrHigh()) {
            navigateNextScreen();
        }
    }

    private fun showNativeAd() {
        // Runs on Main because the helper is given views from this activity's layout.
        lifecycleScope.launch(Dispatchers.Main) {
            val keyPreload = NativeOBConfig.getKeyNativeFullScrReuse()
            val config: NativeAdConfig? = getNativeConfig(keyPreload, nativeLayoutId)
            NativeFactory.createNativeHelper(this@VslNativeFullScrReuseActivity, this@VslNativeFullScrReuseActivity, config!!).run {
                setNativeContentView(findViewById<FrameLayout>(R.id.nativeAdView)!!)
                setShimmerLayoutView(findViewById<ShimmerFrameLayout>(R.id.shimmerContainerNative)!!)
                // Hands keyPreload to the helper, so the request uses the same key that
                // getNativeConfig used to resolve the ad unit.
                setEnablePreloadWithKey(true, keyPreload)
                requestAds(NativeAdParam.Request.create())
            }
        }
    }

    /**
     * Throws a plain Throwable, not an Exception, so a catch for Exception around this getter will
     * not stop it.
     */
    private val nativeLayoutId: Int
        get() {
            val nativeLayoutId: com.velririo.tutorial.vsltemplatecore.config.NativeAdConfig? = VslTemplate4FirstOpenSDK.configTemplate.splashConfig.nativeAdFullScreenConfig
            if (nativeLayoutId == null) {
                throw Throwable("Layout res id of native splash full screen is required !")
            }
            return nativeLayoutId.getLayoutId()
        }

    /**
     * An AdUnitIdSingle gives a plain NativeAdConfig. AdUnitIdDouble and AdUnitIdTriple both give
     * a NativeAdHighFloorConfig built from the high-priority id followed by the low-priority id.
     * Both boolean flags are true in every branch.
     */
    private fun getNativeConfig(keyPreload: String, layoutId: Int): NativeAdConfig? {
        val adConfig = NativeOBConfig.getAdOB3SingleConfigWithKey(keyPreload).adUnitId

        return when (adConfig) {
            is AdUnitId.AdUnitIdSingle -> {
                NativeAdConfig(adConfig.adUnitId, true, true, layoutId)
            }

            is AdUnitId.AdUnitIdDouble -> {
                NativeAdHighFloorConfig(
                    adConfig.adUnitIdHighPriority,
                    adConfig.adUnitIdLowPriority,
                    true,
                    true,
                    layoutId
                )
            }

            is AdUnitId.AdUnitIdTriple -> {
                NativeAdHighFloorConfig(
                    adConfig.adUnitIdHighPriority,
                    adConfig.adUnitIdLowPriority,
                    true,
                    true,
                    layoutId
                )
            }
        }
    }

    /**
     * External flow always goes to main. Otherwise, if the paywall placement list contains
     * "after_onboarding" and the user has not purchased, the billing screen opens with that
     * source. Every other case goes to main.
     */
    private fun navigateNextScreen() {
        if (!vslPrefsManager.isFromExternalFlow) {
            if (VslBillingUtils.getPayWallPlacement().contains("after_onboarding")) {
                if (!AppPurchase.getInstance().isPurchased) {
                    VslBillingActivity.start(this, "after_onboarding")
                } else {
                    startMain()
                }
            } else {
                startMain()
            }
        } else {
            startMain()
        }
        // Runs on every branch, so Back from the next screen never returns to this ad.
        finish()
    }

    private fun startMain() {
        // Falls back to an empty Bundle when there are no launch extras, then adds the selected
        // language code under ARG_KEY_SELECTED_LANGUAGE_CODE.
        val bundle = intent.extras ?: Bundle()
        bundle.putString(
            VslTemplate4FirstOpenSDK.ARG_KEY_SELECTED_LANGUAGE_CODE,
            this@VslNativeFullScrReuseActivity.vslPrefsManager.selectedLanguageCode
        )
        VslTemplate4FirstOpenSDK.startMain(this, bundle)
    }
}
