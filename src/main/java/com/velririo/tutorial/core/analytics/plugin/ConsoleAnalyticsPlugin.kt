/*
 * Reports each analytics event by writing its string form to the debug log under a fixed tag.
 */
package com.velririo.tutorial.core.analytics.plugin

import com.velririo.tutorial.core.analytics.AnalyticsEvent
import com.velririo.tutorial.utils.FOLogger

class ConsoleAnalyticsPlugin: AnalyticsPlugin {
    override fun execute(event: AnalyticsEvent) {
        FOLogger.d("ConsoleAnalyticsPlugin", "Received analytics event: $event")
    }
}
