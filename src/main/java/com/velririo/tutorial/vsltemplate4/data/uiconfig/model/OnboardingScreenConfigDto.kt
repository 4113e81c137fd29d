/*
 * Holds an onboarding screen's texts, colors and flags as nullable strings read from snake_case
 * JSON keys, and turns the two flag strings into nullable booleans.
 */
package com.velririo.tutorial.vsltemplate4.data.uiconfig.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so JSON missing any key still decodes; colors stay raw strings for
 * callers to interpret.
 */
@Serializable
data class OnboardingScreenConfigDto(
    val content: String? = null,
    @SerialName("background_text_color")
    val backgroundTextColor: String? = null,
    val title: String? = null,
    @SerialName("title_color")
    val titleColor: String? = null,
    val subtitle: String? = null,
    @SerialName("subtitle_color")
    val subtitleColor: String? = null,
    @SerialName("button_content")
    val buttonContent: String? = null,
    @SerialName("button_content_color")
    val buttonContentColor: String? = null,
    @SerialName("is_image")
    val isImage: String? = null,
    @SerialName("slider_color")
    val sliderColor: String? = null,
    /** Serialized under the key `enable_background_text`. */
    @SerialName("enable_background_text")
    val showBackgroundContent: String? = null
) {
    /** Parses the config string case-insensitively (e.g. `"true"` / `"TRUE"`). */
    fun getIsImageBoolean(): Boolean? = runCatching { isImage?.toBoolean() }.getOrNull()

    /**
     * Null when the key is absent; otherwise true only for "true" in any case, so "yes" or "1"
     * gives false.
     */
    val isShowBackgroundContent: Boolean?
        get() = runCatching { showBackgroundContent?.toBoolean() }.getOrNull()
}
