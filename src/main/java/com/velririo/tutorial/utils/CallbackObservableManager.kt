/*
 * A generic listener registry. Because it uses a copy-on-write list, listeners added or removed
 * while onEach runs do not affect the current pass, which iterates over a snapshot.
 */
package com.velririo.tutorial.utils

import androidx.annotation.Keep
import java.util.concurrent.CopyOnWriteArrayList

@Keep
abstract class CallbackObservableManager<T> {

    private val listeners: CopyOnWriteArrayList<T> = CopyOnWriteArrayList()

    fun addListener(listener: T) {
        listeners.add(listener)
    }

    fun removeListener(listener: T) {
        // Only the first matching entry is removed, since the same listener can be added more than
        // once.
        listeners.remove(listener)
    }

    fun onEach(block: T.() -> Unit) {
        for (listener in listeners) {
            listener.block()
        }
    }
}
