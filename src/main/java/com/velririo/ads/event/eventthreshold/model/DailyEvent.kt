package com.velririo.ads.event.eventthreshold.model

/**
 * Ad view count and revenue recorded for a day.
 */
data class DailyEvent(
    val adViewCount: Int = 0,
    val revenue: Double = 0.0,
)
