/*
 * Declares the one-method contract that each analytics destination implements to receive events.
 */
package com.velririo.tutorial.core.analytics.plugin

import com.velririo.tutorial.core.analytics.AnalyticsEvent

interface AnalyticsPlugin {
    fun execute(event: AnalyticsEvent)
}
