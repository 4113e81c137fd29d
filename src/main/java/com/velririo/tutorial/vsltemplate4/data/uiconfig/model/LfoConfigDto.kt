/*
 * Serializable LFO button settings, where both keys may be absent or null and then default to
 * null.
 */
package com.velririo.tutorial.vsltemplate4.data.uiconfig.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LfoConfigDto(
    @SerialName("lfo_button")
    val lfoButton: String? = null,
    @SerialName("lfo_button_color")
    val lfoButtonColor: String? = null
)
