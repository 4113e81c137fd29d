/*
 * Groups an optional banner tool config and tool list; either stays null when its JSON key is
 * absent.
 */
package com.velririo.billing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ToolsConfig(
    @SerializedName("banner_tool")
    val bannerTool: VslBannerToolConfig? = null,

    @SerializedName("list_tools")
    val listTools: List<VslToolConfig>? = null

)
