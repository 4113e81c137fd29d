/*
 * Groups one thumbnail button per mode and can return them as a list.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model

import androidx.compose.runtime.Immutable

@Immutable
data class ThumbnailBannerButtons(
    val imageToImage: ThumbnailButton,
    val imageToVideo: ThumbnailButton,
    val textToImage: ThumbnailButton
) {
    /**
     * The list order is fixed: image-to-image, image-to-video, then text-to-image.
     */
    fun asList(): List<ThumbnailButton> = listOf(imageToImage, imageToVideo, textToImage)
}
