/*
 * Logs a paid-ad impression to Firebase Analytics as one event per tier name, each name prefixed
 * with eventPrefix and all sharing the same bundle. With userTiers null, every fullTiers entry is
 * logged; otherwise userTiers is logged unless its first entry is defaultUserTier. A null context
 * logs nothing.
 */
package com.velririo.ads.model

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

data class TrackingLabel (
    val userTiers: List<String>? = null,
    val fullTiers: List<String>
){

    /**
     * Builds a label with no user tiers, so trackDataImpression logs every fullTiers entry.
     */
    constructor(fullTiers: Array<String>) : this(
        userTiers = null,
        fullTiers = fullTiers.toList()
    )

    fun trackDataImpression(context: Context?, bundle: Bundle) {
        if (context != null) {
            when (userTiers) {
                null -> {
                    fullTiers.forEach {
                        FirebaseAnalytics.getInstance(context).logEvent("$eventPrefix$it", bundle)
                    }
                }
                else -> {
                    // For example, ["user_tier2"] logs "paid_ad_impression_user_tier2", and
                    // ["user_default", "user_tier1"] logs nothing; an empty list enters the branch
                    // but logs nothing.
                    if (userTiers.isEmpty() || userTiers[0] != defaultUserTier) {
                        userTiers.forEach {
                            FirebaseAnalytics.getInstance(context).logEvent("$eventPrefix$it", bundle)
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val eventPrefix: String = "paid_ad_impression_"
        private const val defaultUserTier: String = "user_default"
        val DEFAULT_TIERS: Array<String> = arrayOf("user_tier1", "user_tier2", "user_tier3")
    }
}
