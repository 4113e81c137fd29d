/*
 * Preloads banner ads through a load strategy on main-dispatcher coroutines and keeps successful
 * results in a first-in, first-out queue that callers peek at or take from. Each execute call
 * starts a batch of sequential loads, and inProgress stays set until counter, the finished loads,
 * meets totalBuffer, the loads requested across batches. inProgressEachAd marks a single load
 * underway so the await variants can suspend until it ends. Queued ads are hooked to one shared
 * callback manager, and release cancels running batches and resets all state.
 */
package com.velririo.ads.helper.banner.preload

import android.app.Activity
import com.velririo.ads.ads.AdEventCallback
import com.velririo.ads.helper.banner.params.BannerResult
import com.velririo.ads.helper.banner.strategy.BannerLoadStrategy
import com.velririo.ads.helper.extension.AdDebugLogger
import com.velririo.ads.helper.extension.guardUntilFalse
import com.velririo.ads.helper.extension.guardUntilFalseOrTimeout
import com.velririo.ads.listener.AdCallbackManager
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.collections.ArrayDeque
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class BannerAdPreloadExecutor(private val key: String) {
    private val nativeAdCallback = AdCallbackManager()
    private val queueBannerAd = ArrayDeque<BannerResult.Loaded>()
    private val inProgress = AtomicBoolean(false)
    private val inProgressEachAd = AtomicBoolean(false)
    /**
     * release cancels this scope's children but leaves the scope usable for later launches.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    private val counter = AtomicInteger(0)
    private val totalBuffer = AtomicInteger(0)

    private fun logD(message: String) {
        AdDebugLogger.log("FOR_TESTER_PRELOAD", messageLog(message))
    }

    private fun logI(message: String) {
        AdDebugLogger.log("FOR_TESTER_PRELOAD", messageLog(message))
    }

    private fun logSizeQueue() {
        logD("size of queue: ${queueBannerAd.size}")
    }

    private fun messageLog(message: String): String {
        return "KEY[$key] $message"
    }

    private fun requestAd(context: Activity, strategy: BannerLoadStrategy, buffer: Int = 1) {
        coroutineScope.launch {
            // A new batch waits for a running one to clear inProgress, up to 10000 ms, then starts
            // regardless.
            if (inProgress.get()) {
                logD("Waiting preload...")
                inProgress.guardUntilFalseOrTimeout(10000L)
            }
            logD("Starting preload...")
            totalBuffer.addAndGet(buffer)
            inProgress.set(true)
            inProgressEachAd.compareAndSet(false, true)

            repeat(buffer) {
                inProgressEachAd.set(true)
                val result = strategy.loadAdWithStrategy(context)
                if (result is BannerResult.Loaded) {
                    // Ads that finish after counter has passed totalBuffer are dropped without
                    // being queued or hooked to listeners.
                    if (counter.get() <= totalBuffer.get()) {
                        queueBannerAd.addLast(result)
                        logSizeQueue()
                        // Hooks this ad to the shared manager that registerAdCallback adds
                        // listeners to.
                        result.callback.registerAdListener(nativeAdCallback.invokeListenerAdCallback())
                        logD("Banner loaded with result: $result")
                    }
                } else if (result is BannerResult.FailToLoad) {
                    logD("Banner ($result) fail to load with message: ${result.adError?.message}")
                }
                // Cleared after both success and failure, so waiting await callers resume either
                // way.
                inProgressEachAd.set(false)
                // Failures count too; for batches of 2 then 1, totalBuffer is 3, and inProgress
                // clears only when counter lands exactly on 3, while counter values of 1 or 2 keep
                // it set.
                if (counter.get() <= totalBuffer.get() && counter.incrementAndGet() == totalBuffer.get()) {
                    inProgress.set(false)
                }
            }
        }
    }

    fun execute(context: Activity, strategy: BannerLoadStrategy, buffer: Int) {
        requestAd(context, strategy, buffer)
    }

    /**
     * Peeks without removing, so repeated calls return the same ad until pollAd takes it; null
     * when empty.
     */
    fun getAd(): BannerResult.Loaded? {
        val item = queueBannerAd.firstOrNull()
        logI("GET => $item")
        logSizeQueue()
        return item
    }

    fun getAdBuffer(): List<BannerResult.Loaded> {
        return queueBannerAd.toList()
    }

    fun getAdCallback(): AdCallbackManager = nativeAdCallback

    /**
     * Suspends until the load underway finishes, then peeks; still null if that load failed.
     */
    suspend fun getOrAwaitAd(): BannerResult.Loaded? {
        inProgressEachAd.guardUntilFalse()
        return getAd()
    }

    fun isInProgress(): Boolean {
        return inProgress.get()
    }

    /**
     * True during a running batch even while the queue is still empty.
     */
    fun isPreloadAvailable(): Boolean {
        return isInProgress() || queueBannerAd.isNotEmpty()
    }

    fun pollAd(): BannerResult.Loaded? {
        val item = queueBannerAd.removeFirstOrNull()
        logI("POLL => $item")
        logSizeQueue()
        return item
    }

    suspend fun pollOrAwaitAd(): BannerResult.Loaded? {
        inProgressEachAd.guardUntilFalse()
        return pollAd()
    }

    fun preloadIfEmptyWithStrategy(context: Activity, strategy: BannerLoadStrategy) {
        coroutineScope.launch {
            // Checked before and after waiting for a running batch, so ads that batch queues
            // prevent an extra one-ad request.
            if (queueBannerAd.isNotEmpty()) {
                return@launch
            }
            inProgress.guardUntilFalse()
            if (queueBannerAd.isEmpty()) {
                execute(context, strategy, 1)
            }
        }
    }

    fun registerAdCallback(adCallback: AdEventCallback) {
        nativeAdCallback.registerAdListener(adCallback)
    }

    /**
     * Zeroing counter and totalBuffer together restarts the completion check for the next batch.
     */
    fun release() {
        coroutineScope.coroutineContext.cancelChildren()
        counter.set(0)
        totalBuffer.set(0)
        inProgress.set(false)
        inProgressEachAd.set(false)
        queueBannerAd.clear()
    }

    fun unregisterAdCallback(adCallback: AdEventCallback) {
        nativeAdCallback.unregisterAdListener(adCallback)
    }
}
