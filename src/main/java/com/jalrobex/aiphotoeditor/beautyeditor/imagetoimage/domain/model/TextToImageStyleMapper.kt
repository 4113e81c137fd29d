package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity.TextToImageStyleEntity

/** The stored text-to-image style as the screens show it. */
fun TextToImageStyleEntity.toDomain(): TextToImageStyle =
    TextToImageStyle(styleId = styleId, styleName = styleName, styleEvent = styleEvent, imageUrl = imageUrl)
