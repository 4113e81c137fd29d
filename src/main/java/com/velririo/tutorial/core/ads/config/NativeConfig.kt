/*
 * Parcelable native ad configuration, so it can travel in an Intent or Bundle, holding the ad unit
 * id, layouts, and preload and show flags.
 */
package com.velririo.tutorial.core.ads.config

import android.os.Parcelable
import com.velririo.tutorial.core.ads.AdUnitId
import kotlinx.parcelize.Parcelize

@Parcelize
open class NativeConfig(
    override val adUnitId: AdUnitId,
    val layoutId: Int,
    val layoutIdForMeta: Int? = null,
    val canPreloadAd: Boolean,
    val preloadKey: String,
    val canShowAd: Boolean
) : IAdConfig, Parcelable
