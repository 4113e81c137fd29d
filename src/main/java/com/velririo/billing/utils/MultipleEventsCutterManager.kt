/*
 * Handle given to multipleEventsCutter content; processEvent queues the event for that
 * composable's collector.
 */
package com.velririo.billing.utils

interface MultipleEventsCutterManager {

    fun processEvent(event: () -> Unit)
}
