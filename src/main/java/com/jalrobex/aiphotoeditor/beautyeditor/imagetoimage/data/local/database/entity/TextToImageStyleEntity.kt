package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity

/**
 * Only styleId is required; name, event and image URL default to null when not given.
 */
data class TextToImageStyleEntity(

    val styleId: String,

    val styleName: String? = null,

    val styleEvent: String? = null,

    val imageUrl: String? = null
)
