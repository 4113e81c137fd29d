/*
 * Holds a single ad choice: either a native ad defined by unit id, layout resource, preload flag
 * and preload key, or NoAd meaning nothing is shown.
 */
package com.velririo.tutorial.core.config

import androidx.annotation.LayoutRes
import com.velririo.tutorial.core.ads.AdUnitId

data class LanguageConfiguration(
    val splashAdNativeType: LanguageAdNativeType
) {
    sealed interface LanguageAdNativeType {
        data class Native(val adUnitId: AdUnitId, @LayoutRes val layoutId: Int,
                          val canPreloadAd: Boolean,
                          val preloadKey: String) : LanguageAdNativeType

        data object NoAd : LanguageAdNativeType
    }
}
