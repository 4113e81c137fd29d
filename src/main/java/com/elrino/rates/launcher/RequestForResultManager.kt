package com.elrino.rates.launcher

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Starts an activity for a result and hands the result to the callback given with that launch.
 * Build it while the caller (an activity or fragment) is being created, as a field.
 */
class RequestForResultManager(caller: ActivityResultCaller) {
    private var onResult: (ActivityResult) -> Unit = ::handleResult

    private val launcher = caller.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val callback = onResult
        onResult = ::handleResult
        callback(result)
    }

    fun launch(intent: Intent, onResult: (ActivityResult) -> Unit) {
        this.onResult = onResult
        launcher.launch(intent)
    }

    companion object {
        /** The callback between launches: a result nobody waits for is dropped. */
        @JvmStatic
        fun handleResult(result: Any?) = Unit
    }
}
