/*
 * Two editing modes, each carrying a string value equal to its constant name.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model

enum class QwenEditingMode(val value: String) {
    IMAGE_EDITING("IMAGE_EDITING"),
    COMBINE_IMAGES("COMBINE_IMAGES")
}
