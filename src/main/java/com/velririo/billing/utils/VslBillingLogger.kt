/*
 * Thin wrapper over android.util.Log that prefixes every tag with "VslBilling_", so tag
 * "PayWallConfig" logs as "VslBilling_PayWallConfig"; error messages also get an "e: " prefix.
 */
package com.velririo.billing.utils

import android.util.Log

object VslBillingLogger {

    fun d(tag: String, message:String){
        val logTag = "VslBilling_$tag"
        Log.d(logTag, message)
    }

    fun i(tag: String, message:String){
        val logTag = "VslBilling_$tag"
        Log.i(logTag, message)
    }

    fun e(tag: String, message: String, throwable: Throwable?){
        val logTag = "VslBilling_$tag"
        Log.e(logTag, "e: $message", throwable)
    }
}
