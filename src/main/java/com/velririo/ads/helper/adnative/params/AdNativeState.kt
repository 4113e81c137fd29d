/*
 * Models a native ad slot as idle, loading, failed or cancelled, or loaded.
 */
package com.velririo.ads.helper.adnative.params

sealed class AdNativeState {
    object None : AdNativeState()
    object Loading : AdNativeState()
    sealed class FailAd : AdNativeState()
    object Cancel : FailAd()
    object Fail : FailAd()
    data class Loaded(val nativeResult: NativeResult.Loaded) : AdNativeState()
}
