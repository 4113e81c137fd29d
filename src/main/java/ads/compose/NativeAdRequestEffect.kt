package ads.compose

import com.velririo.ads.compose.native_.NativeAdUiConfig

/**
 * Uses default request parameters, unlike the reload path, which passes a reload request.
 */
suspend fun NativeAdRequestEffect(adConfig: NativeAdUiConfig) {
    adConfig.requestAds()
}
