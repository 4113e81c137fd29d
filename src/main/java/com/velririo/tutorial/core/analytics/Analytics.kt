/*
 * Sends each tracked event to every plugin registered in the shared AnalyticsMediator singleton,
 * and does nothing when none are registered. The three track overloads differ only in how the
 * event is built: from a map, from a bare name, or from name-value pairs.
 */
package com.velririo.tutorial.core.analytics

object Analytics {
    private val mediator: AnalyticsMediator = AnalyticsMediator.getInstance()
    @JvmStatic
    fun track(eventName: String, params: HashMap<String, Any>) {
        mediator.plugins.forEach { plugin ->
            plugin.execute(AnalyticsEvent.from(eventName, params))
        }
    }

    @JvmStatic
    fun track(event: String) {
        mediator.plugins.forEach { plugin ->
            plugin.execute(AnalyticsEvent.from(event))
        }
    }

    @JvmStatic
    fun track(eventName: String, vararg param: Pair<String, Any>) {
        mediator.plugins.forEach { plugin ->
            plugin.execute(AnalyticsEvent.from(eventName, *param))
        }
    }
}
