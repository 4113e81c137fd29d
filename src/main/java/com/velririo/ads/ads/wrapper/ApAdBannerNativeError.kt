/*
 * Two error values, ERROR_VIEW and ERROR_LIFECYCLE, passed to OnErrorNativeCallback.
 */
package com.velririo.ads.ads.wrapper

enum class ApAdBannerNativeError {
    ERROR_VIEW,
    ERROR_LIFECYCLE
}
