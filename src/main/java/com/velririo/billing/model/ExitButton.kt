/*
 * Describes the exit button read by Gson: an enable flag, a delay and an object colour. Only the
 * colour gets a default and design-system resolution.
 */
package com.velririo.billing.model

import androidx.annotation.Keep

import com.velririo.billing.utils.VslDefaultStyleConfig
import com.velririo.billing.utils.getObjectColor
import com.velririo.billing.utils.getTextColorIfInValid

import com.google.gson.annotations.SerializedName

@Keep
data class ExitButton(
    @SerializedName("enable_exit_button")
    val enableExitButton: Boolean?,
    @SerializedName("exit_button_object_color")
    val exitButtonObjectColor: String?,
    @SerializedName("exit_button_delay")
    val exitButtonDelay: Long?,
) {
    /**
     * The fallback is VslDefaultStyleConfig.defaultExitButtonColor.
     */
    fun getObjectColor(designSystem: VslPayWallSystem): Any {
        return (exitButtonObjectColor.getTextColorIfInValid(VslDefaultStyleConfig.defaultExitButtonColor)).getObjectColor(designSystem)
    }
}
