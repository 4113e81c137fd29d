package com.velririo.ads.compose.native_

import com.velririo.ads.ads.AdEventCallback
import com.velririo.ads.helper.adnative.NativeAdConfig
import com.velririo.ads.helper.adnative.NativeAdHelper
import com.velririo.ads.helper.adnative.callback.OnUpdateNativeAdView
import com.velririo.ads.helper.adnative.params.NativeAdParam
import com.velririo.ads.helper.adnative.preload.NativeAdPreloadClientOption

/**
 * Implementation dành riêng cho Preview/IDE.
 * Không xử lý load hay track quảng cáo, chỉ mang dữ liệu cấu hình.
 */
class PreviewNativeAdUiConfig(
    override val nativeAdConfig: NativeAdConfig,
) : NativeAdUiConfig {

    /**
     * Preview holds no ad state, so this is always null.
     */
    override val adNativeState: Any?
        get() = null

    /**
     * Throws on every read, so preview code must not touch the helper.
     */
    override val nativeAdHelper: NativeAdHelper
        get() = throw IllegalArgumentException("NativeAdHelper is not available in preview mode")

    /**
     * Returns this so chained setup calls still run in preview.
     */
    override fun setOnUpdaterNativeAdViewListener(onUpdateNativeAdView: OnUpdateNativeAdView): Any = this

    override fun setEnablePreloadWithKey(isEnable: Boolean, preloadKey: String): Any = this

    override fun setPreloadOption(preloadOption: NativeAdPreloadClientOption) {
        // Preview mode does not support preload. No-op.
    }

    /**
     * Loads nothing; a preview shows only what nativeAdConfig describes.
     */
    override fun requestAds(param: NativeAdParam) {
    }

    override fun registerAdListener(adCallback: AdEventCallback) {
        // No-op for preview mode.
    }

    override fun unregisterAdListener(adCallback: AdEventCallback) {
        // No-op for preview mode.
    }

    override fun unregisterAllAdListener() {
        // No-op for preview mode.
    }

    override fun cancel() {
        // No-op for preview mode.
    }
}
