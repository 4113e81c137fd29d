/*
 * Shows a full-screen native splash ad behind a loading dialog, then leads the user on to the main
 * screen. updateUI opens the dialog, starts the ad request, routes every billing-screen outcome to
 * the main screen and wires the skip button. The ad helper's state flow drives what happens next:
 * a loaded ad closes the dialog and starts a countdown before the skip button appears, and a
 * failure only closes the dialog. onDestroy clears the dialog and the countdown job that these
 * steps share.
 */
package com.velririo.tutorial.vsltemplate4.splash

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.facebook.shimmer.ShimmerFrameLayout
import com.velririo.ads.billing.AppPurchase
import com.velririo.ads.helper.adnative.NativeAdConfig
import com.velririo.ads.helper.adnative.NativeAdHelper
import com.velririo.ads.helper.adnative.highfloor.NativeAdHighFloorConfig
import com.velririo.ads.helper.adnative.params.AdNativeState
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
import com.velririo.tutorial.vsltemplate4.admanager.nativead.splash.NativeSplashFullScreenUtils
import com.velririo.tutorial.vsltemplate4.data.prefs.VslTemplate4PrefsManager
import com.velririo.tutorial.vsltemplate4.data.remoteconfig.vslTemplate4RemoteConfig
import com.velririo.tutorial.vsltemplatecore.VslCorePrefsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class VslNativeSplashFullScrActivity : CoreFirstOpenActivity() {

    /**
     * Held so the dialog can be dismissed from ad-state handling and from onDestroy; it is null
     * once dismissed.
     */
    private var loadingDialog: Dialog? = null
    /**
     * Countdown that reveals the skip button; kept so it can be restarted on a new Loaded state or
     * cancelled on destroy.
     */
    private var skipAdDelayJob: Job? = null

    override val layoutRes: Int
        get() = if (!VslTemplate4FirstOpenSDK.isConfigReady()) {
            R.layout.vsl_native_splash_full_scr_activity
        } else {
            // Once the config is ready, a null layoutNativeFullScreen throws a
            // NullPointerException here.
            VslTemplate4FirstOpenSDK.configTemplate.splashConfig.layoutNativeFullScreen!!
        }

    override fun onInterceptProcessDeath(): Boolean = !VslTemplate4FirstOpenSDK.isConfigReady()

    override fun onDestroy() {
        super.onDestroy()
        dismissLoadingDialog()
        skipAdDelayJob?.cancel()
    }

    override val vslPrefsManager: VslCorePrefsManager get() = VslTemplate4PrefsManager.instance

    override fun updateUI(savedInstanceState: Bundle?) {
        showLoadingDialog()
        showNativeAd()
        
        // The listener is registered on the SDK globally, so it holds this activity; purchase
        // success, continue-with-ad and close all lead to the main screen with the launch extras.
        VslBillingSDK.setBillingListener(object : VslBillingListener {
            override fun onPurchaseSuccess(source: String) {
                VslTemplate4FirstOpenSDK.startMain(this@VslNativeSplashFullScrActivity, this@VslNativeSplashFullScrActivity.intent.extras)
            }
            override fun onContinueWithAd(source: String) {
                VslTemplate4FirstOpenSDK.startMain(this@VslNativeSplashFullScrActivity, this@VslNativeSplashFullScrActivity.intent.extras)
            }
            override fun onClose(source: String) {
                VslTemplate4FirstOpenSDK.startMain(this@VslNativeSplashFullScrActivity, this@VslNativeSplashFullScrActivity.intent.extras)
            }
        })
        
        val activity = this
        // The skip button opens the paywall only when its placement list contains
        // "after_inter_old", the tutorial flow is completed and nothing is purchased; otherwise it
        // goes straight to main.
        findViewById<TextView>(R.id.txtSkipAd)!!.setOnClickListener { _ ->
            if (VslBillingUtils.payWallPlacement.contains("after_inter_old") 
                && VslTemplate4PrefsManager.instance.isCompletedTutorialFlow 
                && !AppPurchase.getInstance().isPurchased
            ) {
                VslBillingActivity.start(activity, "after_inter_old")
            } else {
                VslTemplate4FirstOpenSDK.startMain(this@VslNativeSplashFullScrActivity, this@VslNativeSplashFullScrActivity.intent.extras)
            }
            // Runs on both branches, so this activity closes whether the paywall or the main
            // screen was started.
            finish()
        }
    }

    private fun dismissLoadingDialog() {
        // Checking isShowing and then clearing the field makes repeated calls, from Loaded, Fail
        // and onDestroy, do nothing after the first.
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
        loadingDialog = null
    }

    private fun showNativeAd() {
        lifecycleScope.launch(Dispatchers.Main) {
            // Waits 200 ms on the main thread before building the ad helper and looking up its
            // views.
            delay(200)
            val adIds = NativeSplashFullScreenUtils.getNativeFullScreenSplash()
            // getNativeLayoutId can throw here, and the exception escapes this launched coroutine.
            val nativeConfig = getNativeConfig(adIds, getNativeLayoutId())
            val adHelper = NativeFactory.createNativeHelper(this@VslNativeSplashFullScrActivity, this@VslNativeSplashFullScrActivity, nativeConfig)

            adHelper.apply {
                setNativeContentView(findViewById<FrameLayout>(R.id.nativeAdView)!!)
                setShimmerLayoutView(findViewById<ShimmerFrameLayout>(R.id.shimmerContainerNative)!!)
                // Turns on preloading under the current splash preload key.
                setEnablePreloadWithKey(true, NativeSplashFullScreenUtils.currentKeyPreload)
                requestAds(NativeAdParam.Request.create())
            }
            observeAdState(adHelper)
        }
    }

    private fun getNativeLayoutId(): Int {
        if (!VslTemplate4FirstOpenSDK.isConfigReady()) {
            // Thrown when the config is not ready or has no full-screen native config, so this
            // screen needs a ready config.
            throw Throwable("Layout res id of native splash full screen is required !")
        }
        val nativeAdFullScreenConfig = VslTemplate4FirstOpenSDK.configTemplate.splashConfig.nativeAdFullScreenConfig
            ?: throw Throwable("Layout res id of native splash full screen is required !") 
        return nativeAdFullScreenConfig.getLayoutId()
    }

    private fun showLoadingDialog() {
        loadingDialog = FullscreenLoadingDialog(this).apply { show() }
    }

    private fun observeAdState(nativeAdHelper: NativeAdHelper) {
        nativeAdHelper.adNativeState.onEach {
            when (it) {
                is AdNativeState.Loaded -> {
                    dismissLoadingDialog()
                    startSkipAdDelayTimer()
                }
                // A failure only closes the dialog; no countdown starts, so the skip button keeps
                // whatever visibility the layout gives it.
                AdNativeState.Fail -> dismissLoadingDialog()
                else -> {}
            }
        }.launchIn(lifecycleScope)
    }

    private fun startSkipAdDelayTimer() {
        // Cancelling first means a second Loaded state restarts the countdown instead of running
        // two timers.
        skipAdDelayJob?.cancel()
        findViewById<TextView>(R.id.txtSkipAd)!!.visibility = View.GONE
        skipAdDelayJob = lifecycleScope.launch {
            // Negative remote values fall back to 3 seconds
            val delayTimeInSecond = if (vslTemplate4RemoteConfig.nativeExitButtonDelayTime < 0L) 3L else vslTemplate4RemoteConfig.nativeExitButtonDelayTime
            // Worked values: a remote value of 5 waits 5000 ms, -1 falls back to 3000 ms, and 0
            // shows the button at once.
            delay(delayTimeInSecond.times(1000))
            findViewById<TextView>(R.id.txtSkipAd)!!.visibility = View.VISIBLE
        }
    }

    /**
     * A single id gives a plain config. A double or triple id gives a high-floor config built from
     * only its high- and low-priority ids. Any other subtype throws NoWhenBranchMatchedException.
     */
    private fun getNativeConfig(adUnitId: AdUnitId, layoutId: Int): NativeAdConfig = when (adUnitId) {
        is AdUnitId.AdUnitIdSingle -> NativeAdConfig(adUnitId.adUnitId, true, true, layoutId)
        is AdUnitId.AdUnitIdDouble -> NativeAdHighFloorConfig(adUnitId.adUnitIdHighPriority, adUnitId.adUnitIdLowPriority, true, true, layoutId)
        is AdUnitId.AdUnitIdTriple -> NativeAdHighFloorConfig(adUnitId.adUnitIdHighPriority, adUnitId.adUnitIdLowPriority, true, true, layoutId)
        else -> throw NoWhenBranchMatchedException()
    }
}
