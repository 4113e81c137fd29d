/*
 * Picks the shimmer layout resource to show for each banner size.
 */
package com.velririo.ads.compose.banner

import com.velririo.ads.compose.R
import com.velririo.ads.helper.banner.params.BannerSize

object BannerAdShimmer {

    /**
     * Maps ad size to corresponding shimmer layouts.
     */
    fun getShimmerLayoutId(adSize: BannerSize): Int {
        // The when has no else branch, so a new BannerSize value must get a mapping here; ADAPTIVE
        // uses the generic banner shimmer.
        return when (adSize) {
            BannerSize.FULL_BANNER -> R.layout.layout_full_banner_shimmer
            BannerSize.LARGE_BANNER -> R.layout.layout_large_banner_shimmer
            BannerSize.LEADERBOARD -> R.layout.layout_leaderboard_shimmer
            BannerSize.MEDIUM_RECTANGLE -> R.layout.layout_medium_rectangle_shimmer
            BannerSize.ADAPTIVE -> R.layout.layout_banner_shimmer
        }
    }
}
