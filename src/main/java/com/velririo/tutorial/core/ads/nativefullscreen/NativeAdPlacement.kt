/*
 * Pairs high-floor ad ids with the layout that renders them; EMPTY uses HighFloorAdIds.EMPTY and
 * layout 0, meaning no layout.
 */
package com.velririo.tutorial.core.ads.nativefullscreen

import androidx.annotation.LayoutRes
import com.velririo.tutorial.core.ads.HighFloorAdIds

data class NativeAdPlacement(
    val adIds: HighFloorAdIds,
    @LayoutRes val layout: Int,
) {
    companion object {
        val EMPTY = NativeAdPlacement(HighFloorAdIds.EMPTY, 0)
    }
}
