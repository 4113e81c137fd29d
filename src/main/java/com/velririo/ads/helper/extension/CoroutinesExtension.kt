package com.velririo.ads.helper.extension

import android.os.SystemClock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// Emits at most one value per waitMillis; a value arriving inside the window is posted
// once the window ends, replacing any value already waiting.
fun <T> Flow<T>.throttle(waitMillis: Int) = flow {
    coroutineScope {
        val context = coroutineContext
        var nextMillis = 0L
        var delayPost: Job? = null
        val mutex = Mutex()
        collect { mutex.withLock {
            val ts = SystemClock.uptimeMillis()
            if (nextMillis >= ts) {
                delayPost?.cancel()
                val delayNext = nextMillis
                delayPost = launch(Dispatchers.Default) {
                    delay(delayNext - ts)
                    // Skips the post if a direct emission moved nextMillis while this job waited.
                    mutex.withLock { if (delayNext == nextMillis) {
                        nextMillis = SystemClock.uptimeMillis() + waitMillis
                        // Flow emissions must stay in the collector's context, so this switches
                        // back from Dispatchers.Default.
                        withContext(context) { emit(it) }
                    } }
                }
                return@collect
            }

            nextMillis = ts + waitMillis
            emit(it)
            delayPost?.cancel()
        } }
    }
}

// Emits the first value of each windowDuration and drops the rest.
fun <T> Flow<T>.throttleFirst(windowDuration: Long) = flow {
    var lastEmissionTime = 0L
    collect { upStream ->
        val currentTime = System.currentTimeMillis()
        // lastEmissionTime starts at 0, so the first value always passes; this uses wall-clock
        // time, unlike throttle.
        if (currentTime - lastEmissionTime > windowDuration) {
            lastEmissionTime = currentTime
            emit(upStream)
        }
    }
}
