/*
 * Holds listeners of type T in a CopyOnWriteArrayList, so onEach walks a snapshot while listeners
 * are added or removed; a listener added twice is called twice.
 */
package com.velririo.ads.util

import java.util.concurrent.CopyOnWriteArrayList

abstract class CallbackObservableManager<T> {

    private val listeners = CopyOnWriteArrayList<T>()

    fun addListener(listener: T) {
        listeners.add(listener)
    }

    fun removeListener(listener: T) {
        listeners.remove(listener)
    }

    fun onEach(block: (T) -> Unit) {
        listeners.forEach(block)
    }

}
