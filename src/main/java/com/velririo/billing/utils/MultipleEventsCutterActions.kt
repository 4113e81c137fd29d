package com.velririo.billing.utils

/**
 * Passes a click through a MultipleEventsCutter, so quick repeated clicks run it once.
 */
object MultipleEventsCutterActions {
    fun processEvent(cutter: MultipleEventsCutter, event: Function0<*>) {
        cutter.processEvent { event.invoke() }
    }
}
