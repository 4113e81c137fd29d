/*
 * Represents a native ad load outcome, either a timestamped loaded ad with its callback manager or
 * a failure that doubles as a throwable exception.
 */
package com.velririo.ads.helper.adnative.params

import com.velririo.ads.ads.wrapper.ApAdError
import com.velririo.ads.ads.wrapper.ApNativeAd
import com.velririo.ads.listener.AdCallbackManager

sealed interface NativeResult {
    data class Loaded(
        val timeLoadedMs: Long,
        val nativeAd: ApNativeAd,
        val callback: AdCallbackManager,
    ) : NativeResult {
        override fun toString() = "Loaded(adUnitId:${nativeAd.adUnitId}, timeLoaded:${timeLoadedMs}ms)"
    }
    /**
     * Being an Exception lets getOrThrow throw it directly; its message is the ad error's message.
     */
    data class FailToLoad(val adError: ApAdError?, val adUnitID: String? = "") : Exception(adError?.message), NativeResult {
        override fun toString(): String {
            return "FailToLoad(${adError?.message ?: "error"})"
        }
    }

    fun getOrNull() = (this as? Loaded)
    fun getOrThrow() = when (this) {
        is Loaded -> this
        is FailToLoad -> throw this
    }
}
