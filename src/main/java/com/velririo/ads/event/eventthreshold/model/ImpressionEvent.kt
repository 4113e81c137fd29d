package com.velririo.ads.event.eventthreshold.model

/**
 * Data model representing an impression event with a name and a dispatch token.
 *
 * @property eventName The name of the event to be logged.
 * @property token The token associated with this event.
 */
sealed class ImpressionEvent(private val baseViewCount: Int, private val baseToken: String) {
    /**
     * Impression event for 5 views.
     */
    data class I5Event(override val token: String) : ImpressionEvent(5, token)

    /**
     * Impression event for 7 views.
     */
    data class I17Event(override val token: String) : ImpressionEvent(7, token)

    /**
     * Impression event for 10 views.
     */
    data class I10Event(override val token: String) : ImpressionEvent(10, token)

    /**
     * Built from viewCount, so CustomImpressionEvent(token, 3) is named "User_Impressions_3_view".
     */
    val eventName: String
        get() = "User_Impressions_${viewCount}_view"

    open val token: String
        get() = baseToken

    /**
     * Open so CustomImpressionEvent can supply it from its constructor; the fixed subclasses use
     * the count passed to the base class.
     */
    open val viewCount: Int
        get() = baseViewCount

    /**
     * Allows users to define their own token and view count.
     */
    data class CustomImpressionEvent(
        override val token: String,
        override val viewCount: Int
    ) : ImpressionEvent(viewCount, token)
}
