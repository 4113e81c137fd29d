/*
 * Sends debug and info messages to Android Log, with "FO_" added before each tag.
 */
package com.velririo.tutorial.utils

import android.util.Log

object FOLogger {
    fun d(tag: String, message: String) {
        Log.d("FO_$tag", message)
    }

    fun i(tag: String, message: String) {
        Log.i("FO_$tag", message)
    }
}
