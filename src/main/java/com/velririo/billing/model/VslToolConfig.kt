/*
 * Gson maps the snake_case JSON keys onto these fields, and absent string keys keep empty
 * defaults, while isFeature stays null so a missing flag differs from false.
 */
package com.velririo.billing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VslToolConfig(
    @SerializedName("image_url")
    val imageUrl: String = "",
    @SerializedName("tool_title")
    val toolTitle: String = "",
    @SerializedName("tool_subtitle")
    val toolSubtitle: String = "",
    @SerializedName("tool_direction")
    val toolDirection: String = "",
    @SerializedName("is_feature")
    val isFeature: Boolean? = null
)
