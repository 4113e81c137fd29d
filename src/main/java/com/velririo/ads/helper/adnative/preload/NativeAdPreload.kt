package com.velririo.ads.helper.adnative.preload

import android.content.Context
import com.velririo.ads.ads.AdEventCallback
import com.velririo.ads.helper.adnative.NativeAdConfig
import com.velririo.ads.helper.adnative.highfloor.NativeAdHighFloorConfig
import com.velririo.ads.helper.adnative.params.NativeResult
import com.velririo.ads.helper.adnative.strategy.NativeLoadHighFloorAlternateStrategy
import com.velririo.ads.helper.adnative.strategy.NativeLoadSingleStrategy
import com.velririo.ads.helper.adnative.strategy.NativeLoadStrategy
import java.util.concurrent.ConcurrentHashMap

/**
 * Native ads loaded ahead of the screen that shows them, one queue (executor) per key. A screen
 * takes an ad from its key's queue instead of waiting for a load.
 */
class NativeAdPreload private constructor() {
    private val executors = ConcurrentHashMap<String, NativeAdPreloadExecutor>()

    private fun getOrCreateExecutor(key: String): NativeAdPreloadExecutor =
        executors.getOrPut(key) { NativeAdPreloadExecutor(key) }

    fun getPreloadExecutorByKey(key: String): NativeAdPreloadExecutor? = executors[key]

    /** Loads buffer ads into the key's queue with the given strategy. */
    @JvmOverloads
    fun preloadWithKey(key: String, context: Context, strategy: NativeLoadStrategy, buffer: Int = 1) {
        getOrCreateExecutor(key).execute(context, strategy, buffer)
    }

    /** Loads buffer ads into the key's queue; a high-floor config tries its high floor first. */
    @JvmOverloads
    fun preloadWithKey(key: String, context: Context, nativeAdConfig: NativeAdConfig, buffer: Int = 1) {
        preloadWithKey(key, context, strategyOf(nativeAdConfig), buffer)
    }

    /** Loads one ad into the key's queue only when it is empty. */
    fun preloadWithKeyIfEmpty(key: String, context: Context, strategy: NativeLoadStrategy) {
        getOrCreateExecutor(key).preloadIfEmptyWithStrategy(context, strategy)
    }

    fun isPreloadInProcess(key: String): Boolean = executors[key]?.isInProgress() == true

    fun isPreloadInProcessByKey(key: String): Boolean = isPreloadInProcess(key)

    /** True while the key's queue is loading or holds an ad. */
    fun isPreloadAvailable(key: String): Boolean = executors[key]?.isPreloadAvailable() == true

    fun getAdNative(key: String): NativeResult.Loaded? = executors[key]?.getAdNative()

    fun pollAdNative(key: String): NativeResult.Loaded? = executors[key]?.pollAdNative()

    fun getNativeAdBuffer(key: String): List<NativeResult.Loaded> =
        executors[key]?.getNativeAdBuffer() ?: emptyList()

    /** Waits for the ad being loaded for key, then returns the head of the queue without taking it. */
    suspend fun getOrAwaitAdNative(key: String): NativeResult.Loaded? = executors[key]?.getOrAwaitAdNative()

    suspend fun pollOrAwaitAdNative(key: String): NativeResult.Loaded? = executors[key]?.pollOrAwaitAdNative()

    /** Listens to the ads preloaded for the config's ad id. */
    fun registerAdCallback(nativeAdConfig: NativeAdConfig, adCallback: AdEventCallback) {
        getOrCreateExecutor(nativeAdConfig.idAds).registerAdCallback(adCallback)
    }

    fun unRegisterAdCallback(nativeAdConfig: NativeAdConfig, adCallback: AdEventCallback) {
        executors[nativeAdConfig.idAds]?.unregisterAdCallback(adCallback)
    }

    companion object {
        private val shared: NativeAdPreload by lazy { NativeAdPreload() }

        @get:JvmName("getSharedInstance")
        val instance: NativeAdPreload
            get() = shared

        @JvmStatic
        fun getInstance(): NativeAdPreload = shared

        /** The strategy a config loads with: high floor then all price, or its single ad unit. */
        fun strategyOf(nativeAdConfig: NativeAdConfig): NativeLoadStrategy =
            if (nativeAdConfig is NativeAdHighFloorConfig) {
                NativeLoadHighFloorAlternateStrategy(
                    nativeAdConfig.idAdHighFloor,
                    nativeAdConfig.idAdAllPrice,
                    nativeAdConfig.layoutId,
                )
            } else {
                NativeLoadSingleStrategy(nativeAdConfig.adUnit, nativeAdConfig.layoutId)
            }
    }
}
