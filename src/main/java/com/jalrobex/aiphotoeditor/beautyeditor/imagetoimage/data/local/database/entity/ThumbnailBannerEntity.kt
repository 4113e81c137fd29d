/*
 * Holds the banner's default button and its optional buttons, read from JSON and stored as flat
 * columns in the parent table.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity

import androidx.room.Embedded
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When every embedded buttons column is null, Room reads buttons back as null.
 */
@Serializable
data class ThumbnailBannerEntity(
    @SerialName("default_button")
    val defaultButton: String? = null,
    @Embedded
    val buttons: ButtonsEntity? = null
)
