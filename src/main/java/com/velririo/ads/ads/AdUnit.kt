/*
 * Models an ad unit as a parcelable sealed type that holds either just an id or an id together
 * with request parameters. The companion factories choose the variant, so callers can branch over
 * exactly two cases.
 */
package com.velririo.ads.ads

import android.os.Parcelable
import com.velririo.ads.admob.AdRequestParam
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class AdUnit : Parcelable {
    abstract val adUnitId: String

    @Parcelize
    data class OnlyId(override val adUnitId: String) : AdUnit()

    @Parcelize
    data class IdWithAdRequest(
        override val adUnitId: String,
        val adRequestParam: AdRequestParam
    ) : AdUnit()

    companion object {
        fun from(adUnitId: String): AdUnit {
            return OnlyId(adUnitId)
        }

        /**
         * A null parameter produces OnlyId, so an IdWithAdRequest built here never holds a null
         * AdRequestParam.
         */
        fun from(adUnitId: String, adRequestParam: AdRequestParam?): AdUnit {
            return if (adRequestParam == null) OnlyId(adUnitId)
            else IdWithAdRequest(adUnitId, adRequestParam)
        }
    }
}
