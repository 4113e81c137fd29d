package com.velririo.billing.utils

/**
 * Runs a stored click callback for Java dispatchers that expect a result object.
 */
object CallbackUtils {
    @JvmStatic
    fun invokeCallback(callback: Function0<*>): Any {
        callback.invoke()
        return Unit
    }
}
