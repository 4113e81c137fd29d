package com.velririo.tutorial.vsltemplate4.data.uiconfig.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Key khi serialize ở dạng snake_case (vd `splash_background`).
 * Ở đây ta map về field camelCase.
 */
@Serializable
data class SplashConfigDto(
    @SerialName("splash_background")
    val splashBackground: String? = null,
    @SerialName("icon_loading")
    val iconLoading: String? = null
)
