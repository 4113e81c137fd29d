/*
 * Sends integrity-check events to Firebase Analytics, with or without parameters.
 */
package com.elrino.integrity

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Analytics events of the integrity check. */
object LogEventIntegrity {
    /**
     * The one-argument form logs the event with an empty Bundle.
     */
    fun logEvent(context: Context, eventName: String) {
        logEvent(context, eventName, Bundle())
    }

    fun logEvent(context: Context, eventName: String, bundle: Bundle) {
        FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle)
    }
}
