/*
 * Wraps one, two or three ad unit ID strings as parcelable variants, with the two- and three-ID
 * forms ordered by priority.
 */
package com.velririo.tutorial.core.ads

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so a `when` over it must handle all three variants, as `preloadFO` does.
 */
sealed interface AdUnitId: Parcelable {
    @Parcelize
    data class AdUnitIdSingle(val adUnitId: String) : AdUnitId

    @Parcelize
    data class AdUnitIdDouble(
        val adUnitIdHighPriority: String,
        val adUnitIdLowPriority: String
    ): AdUnitId

    @Parcelize
    data class AdUnitIdTriple(
        val adUnitIdHighPriority: String,
        val adUnitIdMediumPriority: String,
        val adUnitIdLowPriority: String,
    ) : AdUnitId
}
