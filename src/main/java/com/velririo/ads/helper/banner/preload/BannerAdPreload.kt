package com.velririo.ads.helper.banner.preload

import android.app.Activity
import com.velririo.ads.helper.banner.strategy.BannerLoadStrategy
import java.util.concurrent.ConcurrentHashMap

/**
 * Banners loaded ahead of the screen that shows them, one queue (executor) per key. A screen
 * takes a banner from its key's queue instead of waiting for a load.
 */
class BannerAdPreload private constructor() {
    private val executors = ConcurrentHashMap<String, BannerAdPreloadExecutor>()

    fun getPreloadExecutorByKey(key: String): BannerAdPreloadExecutor? = executors[key]

    /** Loads buffer banners into the key's queue with the given strategy. */
    fun preloadWithKey(key: String, activity: Activity, strategy: BannerLoadStrategy, buffer: Int) {
        executors.getOrPut(key) { BannerAdPreloadExecutor(key) }.execute(activity, strategy, buffer)
    }

    companion object {
        val instance: BannerAdPreload by lazy { BannerAdPreload() }
    }
}
