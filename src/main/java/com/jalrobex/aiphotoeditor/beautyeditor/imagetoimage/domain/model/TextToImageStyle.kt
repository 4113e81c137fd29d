/*
 * Immutable description of one text-to-image style, where every field is nullable and defaults to
 * null.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model

import androidx.compose.runtime.Immutable

@Immutable
data class TextToImageStyle(
    val styleId: String? = null,
    val styleName: String? = null,
    val styleEvent: String? = null,
    val imageUrl: String? = null
)
