package com.velririo.ads.helper.adnative.callback

import android.view.View
import com.velririo.ads.helper.adnative.params.AdNativeMediation

/**
 * Hook called before display; the view and mediation may be null, so implementers must handle
 * both.
 */
interface OnUpdateNativeAdView {
    /**
     * Update native ad view before it is shown on screen
     */
    fun setOnUpdateNativeAdView(layoutId: Int, nativeAdView: View?, mediationType: AdNativeMediation?)
}
