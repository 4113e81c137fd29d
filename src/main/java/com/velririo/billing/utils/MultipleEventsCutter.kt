/*
 * Routes an event lambda through processEvent; the empty companion hosts the get() extension.
 */
package com.velririo.billing.utils

interface MultipleEventsCutter {

    fun processEvent(event: () -> Unit)

    companion object
}
