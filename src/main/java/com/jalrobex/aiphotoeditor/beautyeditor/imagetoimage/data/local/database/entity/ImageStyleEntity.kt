package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity

/**
 * Only styleId and categoryId are required; every other field is a nullable String defaulting to
 * null.
 */
data class ImageStyleEntity(

    val styleId: String,

    val categoryId: String,

    val styleName: String? = null,

    val imageUrl: String? = null,

    val imagePrompt: String? = null,

    val styleMode: String? = null,

    val stylePremium: String? = null,

    val styleEvent: String? = null,

    val styleTag: String? = null,

    val styleStatus: String? = null

)
