/*
 * Defines what Compose code can do with a native ad. It can request or cancel loads, attach or
 * detach event listeners, and set preload options. It can also read the underlying helper, its
 * config and its current state.
 */
package com.velririo.ads.compose.native_

import com.velririo.ads.ads.AdEventCallback
import com.velririo.ads.helper.adnative.NativeAdConfig
import com.velririo.ads.helper.adnative.NativeAdHelper
import com.velririo.ads.helper.adnative.callback.OnUpdateNativeAdView
import com.velririo.ads.helper.adnative.params.NativeAdParam
import com.velririo.ads.helper.adnative.preload.NativeAdPreloadClientOption

interface NativeAdUiConfig {
    fun cancel()
    /**
     * With no argument, a call sends NativeAdParam.Request.CreateRequest.
     */
    fun requestAds(param: NativeAdParam = NativeAdParam.Request.CreateRequest)
    fun registerAdListener(adCallback: AdEventCallback)
    fun unregisterAdListener(adCallback: AdEventCallback)
    fun unregisterAllAdListener()
    fun setPreloadOption(preloadOption: NativeAdPreloadClientOption)
    /**
     * Declared as Any so implementations can return a more specific type, as NativeAdUiConfigImpl
     * does with NativeAdHelper.
     */
    fun setOnUpdaterNativeAdViewListener(onUpdateNativeAdView: OnUpdateNativeAdView): Any
    val nativeAdHelper : NativeAdHelper
    val adNativeState : Any?
    val nativeAdConfig : NativeAdConfig
    fun setEnablePreloadWithKey(
        isEnable: Boolean, preloadKey: String
    ): Any
}
