/*
 * Placement choices for a banner divider: NONCE, BOTTOM, TOP or BOTH.
 */
package com.velririo.ads.helper.banner.params

enum class BannerDivider {
    NONCE,
    BOTTOM,
    TOP,
    BOTH
}
