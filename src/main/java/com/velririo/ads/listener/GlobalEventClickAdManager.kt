package com.velririo.ads.listener

import java.util.concurrent.CopyOnWriteArrayList

/** Tells every registered listener that the user clicked an ad, whatever screen it was on. */
object GlobalEventClickAdManager {
    private val listeners = CopyOnWriteArrayList<() -> Unit>()

    fun registerClickAdListener(listener: () -> Unit) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun unregisterClickAdListener(listener: () -> Unit) {
        listeners.remove(listener)
    }

    fun invokeClickAd() {
        for (listener in listeners) listener()
    }
}
