/*
 * Preload phases the executor publishes: idle, started, one queued ad carried by Consume, all
 * loads finished, or error.
 */
package com.velririo.ads.helper.adnative.preload

import com.velririo.ads.ads.wrapper.ApNativeAd

sealed class NativePreloadState {
    object None : NativePreloadState()
    object Start : NativePreloadState()
    data class Consume(val apNativeAd: ApNativeAd) : NativePreloadState()
    object Complete : NativePreloadState()
    object Error : NativePreloadState()
}
