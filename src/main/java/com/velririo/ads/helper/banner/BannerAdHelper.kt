/*
 * Loads one banner slot and keeps it on screen across the owner's lifecycle. Requests go through
 * requestAds, which takes a preloaded ad, starts a fresh load through the load strategy, or
 * accepts an already loaded result. Each outcome is pushed into adBannerState, and a collector on
 * that flow calls handleShowAds to set container and shimmer visibility and pass a loaded banner
 * to the Admob or Max adapter. Lifecycle events register callbacks, pause Max refresh, detach and
 * reattach the view, and trigger debounced reloads on resume, while each impression schedules a
 * timed auto-reload. The held banner sits in bannerAdView, which only cancel sets back to null.
 */
package com.velririo.ads.helper.banner

import android.app.Activity
import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.applovin.mediation.ads.MaxAdView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdView
import com.velririo.ads.R
import com.velririo.ads.ads.AdEventCallback
import com.velririo.ads.ads.AdSdk
import com.velririo.ads.ads.wrapper.ApAdBannerNativeError
import com.velririo.ads.ads.wrapper.ApAdError
import com.velririo.ads.funtion.AdType
import com.velririo.ads.helper.AdsHelper
import com.velririo.ads.helper.banner.adapter.BannerAdAdapter
import com.velririo.ads.helper.banner.adapter.admob.BannerAdmobAdapter
import com.velririo.ads.helper.banner.adapter.max.BannerMaxAdapter
import com.velririo.ads.helper.banner.params.AdBannerState
import com.velririo.ads.helper.banner.params.ApBannerAd
import com.velririo.ads.helper.banner.params.BannerAdParam
import com.velririo.ads.helper.banner.params.BannerDivider
import com.velririo.ads.helper.banner.params.BannerResult
import com.velririo.ads.helper.banner.params.BannerType
import com.velririo.ads.helper.banner.preload.BannerAdPreload
import com.velririo.ads.helper.banner.preload.BannerAdPreloadClientOption
import com.velririo.ads.helper.banner.strategy.BannerLoadHighFloorAlternateStrategy
import com.velririo.ads.helper.banner.strategy.BannerLoadSingleStrategy
import com.velririo.ads.helper.banner.strategy.BannerLoadStrategy
import com.velririo.ads.helper.extension.AdDebugLogger
import com.velririo.ads.listener.AdCallbackManager
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

/**
 * Loads and shows banner ads for an activity, following the owner's lifecycle.
 * @see AdSdk
 * @see BannerAdPreload
 * @see BannerLoadStrategy
 */
open class BannerAdHelper(
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
    private val config: BannerAdConfig,
) :
    AdsHelper<BannerAdConfig, BannerAdParam>(activity, lifecycleOwner, config) {
    /**
     * Listeners registered by clients live here; the callback built from this manager is the one
     * attached to the load strategy and the preload executor.
     */
    internal val bannerAdCallback = AdCallbackManager()
    private val lifecycleBannerCallback = bannerAdCallback.invokeListenerAdCallback()
    private var bannerContentView: FrameLayout? = null
    private var shimmerLayoutView: ShimmerFrameLayout? = null
    /**
     * Starts as None, or as Fail straight away when ads cannot be requested at construction time;
     * the collectors set up in init react to every value emitted here.
     */
    val adBannerState = MutableStateFlow<AdBannerState>(AdBannerState.None).apply {
        if (!canRequestAds()) value = AdBannerState.Fail
    }

    /**
     * Counts debounced ON_RESUME events, so the first resume after creation never triggers a
     * resume reload, because that needs a count above 1.
     */
    private val resumeCount = AtomicInteger(0)
    /**
     * showAd sets this to whether the banner was shown while resumed. A resume reload needs it to
     * be true, and each debounced event sets it back to true, so a banner shown outside ON_RESUME
     * skips only the next resume reload.
     */
    private var impressionOnResume = AtomicBoolean(true)

    /**
     * The pending auto-reload coroutine; requestAutoReloadAd replaces it and cancelAutoReload
     * clears it.
     */
    private var job: Job? = null
    /**
     * The most recent loaded banner; it stays held through failed reloads so that handleShowAds
     * can keep it visible.
     */
    private var bannerAdView: BannerResult.Loaded? = null

    // Banner preload config
    private var isEnablePreload: Boolean = false
    /**
     * Defaults to the ad unit id until setEnablePreloadWithKey supplies another key.
     */
    private var preloadKey: String = config.idAds
    private var preloadClientOption: BannerAdPreloadClientOption = BannerAdPreloadClientOption()
    private val preload = BannerAdPreload.instance
    /**
     * The first access is in init, so this runs during construction; an override of
     * getDefaultBannerLoadStrategy cannot rely on subclass properties that are initialized after
     * this base class.
     */
    private val bannerLoadStrategy: BannerLoadStrategy by lazy { getDefaultBannerLoadStrategy() }

    //Banner config
    private var bannerDivider: BannerDivider = BannerDivider.TOP
    private var backgroundColor: Int = Color.WHITE

    //impression tracking
    private var timeShowAdImpression: Long = 0

    init {
        // Attached at construction so that events from the first load reach listeners; ON_START
        // attaches it again after ON_STOP has removed it.
        bannerLoadStrategy.bannerAdCallback.registerAdListener(lifecycleBannerCallback)

        // The helper listens to its own events: each impression records its time and arms the
        // auto-reload timer.
        this.registerAdListener(object : AdEventCallback() {
            override fun onAdImpression() {
                super.onAdImpression()
                timeShowAdImpression = System.currentTimeMillis()
                requestAutoReloadAd()
            }
        })

        // Strategy and preload callbacks are attached only between ON_START and ON_STOP.
        lifecycleEventState.onEach {
            when (it) {
                Lifecycle.Event.ON_START -> {
                    registerLifecycleCallback()
                }

                Lifecycle.Event.ON_STOP -> unregisterLifecycleCallback()
                else -> Unit
            }
        }.launchIn(lifecycleOwner.lifecycleScope)

        // Adjusts views and Max auto-refresh for each lifecycle event, before any debounce.
        lifecycleEventState.onEach {
            if (it == Lifecycle.Event.ON_CREATE && !canRequestAds()) {
                bannerContentView?.visibility = View.GONE
                shimmerLayoutView?.visibility = View.GONE
            }
            // Ads may have become unavailable while paused, so an active helper cancels itself and
            // the Cancel state hides the banner.
            if (it == Lifecycle.Event.ON_RESUME && !canShowAds() && isActiveState()) {
                cancel()
            }

            if (it == Lifecycle.Event.ON_PAUSE) {
                try {
                    val adView = getBannerAdView()?.bannerAd?.adView
                    // Max refreshes on its own, so refresh is paused here and restarted on resume,
                    // and only when config.canReloadAds is set; any error from the view is
                    // ignored.
                    if (adView is MaxAdView && this@BannerAdHelper.config.canReloadAds) {
                        adView.stopAutoRefresh()
                    }
                } catch (ignore: Throwable) {
                }
            }

            if (it == Lifecycle.Event.ON_RESUME) {
                try {
                    val adView = getBannerAdView()?.bannerAd?.adView
                    if (adView is MaxAdView && this@BannerAdHelper.config.canReloadAds) {
                        adView.startAutoRefresh()
                    }
                } catch (ignore: Throwable) {
                }
            }

            // When remoteAdWhenStop is set, the ad view is detached from its parent so that
            // ON_START can populate it into the container again. Auto-reload is cancelled on every
            // stop.
            if (it == Lifecycle.Event.ON_STOP) {
                if (this@BannerAdHelper.config.remoteAdWhenStop) {
                    try {
                        getBannerAdView()?.let { nonNullValue ->
                            (nonNullValue.bannerAd.adView.parent as? ViewGroup)?.removeView(nonNullValue.bannerAd.adView)
                        }
                    } catch (ignore: Throwable) {
                    }
                }
                cancelAutoReload()
            }

            // Puts the held banner back after the detach done on ON_STOP, using the current
            // background color.
            if (it == Lifecycle.Event.ON_START && this@BannerAdHelper.config.remoteAdWhenStop) {
                val bannerContainerView = bannerContentView
                val bannerAdView = getBannerAdView()
                if (this.canShowAds() && bannerContainerView != null && bannerAdView != null) {
                    showAd(bannerContainerView, bannerAdView, this.getBackgroundColor())
                }
            }
        }.launchIn(lifecycleOwner.lifecycleScope)

        // Only the last event inside timeDebounceResume passes, so a resume quickly followed by a
        // pause delivers just the pause and counts no resume.
        lifecycleEventState
            .debounce(this.config.timeDebounceResume)
            .onEach {
                if (it == Lifecycle.Event.ON_RESUME) {
                    resumeCount.incrementAndGet()
                    logZ("Resume repeat ${resumeCount.get()} times")
                    if (!this.isActiveState()) {
                        this.logInterruptExecute("Request when resume")
                    }
                }
                val isLoading = adBannerState.value == AdBannerState.Loading
                // Example: the first resume gives count 1 and no reload; a later resume gives
                // count 2, and with impressionOnResume true, ads allowed, helper active and not
                // Loading, a Reload is requested.
                val shouldRequestAds =
                    it == Lifecycle.Event.ON_RESUME && resumeCount.get() > 1 && impressionOnResume.get()
                val canRequestAds =
                    this@BannerAdHelper.canRequestAds() && this@BannerAdHelper.canReloadAd()
                if (shouldRequestAds && canRequestAds && this.isActiveState() && !isLoading) {
                    logZ("requestAds on resume")
                    requestAds(BannerAdParam.Reload)
                }
                // Re-arms the flag after every debounced event, whether or not a reload ran.
                if (!impressionOnResume.get()) {
                    impressionOnResume.set(true)
                }
            }.launchIn(lifecycleOwner.lifecycleScope)

        adBannerState.onEach {
            logZ("adBannerState(${it::class.java.simpleName})")
        }.launchIn(lifecycleOwner.lifecycleScope)

        // All rendering is driven from state changes rather than from the load calls.
        adBannerState.onEach {
            handleShowAds(it)
        }.launchIn(lifecycleOwner.lifecycleScope)
    }

    /**
     * Preload counts toward request permission only for Request params, and only when preload is
     * on and the executor for preloadKey already holds an ad.
     */
    private fun canRequestAdPreload(param: BannerAdParam): Boolean {
        val result = if (isEnablePreload) {
            val preloadExecutor = preload.getPreloadExecutorByKey(preloadKey)
            preloadExecutor?.getAd() != null && param is BannerAdParam.Request
        } else
            false

        return result
    }

    /**
     * Retry applies only to a failure whose ad unit maps to mediation provider ID 1, and only
     * while ads can still be requested.
     */
    private fun canRetry(it: BannerResult?) =
        it is BannerResult.FailToLoad && AdSdk.getInstance()
            .getMediationProviderByID(it.adUnitId) == 1 && canRequestAds()

    /**
     * Sets Loading before the load starts, which also blocks resume, Clickable and auto reloads
     * until a result arrives. A result that arrives after the helper became inactive is only
     * logged.
     */
    internal fun createBannerAds() {
        if (this.canRequestAds()) {
            adBannerState.update { AdBannerState.Loading }
            lifecycleOwner.lifecycleScope.launch {
                // A null result changes no state, so adBannerState stays Loading.
                when (val result = loadBannerAd()) {
                    is BannerResult.Loaded -> {
                        if (isActiveState()) {
                            bannerAdView = result
                            setAndUpdateBannerLoaded(result)
                            this@BannerAdHelper.logZ("onBannerAdLoaded")
                        } else {
                            logInterruptExecute("onBannerAdLoaded")
                        }
                    }

                    is BannerResult.FailToLoad -> {
                        if (isActiveState()) {
                            // Fail leaves a held banner in place and ends Loading, so a later
                            // reload is allowed again.
                            this@BannerAdHelper.lifecycleOwner.lifecycleScope.launch {
                                this@BannerAdHelper.adBannerState.emit(AdBannerState.Fail)
                            }
                            this@BannerAdHelper.logZ("onAdFailedToLoad")
                        } else {
                            logInterruptExecute("onAdFailedToLoad")
                        }
                    }

                    null -> Unit
                }
                this@BannerAdHelper.logZ("createBannerAds")
            }
        } else {
            // Offline: listeners get a load failure and the state is left as it was. Online but
            // not allowed: the state becomes Fail.
            if (!isOnline()) {
                invokeAdListener { ad ->
                    ad.onAdFailedToLoad(
                        config.adUnit.adUnitId,
                        ApAdError(
                            "No internet connected"
                        )
                    )
                }
                return
            }
            adBannerState.update { AdBannerState.Fail }
        }
    }


    /**
     * Takes an ad from the preload buffer when one is available or on the way, and otherwise loads
     * directly. If the polled result is not Loaded, it falls back to a direct load.
     */
    private fun createOrGetAdPreload() {
        val preloadExecutor = preload.getPreloadExecutorByKey(preloadKey)
        if (isEnablePreload && preloadExecutor?.isPreloadAvailable() == true) {
            lifecycleOwner.lifecycleScope.launch {
                val adBanner = preloadExecutor.pollOrAwaitAd() as? BannerResult.Loaded
                if (adBanner != null) {
                    if (!isActiveState()) {
                        logInterruptExecute("pollOrAwaitAdBanner")
                        return@launch
                    }
                    logZ("pollOrAwaitAdBanner")
                    // When this poll took the last buffered ad, the state passes through Loading
                    // before setAndUpdateBannerLoaded emits Loaded.
                    if (preloadExecutor.getAdBuffer().isEmpty()) {
                        adBannerState.update { AdBannerState.Loading }
                    }

                    setAndUpdateBannerLoaded(adBanner)
                } else {
                    createBannerAds()
                }
            }
        } else {
            createBannerAds()
        }
    }

    /**
     * Runs the block with the current preload option only while preload is enabled.
     */
    private fun ensureEnablePreload(block: (BannerAdPreloadClientOption) -> Unit) {
        if (isEnablePreload) {
            block.invoke(this.preloadClientOption)
        }
    }

    /**
     * Maps a state to views: container and shimmer visibility, populating a Loaded banner, and
     * clearing a collapsible banner on Cancel or when ads can no longer be shown.
     */
    private fun handleShowAds(adsParam: AdBannerState)  {
        val bannerContainerView = bannerContentView
        if (!this.canShowAds() && bannerContainerView != null) {
            if (config.bannerType is BannerType.Collapsible) {
                removeBannerCollapseIfNeed(bannerContainerView)
            }
        }

        // With no container set there is nowhere to draw, so listeners get ERROR_VIEW and nothing
        // else happens.
        if (this.canShowAds() && bannerContainerView == null) {
            invokeAdListener {
                it.onShowBannerNativeError(
                    config.adUnit.adUnitId,
                    ApAdBannerNativeError.ERROR_VIEW
                )
            }
            return
        }

        // A state that arrives while stopped or destroyed reports ERROR_LIFECYCLE but is still
        // applied below.
        if (this.canShowAds() && (lifecycleEventState.value == Lifecycle.Event.ON_STOP
                    || lifecycleEventState.value == Lifecycle.Event.ON_DESTROY)
        ) {
            invokeAdListener {
                it.onShowBannerNativeError(
                    config.adUnit.adUnitId,
                    ApAdBannerNativeError.ERROR_LIFECYCLE
                )
            }
        }

        bannerContainerView?.visibility =
            if (adsParam !is AdBannerState.Cancel && this.canShowAds()) View.VISIBLE else View.GONE

        // The shimmer shows only while the first banner loads; during a reload the held banner
        // stays visible without a shimmer.
        shimmerLayoutView?.visibility =
            if (adsParam is AdBannerState.Loading && bannerAdView == null) View.VISIBLE else View.GONE
        if (adsParam is AdBannerState.Loaded && bannerContainerView != null) {
            showAd(bannerContainerView, adsParam.result, backgroundColor)
        } else if (adsParam is AdBannerState.Cancel && bannerContainerView != null) {
            removeBannerCollapseIfNeed(bannerContainerView)
        }
    }

    fun registerAdListener(adCallback: AdEventCallback) {
        bannerAdCallback.registerAdListener(adCallback)
    }

    fun unregisterAdListener(adCallback: AdEventCallback) {
        bannerAdCallback.unregisterAdListener(adCallback)
    }

    fun unregisterAllAdListener() {
        bannerAdCallback.unregisterAllAdListener()
    }


    /**
     * Inline with crossinline so the block can be passed into the manager's lambda without
     * non-local returns.
     */
    private inline fun invokeAdListener(crossinline block: (AdEventCallback) -> Unit) {
        bannerAdCallback.invokeAdListener { cb ->
            block(cb)
        }
    }

    /**
     * A BannerAdHighFloorConfig gets the alternating strategy built from its high-floor and
     * all-price units; any other config gets a single-unit strategy.
     */
    open fun getDefaultBannerLoadStrategy(): BannerLoadStrategy {
        return if (this.config is BannerAdHighFloorConfig) BannerLoadHighFloorAlternateStrategy(
            adUnitIdHighFloor = (this.config as BannerAdHighFloorConfig).adUnitHighFloor,
            adUnitIdAllPrice = (this.config as BannerAdHighFloorConfig).adUnitAllPrice,
            bannerSize = (this.config as BannerAdHighFloorConfig).bannerSize,
            bannerType = (this.config as BannerAdHighFloorConfig).bannerType
        ) else BannerLoadSingleStrategy(
            adUnit = config.adUnit,
            bannerType = config.bannerType,
            bannerSize = config.bannerSize
        )
    }

    /**
     * Loads once through the strategy and, when canRetry accepts the result, loads one more time
     * and returns that second result as it is.
     */
    open suspend fun loadBannerAd(): BannerResult? {
        val bannerStrategy = bannerLoadStrategy
        val result = bannerStrategy.loadAdWithStrategy(this.activity)

        return if (canRetry(result)) {
            bannerStrategy.loadAdWithStrategy(this.activity)
        } else
            result
    }

    override fun requestAds(param: BannerAdParam) {
        logZ("requestAds with param:${param::class.java.simpleName}")
        // config.canShowAds is required for every param. Ready passes without canRequestAds
        // because its ad is already loaded, and a Request passes when a preloaded ad is buffered.
        if (this.config.canShowAds && (this.canRequestAds() || (param is BannerAdParam.Ready) || canRequestAdPreload(param))
        ) {
            lifecycleOwner.lifecycleScope.launch {
                // Overlapping loads are not queued: a request that arrives while the strategy is
                // busy is dropped.
                if (bannerLoadStrategy.isInProgress()) {
                    logZ("Previous not finish, cancel new request")
                    return@launch
                }
                when (param) {
                    is BannerAdParam.Request -> {
                        // Request, Reload and Ready each mark the helper active, which is what
                        // lets later results and reloads be applied.
                        flagActive.compareAndSet(false, true)
                        createOrGetAdPreload()
                    }

                    is BannerAdParam.Reload -> {
                        flagActive.compareAndSet(false, true)
                        // Reload uses the preload buffer only when preloadOnResume is set;
                        // otherwise it always loads fresh.
                        if (this@BannerAdHelper.isEnablePreload() && this@BannerAdHelper.getPreloadClientOption().preloadOnResume)
                            createOrGetAdPreload()
                        else
                            createBannerAds()
                    }

                    is BannerAdParam.Ready -> {
                        flagActive.compareAndSet(false, true)
                        setAndUpdateBannerLoaded(param.result)
                    }

                    is  BannerAdParam.Clickable -> {
                        // A click reloads only when active, allowed and not Loading. Example: with
                        // minimumTimeKeepAdsDisplay 30000 and an impression at 100000, a reload
                        // starts only when the time is past 130000.
                        if (this@BannerAdHelper.isActiveState() && this@BannerAdHelper.canRequestAds() && this@BannerAdHelper.canReloadAd()
                            && (adBannerState.value != AdBannerState.Loading)
                        ) {
                            if (this@BannerAdHelper.getTimeShowAdImpression() + param.minimumTimeKeepAdsDisplay < System.currentTimeMillis()) {
                                this@BannerAdHelper.createBannerAds()
                            }
                        } else {
                            this@BannerAdHelper.logInterruptExecute("requestAds Clickable")
                        }
                    }
                }
            }
        } else {
            // Offline with nothing held cancels, which hides the container. Offline with a held
            // banner, or any other refusal, sets Fail, and the held banner stays shown.
            if (!isOnline()) {
                invokeAdListener {
                    it.onAdFailedToLoad(
                        config.adUnit.adUnitId,
                        ApAdError(
                            "No internet connected"
                        )
                    )
                }
                if (bannerAdView ==  null){
                    cancel()
                    return
                }
            }
            this.adBannerState.update { AdBannerState.Fail }
        }
    }

    /**
     * Arms a single timer: any earlier job is cancelled, and after config.autoReloadTime a Reload
     * is requested only if the owner is RESUMED at that moment. Nothing is armed while Loading or
     * when reloads are not allowed.
     */
    fun requestAutoReloadAd() {
        if (adBannerState.value != AdBannerState.Loading && this.canReloadAd()) {
            if (config.enableAutoReload) {
                logZ("requestAutoReloadAd setup ")
                runCatching { job?.cancel() }
                job = null
                job = lifecycleOwner.lifecycleScope.launch {
                    yield()
                    delay(this@BannerAdHelper.config.autoReloadTime)
                    yield()
                    logZ("requestAutoReloadAd")
                    if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                        requestAds(BannerAdParam.Reload)
                    }
                }
                job?.start()
            }
        }
    }

    /**
     * Called on every ON_STOP, so a timer never fires for a stopped owner.
     */
    fun cancelAutoReload() {
        logZ("cancelAutoReload")
        runCatching { job?.cancel() }
        job = null
    }

    /**
     * Registers the lifecycle banner callback on the preload executor and the load strategy
     */
    private fun registerLifecycleCallback() {
        val preloadExecutor = preload.getPreloadExecutorByKey(preloadKey)
        preloadExecutor?.registerAdCallback(lifecycleBannerCallback)
        bannerLoadStrategy.bannerAdCallback.registerAdListener(lifecycleBannerCallback)
    }

    /**
     * Unregisters the lifecycle banner callback from the preload executor and the load strategy
     */
    private fun unregisterLifecycleCallback() {
        val preloadExecutor = preload.getPreloadExecutorByKey(preloadKey)
        preloadExecutor?.unregisterAdCallback(lifecycleBannerCallback)
        bannerLoadStrategy.bannerAdCallback.unregisterAdListener(lifecycleBannerCallback)
    }

    /**
     * Acts only for collapsible banners: it destroys, hides and removes the first AdView child of
     * the container, and leaves any other children in place.
     */
    private fun removeBannerCollapseIfNeed(bannerContainerView: ViewGroup) {
        if (config.bannerType is BannerType.Collapsible) {
            bannerContainerView.run {
                for (i in 0 until this.childCount) {
                    val view = this.getChildAt(i)
                    if (view is AdView) {
                        view.destroy()
                        view.visibility = View.GONE
                        this.removeView(view)
                        break
                    }
                }
            }
        }
    }

    /**
     * Stores a Loaded result and notifies listeners at once, then emits the matching state from a
     * coroutine. FailToLoad emits Fail without touching the held banner; other result types only
     * cause no emission.
     */
    internal fun setAndUpdateBannerLoaded(bannerResult: BannerResult) {
        if (bannerResult is BannerResult.Loaded) {
            bannerAdView = bannerResult
            invokeAdListener {
                Log.d("AlexK2", "test loaded bannerAdView id: ${bannerAdView?.bannerAd?.adUnitId}")
                it.onAdLoaded()
            }
        }
        lifecycleOwner.lifecycleScope.launch {
            if (bannerResult is BannerResult.Loaded) {
                adBannerState.emit(AdBannerState.Loaded(bannerResult))
            } else if (bannerResult is BannerResult.FailToLoad) {
                adBannerState.emit(AdBannerState.Fail)
            }
        }
    }

    /**
     * The adapter matching the ad's network populates the banner into the container. Then, when
     * preload is enabled with preloadAfterShow, the next ad is preloaded.
     */
    private fun showAd(
        bannerContainerView: FrameLayout,
        bannerAdView: BannerResult.Loaded,
        backgroundColor: Int = Color.WHITE
    ) {
        impressionOnResume.set(lifecycleEventState.value == Lifecycle.Event.ON_RESUME)
        val params =
            BannerAdAdapter.AdViewPopulateConfig(bannerContainerView, backgroundColor, bannerDivider)
        when (bannerAdView.bannerAd) {
            is ApBannerAd.Admob -> {
                BannerAdmobAdapter.populateAdTo(
                    params,
                    bannerAdView
                )
            }

            is ApBannerAd.Max -> {
                BannerMaxAdapter.populateAdTo(
                    params,
                    bannerAdView
                )
            }
        }
        activity.runOnUiThread {
            AdDebugLogger.showAdUnit(activity, AdType.BANNER, bannerAdView.bannerAd.adUnitId)
        }
        // The refill starts only when no executor exists for the key or its buffer is empty, so
        // buffered ads are not loaded again.
        ensureEnablePreload { config ->
            if (config.preloadAfterShow) {
                val preloadExecutor = preload.getPreloadExecutorByKey(preloadKey)

                if (preloadExecutor != null) {
                    if (preloadExecutor.getAdBuffer().isEmpty()) {
                        preload.preloadWithKey(
                            preloadKey,
                            activity,
                            bannerLoadStrategy,
                            config.preloadBuffer
                        )
                    }
                } else {
                    preload.preloadWithKey(
                        preloadKey,
                        activity,
                        bannerLoadStrategy,
                        config.preloadBuffer
                    )
                }
            }
        }
    }

    /**
     * Marks the helper inactive and drops the held banner; handleShowAds then hides the container
     * and clears a collapsible banner on the Cancel state.
     */
    override fun cancel() {
        logZ("cancel() called")
        flagActive.compareAndSet(true, false)
        bannerAdView = null
        lifecycleOwner.lifecycleScope.launch {
            adBannerState.emit(AdBannerState.Cancel)
        }
    }

    /**
     * Set visibility of shimmer container on request ads
     * @param shimmerLayoutView view to display shimmer
     */
    fun setShimmerLayoutView(shimmerLayoutView: ShimmerFrameLayout): BannerAdHelper {
        // When the owner is already between CREATED and RESUMED and ads cannot be requested, the
        // shimmer is hidden at once; any error is swallowed and the helper is still returned for
        // chaining.
        try {
            this.shimmerLayoutView = shimmerLayoutView
            if (lifecycleOwner.lifecycle.currentState in Lifecycle.State.CREATED..Lifecycle.State.RESUMED) {
                if (!this.canRequestAds()) {
                    shimmerLayoutView.visibility = View.GONE
                }
            }
        } catch (ignore: Throwable) {
        }
        return this
    }

    /**
     * Exposes the state read-only; only this class emits into adBannerState.
     */
    fun getBannerState(): StateFlow<AdBannerState> {
        return adBannerState.asStateFlow()
    }

    fun getBannerAdConfig(): BannerAdConfig {
        return config
    }

    fun getBannerAdView(): BannerResult.Loaded? {
        return bannerAdView
    }

    fun setBackgroundColor(backgroundColor: Int) {
        this.backgroundColor = backgroundColor
    }

    fun setBannerDivider(bannerDivider: BannerDivider) {
        this.bannerDivider = bannerDivider
    }

    fun getBackgroundColor() = backgroundColor

    fun getBannerDivider(): BannerDivider {
        return bannerDivider
    }

    /**
     * Set preload key for retrieve preloaded ADs
     */

    private fun setPreloadKey(preloadKey: String) {
        // Moves the lifecycle callback from the executor under the old key to the one under the
        // new key; either may be absent.
        preload.getPreloadExecutorByKey(this.preloadKey)?.unregisterAdCallback(lifecycleBannerCallback)
        this.preloadKey = preloadKey
        val preloadExecutor = preload.getPreloadExecutorByKey(preloadKey)
        preloadExecutor?.registerAdCallback(lifecycleBannerCallback)
    }

    /**
     * Get Preload key for retrieve preloaded ADs
     */

    fun getPreloadKey() = preloadKey
    fun isEnablePreload() = isEnablePreload
    /**
     * Setting the key also re-registers the callback, even when isEnable is false.
     */
    fun setEnablePreloadWithKey(
        isEnable: Boolean,
        preloadKey: String
    ): BannerAdHelper {
        this@BannerAdHelper.isEnablePreload = isEnable
        this@BannerAdHelper.setPreloadKey(preloadKey)
        return this
    }

    fun getPreloadClientOption() = preloadClientOption
    fun setPreloadClientOption(preloadClientOption: BannerAdPreloadClientOption) {
        this@BannerAdHelper.preloadClientOption = preloadClientOption
    }

    fun setPreloadAdOption(option: BannerAdPreloadClientOption): BannerAdHelper {
        this@BannerAdHelper.preloadClientOption = option
        return this
    }

    /**
     * Set the container that hosts the banner and pick up its shimmer view
     * @param nativeContentView view to display new ADs container
     */
    fun setBannerContentView(nativeContentView: FrameLayout): BannerAdHelper {
        // The shimmer is looked up inside the container by its id, which replaces any view given
        // to setShimmerLayoutView earlier.
        try {
            this.bannerContentView = nativeContentView
            this.shimmerLayoutView = nativeContentView.findViewById(R.id.shimmer_container_banner)
            if (this.lifecycleOwner.lifecycle.currentState in Lifecycle.State.CREATED..Lifecycle.State.RESUMED) {
                if (!this@BannerAdHelper.canRequestAds()) {
                    nativeContentView.visibility = View.GONE
                    this@BannerAdHelper.shimmerLayoutView?.visibility = View.GONE
                }

                // A banner that loaded before the container was attached is shown here at once,
                // because its Loaded state was emitted while there was no container.
                val nativeAdLoaded = getBannerAdView()
                if (this.canShowAds() && nativeAdLoaded != null) showAd(
                    nativeContentView,
                    nativeAdLoaded,
                    this.backgroundColor
                )
            }
        } catch (ignore: Throwable) {
        }
        return this
    }

    fun getTimeShowAdImpression(): Long {
        return timeShowAdImpression
    }

    /**
     * Overwriting this moves the reference point for the Clickable minimum display check.
     */
    fun setTimeShowAdImpression(timeShowAdImpression: Long) {
        this.timeShowAdImpression = timeShowAdImpression
    }
}
