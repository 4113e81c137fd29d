/*
 * Forwards analytics events to Firebase Analytics under their event name, converting an event's
 * parameter map into a bundle.
 */
package com.velririo.tutorial.core.analytics.plugin

import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.velririo.tutorial.core.analytics.AnalyticsEvent

class FirebaseAnalyticsPlugin(private val firebaseAnalytics: FirebaseAnalytics): AnalyticsPlugin {
    override fun execute(
        event: AnalyticsEvent
    ) {
        val eventParams = if (event is AnalyticsEvent.Event) {
            // A null value is replaced by its key, so "screen" to null is sent as "screen" to
            // "screen"; non-Event types send no parameters.
            bundleOf(*event.params.map { (key, value) -> key to (value ?: key) }.toTypedArray())
        } else null
        firebaseAnalytics.logEvent(
            event.eventName,
            eventParams
        )
    }
}
