package com.velririo.billing.model

import androidx.annotation.Keep
import kc.b

/**
 * Defaults let missing keys still build an instance; absent isFeature stays null.
 */
@Keep
data class VslToolConfig(
    @b("image_url")
    val imageUrl: String = "",
    @b("tool_title")
    val toolTitle: String = "",
    @b("tool_subtitle")
    val toolSubtitle: String = "",
    @b("tool_direction")
    val toolDirection: String = "",
    @b("is_feature")
    val isFeature: Boolean? = null
)
