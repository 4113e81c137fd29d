/*
 * Describes one selectable style: its prompt, preview image, badge and flags for premium access,
 * status and image count.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model

import androidx.compose.runtime.Immutable
import ui.home.TrendTag

@Immutable
data class CategoryStyle(
    val id: String,
    val styleName: String = "",
    val prompt: String?,
    val imageUrl: String,
    private val isPremium: Boolean = false,
    val badge: TrendTag? = null,
    val styleEvent: String? = null,
    val styleMode: String? = null,
    val styleStatus: Boolean = true,
    val imageLimit: Int = 1,
) {
    /**
     * The flag stays private, so callers can read it only through this function.
     */
    fun isPremium(): Boolean = isPremium
}
