/*
 * Shows an onboarding screen with a preloaded native ad and lets the user move on through a skip
 * button, logging view and completion analytics. updateUI checks that the layout has the three
 * required views, then setupUI starts the timer and observes isNativeLoadFailed, initNativeAd
 * feeds the ad helper's state into that LiveData, and setupBilling registers the paywall listener.
 * isNativeLoadFailed is the shared state: the initial checks and the ad state collector write it,
 * and updateNativeVisibility is its one observer, turning it into view visibility. navigateNext
 * picks either the paywall or the main screen, then finishes this screen.
 */
package com.velririo.tutorial.vsltemplate4.onboarding.ob5

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.facebook.shimmer.ShimmerFrameLayout
import com.velririo.ads.ads.wrapper.ApAdError
import com.velririo.ads.billing.AppPurchase
import com.velririo.ads.helper.adnative.NativeAdHelper
import com.velririo.ads.helper.adnative.params.AdNativeState
import com.velririo.ads.helper.adnative.params.NativeAdParam
import com.velririo.billing.config.VslBillingSDK
import com.velririo.billing.listener.VslBillingListener
import com.velririo.billing.ui.VslBillingActivity
import com.velririo.billing.utils.VslBillingUtils
import com.velririo.tutorial.R
import com.velririo.tutorial.core.CoreFirstOpenActivity
import com.velririo.tutorial.core.ads.NativeFactory
import com.velririo.tutorial.utils.FirebaseAnalyticsUtils
import com.velririo.ads.network.NetworkUtil
import com.velririo.tutorial.vsltemplate4.VslTemplate4FirstOpenSDK
import com.velririo.tutorial.vsltemplate4.admanager.nativead.ob.NativeOBConfig
import com.velririo.tutorial.vsltemplate4.admanager.nativead.ob.NativeOBUtils
import com.velririo.tutorial.vsltemplate4.data.prefs.VslTemplate4PrefsManager
import com.velririo.tutorial.vsltemplate4.data.remoteconfig.vslTemplate4RemoteConfig
import com.velririo.tutorial.vsltemplatecore.VslCorePrefsManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class VslTemplate4Onboarding5Activity : CoreFirstOpenActivity() {

    companion object {
        /**
         * Launches without ARG_LAYOUT_ID, so the screen uses the default layout from
         * readLayoutIdExtra.
         */
        fun start(context: Context) {
            val intent = Intent(context, VslTemplate4Onboarding5Activity::class.java)
            context.startActivity(intent)
        }

        /**
         * Intent extra holding a layout resource that replaces the default layout; any layout
         * passed here must contain the three ids that updateUI checks.
         */
        const val ARG_LAYOUT_ID = "ARG_LAYOUT_ID"
    }

    /**
     * Set in setupUI; skip and onDestroy subtract it to log time on screen, e.g. shown at 12000
     * and skipped at 15500 logs 3500 ms.
     */
    private var startScreenTime = 0L
    /**
     * Set by the skip path so onDestroy does not log a second completion after onSkipAdClicked
     * already logged one.
     */
    private var isCompleteLogged = false
    /**
     * setupUI logs the first view and sets this, so the onResume that follows creation skips its
     * log; onResume then clears it, so every later resume logs one view.
     */
    private var isViewLogged = false
    private var nativeAdHelper: NativeAdHelper? = null
    /**
     * Read once from the launching intent and reused, because layoutRes may be asked for more than
     * once.
     */
    private val layoutId: Int by lazy { readLayoutIdExtra() }

    override val layoutRes: Int
        get() = layoutId

    override val vslPrefsManager: VslCorePrefsManager
        get() = VslTemplate4PrefsManager.instance

    override val TAG: String
        get() = "VslTemplate4Onboarding5Activity"

    override fun onInterceptProcessDeath(): Boolean {
        // Returns true when the SDK or its config is not ready.
        return !VslTemplate4FirstOpenSDK.isReady || !VslTemplate4FirstOpenSDK.isConfigReady()
    }

    // Starts as failed when the OB3 native is disabled, or when offline with nothing preloaded
    internal val isNativeLoadFailed: MutableLiveData<Boolean> by lazy {
        val nullNative = !NetworkUtil.isOnline(this) && !NativeOBUtils.isNativeOB3PreloadAvailable()
        val isDisabledOB3 = !NativeOBUtils.isEnableNativeOB3
        // Online with no preload still starts as false here, but initNativeAd then posts true.
        MutableLiveData(isDisabledOB3 || nullNative)
    }

    private val containerNativeAd: FrameLayout
        get() = findViewById<FrameLayout>(R.id.nativeAdView)!!

    internal val shimmerNativeAd: ShimmerFrameLayout
        get() = findViewById<ShimmerFrameLayout>(R.id.shimmerContainerNative)!!

    internal val skipAdView: View
        get() = findViewById<View>(R.id.txtSkipAd)!!

    override fun onResume() {
        super.onResume()

        if (!isViewLogged) FirebaseAnalyticsUtils.logEventOB5View()
        isViewLogged = false
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!isCompleteLogged) FirebaseAnalyticsUtils.logEventOB5Complete(System.currentTimeMillis() - startScreenTime)
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        VslTemplate4FirstOpenSDK.logInfo("$TAG is showing")
        // error() throws IllegalStateException, so a custom layout without these ids fails at once
        // instead of crashing later in a getter.
        if (findViewById<View>(R.id.nativeAdView) == null) {
            error("Require id nativeAdView as FrameLayout for OB5 layout")
        }
        if (findViewById<View>(R.id.shimmerContainerNative) == null) {
            error("Require id shimmerContainerNative as ShimmerFrameLayout for OB5 layout")
        }
        if (findViewById<View>(R.id.txtSkipAd) == null) {
            error("Require id txtSkipAd as TextView for OB5 layout")
        }

        // setupUI must run first so the observer is registered before initNativeAd posts a value,
        // and so startScreenTime is set before any skip.
        setupUI()
        initNativeAd()
        setupBilling()
    }

    private fun readLayoutIdExtra(): Int {
        return intent.getIntExtra(ARG_LAYOUT_ID, R.layout.vsl_native_splash_full_scr_activity)
    }

    private fun initNativeAd() {

        // With nothing preloaded, the shimmer stays visible as a placeholder while the ad
        // container stays hidden; the posted failure then shows the skip button.
        if (!NativeOBUtils.isNativeOB3PreloadAvailable()) {
            containerNativeAd.visibility = GONE
            shimmerNativeAd.visibility = VISIBLE
            skipAdView.visibility = GONE
            isNativeLoadFailed.postValue(true)
            return
        }

        val ob3Config = NativeOBConfig.getNativeConfigOB3Showing()
        // The third argument is passed as true for every request from this screen; the other
        // values come from the OB3 config.
        val nativeConfig = NativeFactory.createNativeConfig(
            ob3Config.adUnitId, ob3Config.canShowAd, true,
            ob3Config.layoutId,
        )
        val nativeAdHelper = NativeFactory.createNativeHelper(this, this, nativeConfig)
        // Uses the OB3 preload key, so an ad preloaded on an earlier screen can be shown here.
        nativeAdHelper.setEnablePreloadWithKey(ob3Config.canPreloadAd, ob3Config.preloadKey)
        this.nativeAdHelper = nativeAdHelper

        nativeAdHelper.setNativeContentView(containerNativeAd)
        nativeAdHelper.setShimmerLayoutView(shimmerNativeAd)


        lifecycleScope.launch {
            // Collects only while resumed and restarts on each resume; collectLatest drops a
            // state's handling when a newer state arrives.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                nativeAdHelper.adNativeState.collectLatest { state ->
                    when (state) {
                        AdNativeState.None, AdNativeState.Cancel -> Unit
                        AdNativeState.Loading -> {
                            // The shimmer is shown only if no ad is present yet, so a reload does
                            // not cover an ad already on screen.
                            if (nativeAdHelper.getNativeAd() == null) {
                                shimmerNativeAd.visibility = View.VISIBLE
                                skipAdView.visibility =
                                    if (vslTemplate4RemoteConfig.enableOB5ShowButtonSkip) VISIBLE else GONE
                            }
                        }

                        is AdNativeState.Loaded -> {
                            // Setting the value on the main thread makes updateNativeVisibility
                            // show the container and the skip button rule at once.
                            isNativeLoadFailed.value = false
                            shimmerNativeAd.visibility = View.GONE
                        }

                        AdNativeState.Fail -> {
                            // Fail sets true immediately and onNativeAdFailedToShow posts true
                            // again; the observer shows the skip button either way.
                            isNativeLoadFailed.value = true
                            onNativeAdFailedToShow(null)
                        }
                    }
                }
            }
        }

        // Called after the collector is launched and the views are attached, so the helper has its
        // containers before any result arrives.
        nativeAdHelper.requestAds(NativeAdParam.Request.create())
    }


    /**
     * On failure the ad is hidden and the shimmer is kept as a placeholder, and the skip button is
     * shown, as it is then the only way on. With an ad, the skip button needs the remote flag.
     */
    private fun updateNativeVisibility(isLoadFailed: Boolean) {
        containerNativeAd.visibility = if (isLoadFailed) GONE else VISIBLE
        // Loaded with the remote flag off gives GONE; loaded with the flag on, or failed with any
        // flag, gives VISIBLE.
        skipAdView.visibility = if (!isLoadFailed && !vslTemplate4RemoteConfig.enableOB5ShowButtonSkip
        ) GONE else VISIBLE
        shimmerNativeAd.visibility = if (isLoadFailed) VISIBLE else GONE
    }

    private fun onSkipAdClicked(v: View?) {
        FirebaseAnalyticsUtils.logEventOB5Complete(System.currentTimeMillis() - startScreenTime)
        isCompleteLogged = true
        navigateNext()
    }

    private fun navigateNext() {
        // The paywall opens only when the user did not come from the external flow, the placement
        // list contains "after_onboarding", and nothing is purchased; otherwise the main screen
        // opens.
        if (!vslPrefsManager.isFromExternalFlow && VslBillingUtils.getPayWallPlacement()
                .contains("after_onboarding") && !AppPurchase.getInstance().isPurchased
        ) {
            VslBillingActivity.start(this, "after_onboarding")
        } else {
            startMain()
        }
        // Finishes in both branches, so Back does not return to this screen.
        finish()
    }

    internal fun onNativeAdFailedToShow(error: ApAdError?) {
        // postValue lets this be called off the main thread; the observer gets the value later on
        // the main thread.
        isNativeLoadFailed.postValue(true)
    }

    private fun setupBilling() {
        // Every paywall outcome (continue with ad, purchase, close) leads to the main screen, so
        // the paywall opened by navigateNext always ends there.
        VslBillingSDK.setBillingListener(object : VslBillingListener {
            override fun onContinueWithAd(source: String) {
                startMain()
            }

            override fun onPurchaseSuccess(source: String) {
                startMain()
            }

            override fun onClose(source: String) {
                startMain()
            }
        })
    }

    private fun setupUI() {
        startScreenTime = System.currentTimeMillis()
        FirebaseAnalyticsUtils.logEventOB5View()
        isViewLogged = true

        skipAdView.setOnClickListener(this::onSkipAdClicked)
        isNativeLoadFailed.observe(this, ::updateNativeVisibility)
    }

    private fun startMain() {
        // Forwards the launch extras, ARG_LAYOUT_ID included, and adds the selected language code
        // for the main screen; with no extras a new bundle is used.
        val extras = intent.extras ?: bundleOf()
        extras.putString(
            VslTemplate4FirstOpenSDK.ARG_KEY_SELECTED_LANGUAGE_CODE,
            vslPrefsManager.selectedLanguageCode
        )
        VslTemplate4FirstOpenSDK.startMain(this, extras)
    }
}
