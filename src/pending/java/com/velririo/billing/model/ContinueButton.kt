package com.velririo.billing.model

import androidx.annotation.Keep

import com.velririo.billing.utils.VslDefaultStyleConfig
import com.velririo.billing.utils.getObjectColor
import com.velririo.billing.utils.getObjectColorIfInValid
import com.velririo.billing.utils.getTextColorFromSystem
import com.velririo.billing.utils.getTextColorIfInValid

import kc.b

@Keep
data class ContinueButton(
    @b("continue_button_content")
    val continueButtonContent: String?,
    @b("continue_button_color")
    val continueButtonColor: String?,
    @b("continue_button_object_color")
    val continueButtonObjectColor: String?,
) {
    /**
     * The default is passed in before designSystem is consulted; the result is Any, so callers
     * must check its type.
     */
    fun getObjectColor(designSystem: VslPayWallSystem): Any {
        return getObjectColor(
            getObjectColorIfInValid(
                continueButtonObjectColor,
                VslDefaultStyleConfig.defaultContinueButtonObjectColor
            ),
            designSystem
        )
    }

    /**
     * Same order as above: the default is passed first, then designSystem.
     */
    fun getTextColor(designSystem: VslPayWallSystem): String {
        return getTextColorFromSystem(
            getTextColorIfInValid(
                continueButtonColor,
                VslDefaultStyleConfig.defaultContinueButtonColor
            ), designSystem
        )
    }
}
