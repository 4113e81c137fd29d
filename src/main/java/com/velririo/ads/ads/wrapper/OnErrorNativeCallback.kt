/*
 * Single-method listener that is handed a nullable ApAdBannerNativeError value.
 */
package com.velririo.ads.ads.wrapper

interface OnErrorNativeCallback {
    fun onError(error: ApAdBannerNativeError?)
}
