/*
 * Banner kinds of IAdsParam: Request and Reload are data-free singletons, while Clickable and
 * Ready carry values.
 */
package com.velririo.ads.helper.banner.params

import com.velririo.ads.helper.params.IAdsParam

sealed class BannerAdParam : IAdsParam {
    object Request : BannerAdParam() {
        @JvmStatic
        fun create(): Request {
            return Request
        }
    }

    object Reload : BannerAdParam() {
        @JvmStatic
        fun create(): Reload {
            return Reload
        }
    }

    data class Clickable(val minimumTimeKeepAdsDisplay: Long) : BannerAdParam()
    data class Ready(val result: BannerResult.Loaded) : BannerAdParam()

}
