/*
 * Loads a native ad from the high-floor unit first and, only when that returns FailToLoad, from
 * the all-price unit, returning the last result.
 */
package com.velririo.ads.helper.adnative.strategy

import android.content.Context

import com.velririo.ads.ads.AdUnit
import com.velririo.ads.helper.adnative.params.NativeResult

class NativeLoadHighFloorAlternateStrategy(
    val adUnitIdHighFloor: AdUnit,
    val adUnitIdAllPrice: AdUnit,
    val layoutId:Int = -1
) : NativeLoadStrategy() {
    constructor(adUnitIdHighFloor: String, adUnitIdAllPrice: String, layoutId: Int) : this(
        adUnitIdHighFloor = AdUnit.from(adUnitIdHighFloor),
        adUnitIdAllPrice = AdUnit.from(adUnitIdAllPrice),
        layoutId = layoutId)


    override suspend fun loadNativeAdWithStrategy(context: Context): NativeResult? {
        // The high-floor attempt passes ignoreCallbackFailToLoad as true, while the all-price
        // fallback below passes false.
        val resultHighFloor = loadNativeAd(context, adUnitIdHighFloor, layoutId,true)
        // Falls back to the all-price unit when the high-floor unit fails
        if (resultHighFloor !is NativeResult.FailToLoad) return resultHighFloor
        return loadNativeAd(context, adUnitIdAllPrice,layoutId,false)
    }
}
