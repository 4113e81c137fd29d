/*
 * Models an analytics event as either a name with parameters or a name alone, created through the
 * companion's from overloads.
 */
package com.velririo.tutorial.core.analytics

sealed class AnalyticsEvent(open val eventName: String) {
    data class Event(
        override val eventName: String,
        val params: Map<String, Any>
    ) : AnalyticsEvent(eventName) {
        /**
         * Renders, for example, eventName(open), params(a:1,b:2); an empty map gives params().
         */
        override fun toString(): String =
            "eventName(${eventName}), params(${params.entries.joinToString(",") { "${it.key}:${it.value}" }})"
    }

    data class OnlyEvent(override val eventName: String) : AnalyticsEvent(eventName) {
        override fun toString(): String = "eventName(${eventName})"
    }

    companion object {
        fun from(eventName: String, vararg param: Pair<String, Any>): AnalyticsEvent {
            // Duplicate keys keep the last pair's value; zero pairs still yield an Event with
            // empty params, not OnlyEvent.
            return Event(eventName, param.toMap())
        }

        fun from(eventName: String, params: HashMap<String, Any>): AnalyticsEvent {
            // The map is stored as passed, so later changes to it show in the event.
            return Event(eventName, params)
        }

        fun from(eventName: String): AnalyticsEvent {
            return OnlyEvent(eventName)
        }
    }

}
