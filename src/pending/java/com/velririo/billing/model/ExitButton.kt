package com.velririo.billing.model

import androidx.annotation.Keep

import com.velririo.billing.utils.VslDefaultStyleConfig
import com.velririo.billing.utils.getObjectColor
import com.velririo.billing.utils.getTextColorIfInValid

import kc.b

/**
 * exitButtonDelay and enableExitButton are nullable, and this class supplies no default for
 * either.
 */
@Keep
data class ExitButton(
    @b("enable_exit_button")
    val enableExitButton: Boolean?,
    @b("exit_button_object_color")
    val exitButtonObjectColor: String?,
    @b("exit_button_delay")
    val exitButtonDelay: Long?,
) {
    /**
     * Returns Any, so callers must check the type before use.
     */
    fun getObjectColor(designSystem: VslPayWallSystem): Any {
        return getObjectColor(
            getTextColorIfInValid(
                exitButtonObjectColor,
                VslDefaultStyleConfig.defaultExitButtonColor
            ),
            designSystem
        )
    }
}
