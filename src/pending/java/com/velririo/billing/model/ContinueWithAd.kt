package com.velririo.billing.model

import androidx.annotation.Keep

import com.velririo.billing.utils.VslDefaultStyleConfig
import com.velririo.billing.utils.getTextColorFromSystem
import com.velririo.billing.utils.getTextColorIfInValid

import kc.b

/**
 * enableContinueWithAd and continueWithAdFont are only held here; this class supplies no default
 * for either.
 */
@Keep
data class ContinueWithAd(
    @b("enable_continue_with_ad")
    val enableContinueWithAd: Boolean?,
    @b("continue_with_ad_color")
    val continueWithAdColor: String?,
    @b("continue_with_ad_font")
    val continueWithAdFont: String?,
) {
    /**
     * defaultContinueWithAdColor is passed in before designSystem is consulted.
     */
    fun getTextColor(designSystem: VslPayWallSystem): String {
        return getTextColorFromSystem(
            getTextColorIfInValid(
                continueWithAdColor,
                VslDefaultStyleConfig.defaultContinueWithAdColor
            ), designSystem
        )
    }
}
