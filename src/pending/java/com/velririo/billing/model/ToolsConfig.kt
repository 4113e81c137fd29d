package com.velririo.billing.model

import androidx.annotation.Keep
import kc.b

/**
 * Both fields default to null, so absent tools give null, not empty lists.
 */
@Keep
data class ToolsConfig(
    @b("banner_tool")
    val bannerTool: VslBannerToolConfig? = null,

    @b("list_tools")
    val listTools: List<VslToolConfig>? = null

)
