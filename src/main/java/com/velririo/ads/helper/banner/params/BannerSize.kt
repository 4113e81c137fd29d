/*
 * Banner size choices; the companion default getter always returns ADAPTIVE.
 */
package com.velririo.ads.helper.banner.params

enum class BannerSize {
    ADAPTIVE,
    LARGE_BANNER,
    MEDIUM_RECTANGLE,
    FULL_BANNER,
    LEADERBOARD;

    companion object {
        val default get() = ADAPTIVE
    }
}
