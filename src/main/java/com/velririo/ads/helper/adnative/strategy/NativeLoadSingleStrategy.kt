/*
 * Loads a native ad from one unit with a single call to the shared base loader, logs the unit and
 * outcome, and returns the result unchanged.
 */
package com.velririo.ads.helper.adnative.strategy

import android.content.Context

import com.velririo.ads.ads.AdUnit
import com.velririo.ads.helper.adnative.params.NativeResult

class NativeLoadSingleStrategy(
    val adUnitId: AdUnit,
    val layoutId:Int = -1
) : NativeLoadStrategy() {

    constructor(adUnitId: String, layoutId: Int) : this(
        adUnitId = AdUnit.from(adUnitId),
        layoutId = layoutId
    )

    override suspend fun loadNativeAdWithStrategy(context: Context): NativeResult? {
        val result = loadNativeAd(context, adUnitId,layoutId)
        log("load native ad single with result: $adUnitId $result")
        return result
    }
}
