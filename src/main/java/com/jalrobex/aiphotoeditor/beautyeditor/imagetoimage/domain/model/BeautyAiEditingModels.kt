/*
 * Only the exact, case-sensitive "IMAGE_EDITING" maps to IMAGE_EDITING; any other string maps to
 * COMBINE_IMAGES.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model

fun String.convertToQwenEditingMode(): QwenEditingMode {
    return when (this) {
        "IMAGE_EDITING" -> QwenEditingMode.IMAGE_EDITING
        else -> QwenEditingMode.COMBINE_IMAGES
    }
}
