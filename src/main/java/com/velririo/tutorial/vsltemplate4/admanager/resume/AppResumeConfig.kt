package com.velririo.tutorial.vsltemplate4.admanager.resume

import com.velririo.tutorial.core.ads.HighFloorAdIds
import com.velririo.tutorial.core.ads.nativefullscreen.NativeAdPlacement

/**
 * Ad ids of the ads shown when the app comes back to the foreground: app open, interstitial and
 * full-screen native. DEFAULT has none.
 */
data class AppResumeConfig(
    val appOpenAdIds: HighFloorAdIds = HighFloorAdIds.EMPTY,
    val interAdIds: HighFloorAdIds = HighFloorAdIds.EMPTY,
    val nativeAdIds: NativeAdPlacement = NativeAdPlacement.EMPTY,
) {
    companion object {
        val DEFAULT = AppResumeConfig()
    }
}
