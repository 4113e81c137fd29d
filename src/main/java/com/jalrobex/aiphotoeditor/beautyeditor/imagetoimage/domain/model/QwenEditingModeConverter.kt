package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model

/**
 * The editing mode a style's model type names; an unknown name gives IMAGE_EDITING.
 */
fun convertToQwenEditingMode(modelType: String): QwenEditingMode =
    QwenEditingMode.entries.firstOrNull { it.value.equals(modelType, ignoreCase = true) }
        ?: QwenEditingMode.IMAGE_EDITING
