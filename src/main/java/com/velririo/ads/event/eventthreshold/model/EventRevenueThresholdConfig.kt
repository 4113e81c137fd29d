package com.velririo.ads.event.eventthreshold.model

/**
 * Revenue threshold together with the token and event name used for high revenue impressions.
 */
data class EventRevenueThresholdConfig(
    val revenueThreshold: Float,
    val highRevenueToken: String,
    val highRevenueEventName: String = "high_revenue",
)
