/*
 * Banner slot states; only Loaded carries data, the loaded result to show.
 */
package com.velririo.ads.helper.banner.params

sealed class AdBannerState {
    object None : AdBannerState()
    object Loading : AdBannerState()
    object Fail : AdBannerState()
    data class Loaded(val result: BannerResult.Loaded) : AdBannerState()
    object Cancel : AdBannerState()
}
