/*
 * Preloads native ads for one key into a first-in, first-out queue and publishes the progress.
 * execute launches a batch on a main-thread coroutine scope; each load in the batch goes through
 * the strategy, successful ads are queued, and load or failure events go to the listeners
 * registered on nativeAdCallback. Each state change is pushed to both a StateFlow and a LiveData.
 * Two counters compare requested loads with finished ones, so Start is sent only when nothing is
 * outstanding and Complete only when every requested load has ended. Callers peek or remove ads
 * with get or poll, and release cancels running loads and resets everything to None.
 */
package com.velririo.ads.helper.adnative.preload

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.velririo.ads.ads.AdEventCallback
import com.velririo.ads.helper.adnative.params.NativeResult
import com.velririo.ads.helper.adnative.strategy.NativeLoadStrategy
import com.velririo.ads.helper.extension.AdDebugLogger
import com.velririo.ads.helper.extension.guardUntilFalse
import com.velririo.ads.helper.extension.guardUntilFalseOrTimeout
import com.velririo.ads.listener.AdCallbackManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class NativeAdPreloadExecutor(private val key: String) {

    /**
     * Listeners registered here hear about every load and failure, and are also attached to each
     * queued ad's own callback.
     */
    val nativeAdCallback = AdCallbackManager()

    private val adPreloadStateReader: MutableStateFlow<NativePreloadState> =
        MutableStateFlow(NativePreloadState.None)
    private val mutableAdPreloadLiveData: MutableLiveData<NativePreloadState> =
        MutableLiveData<NativePreloadState>(NativePreloadState.None)

    /**
     * Ads are added at the tail by requestAd and addResult, and read from the head by get and
     * poll.
     */
    private val queueNativeAd = ArrayDeque<NativeResult.Loaded>()
    /**
     * Set from the start of a batch until counter reaches totalBuffer; later batches and
     * preloadIfEmptyWithStrategy wait on it.
     */
    private val inProgress = AtomicBoolean(false)
    /**
     * True while a single load runs; getOrAwaitAdNative and pollOrAwaitAdNative wait on it.
     */
    private val inProgressEachAd = AtomicBoolean(false)
    private val coroutineScope: CoroutineScope =
        CoroutineScope(Dispatchers.Main)
    /**
     * counter counts finished loads (success, failure or null) and totalBuffer counts requested
     * loads since the last release; equal values mean no load is outstanding.
     */
    private val counter = AtomicInteger(0)
    private val totalBuffer = AtomicInteger(0)

    fun registerAdCallback(adCallback: AdEventCallback) {
        nativeAdCallback.registerAdListener(adCallback)
    }

    fun unregisterAdCallback(adCallback: AdEventCallback) {
        nativeAdCallback.unregisterAdListener(adCallback)
    }

    val adPreloadLiveData: LiveData<NativePreloadState> get() = mutableAdPreloadLiveData
    val adPreloadState: StateFlow<NativePreloadState> get() = adPreloadStateReader.asStateFlow()

    /**
     * Appends with no state update or listener call.
     */
    fun addResult(result: NativeResult.Loaded): Boolean {
        queueNativeAd.addLast(result)
        return true
    }

    fun execute(
        context: Context,
        strategy: NativeLoadStrategy,
        buffer: Int
    ) {
        requestAd(context, strategy, buffer)
    }


    /**
     * Peeks without removing, so repeated calls return the same ad.
     */
    fun getAdNative(): NativeResult.Loaded? {
        return queueNativeAd.firstOrNull().also {
            logI("GET => ${it}")
            logSizeQueue()
        }
    }

    fun pollAdNative(): NativeResult.Loaded? {
        return queueNativeAd.removeFirstOrNull().also {
            logI("POLL => ${it}")
            logSizeQueue()
        }
    }

    /**
     * A caller arriving mid-load gets that load's ad, but still gets null if the load failed and
     * the queue is empty.
     */
    suspend fun getOrAwaitAdNative(): NativeResult.Loaded? {
        inProgressEachAd.guardUntilFalse()
        return getAdNative()
    }

    suspend fun pollOrAwaitAdNative(): NativeResult.Loaded? {
        inProgressEachAd.guardUntilFalse()
        return pollAdNative()
    }

    fun getNativeAdBuffer(): List<NativeResult.Loaded> {
        return queueNativeAd.toList()
    }

    /**
     * True while a batch runs even if the queue is still empty.
     */
    fun isPreloadAvailable(): Boolean {
        return isInProgress() || queueNativeAd.isNotEmpty()
    }

    fun isInProgress(): Boolean {
        return inProgress.get()
    }

    fun preloadIfEmptyWithStrategy(context: Context, strategy: NativeLoadStrategy) {
        coroutineScope.launch {
            if (queueNativeAd.isNotEmpty()) {
                return@launch
            }
            inProgress.guardUntilFalse()
            // Checked again because the batch waited on above may have filled the queue.
            if (queueNativeAd.isEmpty()) {
                execute(context, strategy, 1)
            }
        }
    }

    private fun requestAd(context: Context, strategy: NativeLoadStrategy, buffer: Int = 1) {
        if (buffer <= 0) {
            throw IllegalArgumentException("Buffer must be greater than 0")
        }
        // Set before the coroutine starts, so an awaiting getter called right after execute
        // already waits.
        inProgressEachAd.compareAndSet(false, true)
        coroutineScope.launch {
            if (inProgress.get()) {
                logD("Waiting preload...")
            }
            // Wait for a running preload to finish, at most 10 seconds
            inProgress.guardUntilFalseOrTimeout(10000L)
            logD("Starting preload...")
            // Example: a first batch of 3 is still running with 1 finished when execute(…, 2) is
            // called and the wait times out; counter 1 differs from total 3, so no Start is sent,
            // total becomes 5, and Complete waits for counter 5.
            if (totalBuffer.get() == counter.get()) {
                updatePreloadState(NativePreloadState.Start)
            }
            totalBuffer.addAndGet(buffer)
            inProgress.set(true)
            repeat(buffer) {
                inProgressEachAd.set(true)
                val result = strategy.loadNativeAdWithStrategy(context)
                when (result) {
                    is NativeResult.Loaded -> {
                        if (counter.get() <= totalBuffer.get()) {
                            queueNativeAd.addLast(result)
                            logSizeQueue()
                            updatePreloadState(NativePreloadState.Consume(result.nativeAd))
                            // Forwards this ad's own events to the executor's listeners.
                            result.callback.registerAdListener(
                                nativeAdCallback.invokeListenerAdCallback()
                            )
                            logD("Native loaded with result: $result")
                        }
                        // Listeners hear about every loaded ad, whether or not it was queued
                        // above.
                        nativeAdCallback.invokeAdListener { listener ->
                            listener.onAdLoaded()
                            listener.onNativeAdLoaded(result.nativeAd)
                        }
                    }

                    is NativeResult.FailToLoad -> {
                        nativeAdCallback.invokeAdListener { listener ->
                            listener.onAdFailedToLoad(result.adUnitID, result.adError)
                        }
                        logD("Native (${result.adUnitID}) fail to load with message: ${result.adError?.message}")
                    }

                    null -> logD("Native load gave no result")
                }
                // Cleared after each load, so awaiting getters are released one load at a time.
                inProgressEachAd.set(false)

                if (counter.get() <= totalBuffer.get()) {
                    // Example: buffer 2 from zero gives counter 1, then 2, which equals total 2,
                    // so Complete is sent and inProgress is cleared for waiting batches.
                    if (counter.incrementAndGet() == totalBuffer.get()) {
                        updatePreloadState(NativePreloadState.Complete)
                        inProgress.set(false)
                    }
                }
            }
        }
    }

    private fun logD(mess: String) {
        AdDebugLogger.logW("FOR_TESTER_PRELOAD", messageLog(mess))
    }

    private fun logI(mess: String) {
        AdDebugLogger.logInfo("FOR_TESTER_PRELOAD", messageLog(mess))
    }

    private fun updatePreloadState(state: NativePreloadState) {
        logD("state execute =>> $state")
        // postValue delivers later on the main thread, and only the last of several quick posts
        // reaches observers; the StateFlow is set at once.
        mutableAdPreloadLiveData.postValue(state)
        adPreloadStateReader.update { state }
    }

    private fun logSizeQueue() {
        logD("size of queue: ${queueNativeAd.size}")
    }

    private fun messageLog(mess: String) = "KEY[$key] $mess"

    fun release() {
        // Cancels running batches but keeps the scope usable, so execute still works after
        // release.
        coroutineScope.coroutineContext.cancelChildren()
        counter.set(0)
        totalBuffer.set(0)
        inProgress.set(false)
        inProgressEachAd.set(false)
        queueNativeAd.clear()
        adPreloadStateReader.update { NativePreloadState.None }
        mutableAdPreloadLiveData.postValue(NativePreloadState.None)
    }

    companion object {
        private const val TAG = "NativeAdPreload"
    }
}
