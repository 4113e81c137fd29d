/*
 * Wraps a single thumbnail URL together with a usability check.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model

import androidx.compose.runtime.Immutable

@Immutable
data class ThumbnailButton(
    val thumbnailUrl: String
) {
    /**
     * Returns false for an empty URL or one made only of whitespace, such as those in
     * ThumbnailBanner.DEFAULT.
     */
    fun isValid(): Boolean = thumbnailUrl.isNotBlank()
}
