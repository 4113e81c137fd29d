package com.velririo.ads.helper.extension

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield

// Suspends, polling every millisecond, until the flag becomes false.
suspend fun AtomicBoolean.guardUntilFalse() {
    while (this.get()) {
        // delay is cancellable, which is what lets withTimeout stop the loop.
        delay(1)
        yield()
    }
}

// Suspends, polling every millisecond, until the flag becomes true.
suspend fun AtomicBoolean.guardUntilTrue() {
    while (!this.get()) {
        delay(1)
        yield()
    }
}

suspend fun AtomicBoolean.guardUntilFalseOrTimeout(timeMillis: Long) {

    // Throws TimeoutCancellationException if the flag is still true after timeMillis.
    withTimeout(timeMillis) {
        guardUntilFalse()
    }
}

suspend fun AtomicBoolean.guardUntilTrueWithTimeout(timeMillis: Long) {

    withTimeout(timeMillis) {
        guardUntilTrue()
    }
}
