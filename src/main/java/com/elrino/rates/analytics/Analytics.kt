/*
 * Sends events to Firebase Analytics and echoes each one to the verbose log. install must run
 * before any track call, because firebaseAnalytics is lateinit and an earlier call throws
 * UninitializedPropertyAccessException.
 */
package com.elrino.rates.analytics

import android.app.Application
import android.util.Log
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

object Analytics {
    private const val TAG = "ConsoleAnalytics"
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    @JvmStatic
    fun track(event: String) {
        firebaseAnalytics.logEvent(event, null)
        Log.v(TAG, "eventName:$event")
    }

    @JvmStatic
    fun track(eventName: String, vararg param: Pair<String, Any?>) {
        // A null value is replaced by its own key, so ("screen" to null) is sent as screen=screen.
        val authorParam: Array<Pair<String, Any>> = param.map { (key, value) ->
            key to (value ?: key)
        }.toTypedArray()
        val bundle = bundleOf(*authorParam)
        firebaseAnalytics.logEvent(eventName, bundle)
        Log.v(TAG, "eventName:$eventName, params:$bundle")
    }

    @JvmStatic
    fun track(eventName: String, params: HashMap<String, Any?>) {
        // Applies the same null-to-key substitution as the vararg form.
        val param: Array<Pair<String, Any>> = params.map { (key, value) ->
            key to (value ?: key)
        }.toTypedArray()
        val bundle = bundleOf(*param)
        firebaseAnalytics.logEvent(eventName, bundle)
        Log.v(TAG, "eventName:$eventName, params:$bundle")
    }

    fun install(application: Application) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(application)

    }
}
