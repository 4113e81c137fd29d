/*
 * Drives one native ad slot through the adNativeState flow. requestAds and the lifecycle collector
 * move it between None, Loading, Loaded, Fail and Cancel. A collector of that flow updates the
 * content and shimmer views and draws the ad. Ads come either from the preload queue of preloadKey
 * or from a direct load by the config's NativeLoadStrategy, which is also handed to preloading.
 * flagActive is set when a request starts and cleared by cancel, which lets loads still in flight
 * drop their result. Views and listeners come through chained setters that may be called before or
 * after the owner is created.
 */
package com.velririo.ads.helper.adnative

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.velririo.ads.R
import com.velririo.ads.ads.AdEventCallback
import com.velririo.ads.ads.wrapper.ApAdError
import com.velririo.ads.funtion.AdType
import com.velririo.ads.helper.AdOptionVisibility
import com.velririo.ads.helper.AdsHelper
import com.velririo.ads.helper.adnative.callback.OnUpdateNativeAdView
import com.velririo.ads.helper.adnative.params.AdNativeMediation
import com.velririo.ads.helper.adnative.params.AdNativeState
import com.velririo.ads.helper.adnative.params.NativeAdParam
import com.velririo.ads.helper.adnative.params.NativeResult
import com.velririo.ads.helper.adnative.preload.NativeAdPreload
import com.velririo.ads.helper.adnative.preload.NativeAdPreloadClientOption
import com.velririo.ads.helper.adnative.strategy.NativeLoadStrategy
import com.velririo.ads.helper.extension.AdDebugLogger
import com.velririo.ads.listener.AdCallbackManager
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Native ad of one screen: loads it (or takes a preloaded one), shows it in the content view
 * with the config's layout, shows the shimmer while loading, and reloads on resume when allowed.
 * Its state is in adNativeState; its events go to the registered AdEventCallbacks.
 */
open class NativeAdHelper(
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
    private val config: NativeAdConfig,
) : AdsHelper<NativeAdConfig, NativeAdParam>(activity, lifecycleOwner, config) {

    /**
     * The callback taken from this manager is registered on the load strategy and on every
     * preloaded ad this helper takes.
     */
    private val nativeAdCallback = AdCallbackManager()
    private val lifecycleNativeCallback = nativeAdCallback.invokeListenerAdCallback()
    /**
     * Created on first use from the config by NativeAdPreload; the same instance runs direct loads
     * and is passed to preloadWithKey after a show.
     */
    private val nativeLoadStrategy: NativeLoadStrategy by lazy { NativeAdPreload.strategyOf(config) }
    private val preload = NativeAdPreload.instance

    private var nativeContentView: FrameLayout? = null
    private var shimmerLayoutView: ShimmerFrameLayout? = null
    private var onUpdateNativeAdView: OnUpdateNativeAdView? = null
    private var loadedNativeAd: NativeResult.Loaded? = null
    private var isEnablePreload = false
    /**
     * Defaults to the config's ad unit id until setEnablePreloadWithKey changes it.
     */
    private var preloadKey: String = config.idAds
    private var preloadClientOption = NativeAdPreloadClientOption()
    private val resumeCount = AtomicInteger(0)

    /**
     * Starts as Fail instead of None when ads cannot be requested at construction (ads off or
     * offline), so the first collection already hides the views.
     */
    val adNativeState = MutableStateFlow<AdNativeState>(AdNativeState.None).apply {
        if (!canRequestAds()) value = AdNativeState.Fail
    }

    val nativeAdConfig: NativeAdConfig
        get() = config

    /** Whether the AdChoices view of the shown ad is visible. */
    var adVisibility: AdOptionVisibility = AdOptionVisibility.VISIBLE

    /** The ad on screen, if any. */
    @get:JvmName("getNativeAdValue")
    val nativeAd: NativeResult.Loaded?
        get() = loadedNativeAd

    init {
        // Registered once at construction, before any request is made.
        nativeLoadStrategy.nativeAdCallback.registerAdListener(lifecycleNativeCallback)
        lifecycleEventState.onEach {
            // When ads cannot be requested at creation, both views are hidden even if no state
            // change follows.
            if (it == Lifecycle.Event.ON_CREATE && !canRequestAds()) {
                nativeContentView?.visibility = View.GONE
                shimmerLayoutView?.visibility = View.GONE
            }
            // Ads were turned off while the screen was away: an active helper cancels, which
            // clears the ad and empties the content view.
            if (it == Lifecycle.Event.ON_RESUME && !canShowAds() && isActiveState()) {
                cancel()
            }
            // A reload needs all of these: ads requestable, reload allowed by both the config and
            // the user flag, a request already started, and no load in progress. For example, the
            // third resume of an active, idle, online helper reloads.
            if (it == Lifecycle.Event.ON_RESUME) {
                // The first resume is the screen opening; later ones come back to it.
                if (resumeCount.incrementAndGet() > 1 && canRequestAds() && canReloadAd() && isActiveState()
                    && adNativeState.value != AdNativeState.Loading
                ) {
                    logZ("requestAds on resume")
                    requestAds(NativeAdParam.Request.ReloadRequest)
                }
            }
        }.launchIn(lifecycleOwner.lifecycleScope)
        // Every state, including the initial one, is rendered on the owner's lifecycle scope;
        // views set later are updated by the next state or by their setters.
        adNativeState.onEach { handleShowAds(it) }.launchIn(lifecycleOwner.lifecycleScope)
    }

    fun getNativeAd(): NativeResult.Loaded? = loadedNativeAd

    fun registerAdListener(adCallback: AdEventCallback) {
        nativeAdCallback.registerAdListener(adCallback)
    }

    fun unregisterAdListener(adCallback: AdEventCallback) {
        nativeAdCallback.unregisterAdListener(adCallback)
    }

    fun unregisterAllAdListener() {
        nativeAdCallback.unregisterAllAdListener()
    }

    fun setNativeContentView(nativeContentView: FrameLayout): NativeAdHelper {
        this.nativeContentView = nativeContentView
        // Before CREATED the view is only stored and later events and states apply to it; from
        // CREATED on, an ad already loaded is drawn at once.
        if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            if (!canRequestAds()) {
                nativeContentView.visibility = View.GONE
                shimmerLayoutView?.visibility = View.GONE
            }
            val loaded = loadedNativeAd
            if (canShowAds() && loaded != null) showAd(nativeContentView, loaded)
        }
        return this
    }

    fun setShimmerLayoutView(shimmerLayoutView: ShimmerFrameLayout): NativeAdHelper {
        this.shimmerLayoutView = shimmerLayoutView
        if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED) && !canRequestAds()) {
            shimmerLayoutView.visibility = View.GONE
        }
        return this
    }

    fun setOnUpdaterNativeAdViewListener(onUpdateNativeAdView: OnUpdateNativeAdView): NativeAdHelper {
        this.onUpdateNativeAdView = onUpdateNativeAdView
        return this
    }

    /** With preload enabled, an ad is taken from the key's preload queue when one is there. */
    fun setEnablePreloadWithKey(preloadEnabled: Boolean, key: String): NativeAdHelper {
        this.isEnablePreload = preloadEnabled
        this.preloadKey = key
        return this
    }

    fun setPreloadAdOption(option: NativeAdPreloadClientOption): NativeAdHelper {
        this.preloadClientOption = option
        return this
    }

    override fun requestAds(param: NativeAdParam) {
        logZ("requestAds with param:${param::class.java.simpleName}")
        // A request proceeds when the config allows ads and one of three holds: the device can
        // request, a ready result is handed in, or the key's preload has an ad available. For
        // example, offline with a preloaded ad waiting, a CreateRequest still goes ahead.
        if (config.canShowAds && (canRequestAds() || param is NativeAdParam.Ready || canRequestAdPreload(param))) {
            lifecycleOwner.lifecycleScope.launch {
                // A load already running in the strategy wins: the new request is dropped with no
                // state change.
                if (nativeLoadStrategy.isLoadingAd) {
                    logZ("Previous not finish, cancel new request")
                    return@launch
                }
                // Marks the helper active; later isActiveState checks let cancel stop a load in
                // flight.
                flagActive.compareAndSet(false, true)
                // A CreateRequest tries the preload queue first. A ReloadRequest does so only when
                // preload is on and its option asks for preloading on resume; otherwise it loads
                // directly. A Ready result is shown as it is.
                when (param) {
                    is NativeAdParam.Request.CreateRequest -> createOrGetAdPreload()
                    is NativeAdParam.Request.ReloadRequest ->
                        if (isEnablePreload && preloadClientOption.preloadOnResume) createOrGetAdPreload()
                        else createNativeAds()
                    is NativeAdParam.Ready -> setAndUpdateNativeLoaded(param.result)
                }
            }
        } else {
            // The no-internet error is reported only when offline; when ads are just turned off,
            // listeners hear nothing. In both cases the state becomes Fail.
            if (!isOnline()) {
                nativeAdCallback.invokeAdListener {
                    it.onAdFailedToLoad(config.idAds, ApAdError("No internet connected"))
                }
            }
            adNativeState.update { AdNativeState.Fail }
        }
    }

    override fun cancel() {
        logZ("cancel() called")
        // Clearing the flag makes pending preload and load results be discarded by their
        // isActiveState checks.
        flagActive.compareAndSet(true, false)
        loadedNativeAd = null
        // Cancel makes handleShowAds hide the content view and remove its children.
        adNativeState.update { AdNativeState.Cancel }
    }

    /**
     * True only with preload enabled, a Request param and an executor for the key that reports an
     * ad available; a missing executor gives false.
     */
    private fun canRequestAdPreload(param: NativeAdParam): Boolean =
        isEnablePreload && param is NativeAdParam.Request &&
            preload.getPreloadExecutorByKey(preloadKey)?.isPreloadAvailable() == true

    private suspend fun createOrGetAdPreload() {
        val preloadExecutor = preload.getPreloadExecutorByKey(preloadKey)
        if (isEnablePreload && preloadExecutor?.isPreloadAvailable() == true) {
            adNativeState.update { AdNativeState.Loading }
            // A null result from the executor falls back to a direct load.
            val preloaded = preloadExecutor.pollOrAwaitAdNative()
            if (preloaded != null) {
                // The ad is dropped if cancel ran while waiting; the state stays as cancel left
                // it.
                if (!isActiveState()) {
                    logInterruptExecute("pollOrAwaitAdNative")
                    return
                }
                logZ("pollOrAwaitAdNative")
                // Registers this helper's callback on the callback manager of the taken ad before
                // it is shown.
                preloaded.callback.registerAdListener(lifecycleNativeCallback)
                setAndUpdateNativeLoaded(preloaded)
            } else {
                createNativeAds()
            }
        } else {
            createNativeAds()
        }
    }

    private suspend fun createNativeAds() {
        // Checked again because a Ready or preload request may reach this point while the device
        // is offline.
        if (!canRequestAds()) {
            adNativeState.update { AdNativeState.Fail }
            return
        }
        adNativeState.update { AdNativeState.Loading }
        when (val result = nativeLoadStrategy.loadNativeAdWithStrategy(activity)) {
            is NativeResult.Loaded -> {
                if (isActiveState()) setAndUpdateNativeLoaded(result) else logInterruptExecute("onNativeAdLoaded")
            }
            is NativeResult.FailToLoad, null -> {
                if (isActiveState()) {
                    // A failed or null result keeps an ad already on screen: the state goes back
                    // to Loaded with it. It becomes Fail only when there was no earlier ad.
                    adNativeState.update { loadedNativeAd?.let { ad -> AdNativeState.Loaded(ad) } ?: AdNativeState.Fail }
                } else {
                    logInterruptExecute("onAdFailedToLoad")
                }
            }
        }
    }

    private fun setAndUpdateNativeLoaded(result: NativeResult.Loaded) {
        loadedNativeAd = result
        adNativeState.update { AdNativeState.Loaded(result) }
    }

    private fun handleShowAds(state: AdNativeState) {
        val contentView = nativeContentView
        // The content view stays visible through Loading and Fail while ads are allowed, so an
        // earlier ad remains seen; only Cancel or ads being off hide it.
        contentView?.visibility =
            if (state !is AdNativeState.Cancel && canShowAds()) View.VISIBLE else View.GONE
        // The shimmer shows only on a first load; a reload over an existing ad keeps the old ad
        // without shimmer.
        shimmerLayoutView?.visibility =
            if (state is AdNativeState.Loading && loadedNativeAd == null) View.VISIBLE else View.GONE
        if (state is AdNativeState.Loaded && contentView != null) {
            showAd(contentView, state.nativeResult)
        } else if (state is AdNativeState.Cancel) {
            contentView?.removeAllViews()
        }
    }

    /** Inflates the config's layout, binds the ad to it and puts it in the content view. */
    private fun showAd(contentView: FrameLayout, result: NativeResult.Loaded) {
        // Only Admob native ads are drawn; a result without one leaves the view untouched.
        val nativeAd = result.nativeAd.admobNativeAd ?: return
        val adView = LayoutInflater.from(activity).inflate(config.layoutId, contentView, false)
        // The layout's root may itself be the NativeAdView, or it must contain one with id
        // nativeAdView. With neither, the inflated view is still added but nothing is bound.
        val nativeAdView = adView as? NativeAdView ?: adView.findViewById<View>(R.id.nativeAdView) as? NativeAdView
        if (nativeAdView != null) {
            // Each asset is bound only when the layout has a view with the matching id, so a
            // layout may leave any of them out.
            nativeAdView.findViewById<TextView>(R.id.ad_headline)?.let {
                it.text = nativeAd.headline
                nativeAdView.setHeadlineView(it)
            }
            nativeAdView.findViewById<TextView>(R.id.ad_body)?.let {
                it.text = nativeAd.body
                nativeAdView.setBodyView(it)
            }
            nativeAdView.findViewById<TextView>(R.id.ad_call_to_action)?.let {
                it.text = nativeAd.callToAction
                nativeAdView.setCallToActionView(it)
            }
            nativeAdView.findViewById<TextView>(R.id.ad_advertiser)?.let {
                it.text = nativeAd.advertiser
                nativeAdView.setAdvertiserView(it)
            }
            nativeAdView.findViewById<ImageView>(R.id.ad_app_icon)?.let {
                it.setImageDrawable(nativeAd.icon?.drawable)
                nativeAdView.setIconView(it)
            }
            nativeAdView.findViewById<MediaView>(R.id.ad_media)?.let { nativeAdView.setMediaView(it) }
            // Follows adVisibility at draw time; changing adVisibility later affects only the next
            // draw.
            nativeAdView.findViewById<View>(R.id.ad_options_view)?.visibility =
                if (adVisibility == AdOptionVisibility.GONE) View.GONE else View.VISIBLE
            // setNativeAd comes after all asset views are registered, as the Mobile Ads SDK
            // requires.
            nativeAdView.setNativeAd(nativeAd)
        }
        // Replaces whatever was shown before, including an earlier ad.
        contentView.removeAllViews()
        contentView.addView(adView)
        // Called after the view is attached, with the layout id, the inflated view and the
        // mediation found for the ad.
        onUpdateNativeAdView?.setOnUpdateNativeAdView(config.layoutId, adView, AdNativeMediation.get(nativeAd))
        activity.runOnUiThread {
            AdDebugLogger.showAdUnit(activity, AdType.BANNER, result.nativeAd.adUnitId)
        }
        // After a show, preloading refills the key's buffer with the option's buffer size. It does
        // so only when that option is on and the buffer is empty: one ad left in the buffer means
        // no new preload.
        if (isEnablePreload && preloadClientOption.preloadAfterShow && preload.getNativeAdBuffer(preloadKey).isEmpty()) {
            preload.preloadWithKey(preloadKey, activity, nativeLoadStrategy, preloadClientOption.preloadBuffer)
        }
    }
}
