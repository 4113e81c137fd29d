/*
 * Pairs a carousel position with an optional URL.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model

data class HomeCarouselItem(
    val index: Int,
    val url: String? = null
)
