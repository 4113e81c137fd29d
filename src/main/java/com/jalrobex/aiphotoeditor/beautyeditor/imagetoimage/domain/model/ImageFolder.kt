/*
 * Immutable summary of an image folder, with its bucket, location, cover image and image count.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model

import androidx.compose.runtime.Immutable

@Immutable
data class ImageFolder(
    val bucketId: Long,
    val path: String,
    val name: String,
    val coverImage: LocalImage,
    val imageCount: Int
)
