/*
 * Reads an AdUnit's request parameters, giving null for the id-only variant.
 */
@file:JvmName("AdUnitKt")

package com.velririo.ads.ads

import com.velririo.ads.admob.AdRequestParam

val AdUnit.adRequestParam: AdRequestParam?
    get() {
        return when (this) {
            is AdUnit.OnlyId -> null
            is AdUnit.IdWithAdRequest -> adRequestParam
        }
    }
