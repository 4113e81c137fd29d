package com.velririo.billing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The featured tool shown as a banner above the tools list; moduleConfigId is the direction its
 * click opens.
 */
@Keep
data class VslBannerToolConfig(
    @SerializedName("image_url")
    val imageUrl: String = "",
    @SerializedName("banner_title")
    val bannerTitle: String = "",
    @SerializedName("banner_subtitle")
    val bannerSubtitle: String = "",
    @SerializedName("tool_title")
    val toolTitle: String = "",
    @SerializedName("tool_subtitle")
    val toolSubtitle: String = "",
    @SerializedName("button_title")
    val buttonTitle: String = "",
    @SerializedName("module_config_id")
    val moduleConfigId: String = "",
    @SerializedName("is_feature")
    val isFeature: Boolean? = null
)
