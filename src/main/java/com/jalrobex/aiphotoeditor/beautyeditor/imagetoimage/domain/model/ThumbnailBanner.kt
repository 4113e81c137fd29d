/*
 * Holds three thumbnail buttons and the key of the default button. The default key is checked
 * against the three button constants each time it is read, and any unknown key falls back to
 * image_to_video. getDefaultThumbnailUrl uses the checked key to pick that button's URL.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model

import androidx.compose.runtime.Immutable

@Immutable
data class ThumbnailBanner(
    val defaultButton: String,
    val buttons: ThumbnailBannerButtons
) {
    companion object {
        const val BUTTON_IMAGE_TO_VIDEO = "image_to_video"
        const val BUTTON_IMAGE_TO_IMAGE = "image_to_image"
        const val BUTTON_TEXT_TO_IMAGE = "text_to_image"

        /**
         * The match is exact and case-sensitive, so a key such as "Text_To_Image" is not valid.
         */
        private val VALID_BUTTONS = setOf(BUTTON_IMAGE_TO_VIDEO, BUTTON_IMAGE_TO_IMAGE, BUTTON_TEXT_TO_IMAGE)

        /**
         * All three URLs are empty here, so getDefaultThumbnailUrl returns "" and every button's
         * isValid is false.
         */
        val DEFAULT = ThumbnailBanner(
            defaultButton = BUTTON_IMAGE_TO_VIDEO,
            buttons = ThumbnailBannerButtons(
                imageToImage = ThumbnailButton(""),
                imageToVideo = ThumbnailButton(""),
                textToImage = ThumbnailButton("")
            )
        )
    }

    val validatedDefaultButton: String
        get() = if (defaultButton in VALID_BUTTONS) defaultButton else BUTTON_IMAGE_TO_VIDEO

    fun getDefaultThumbnailUrl(): String = when (validatedDefaultButton) {
        BUTTON_IMAGE_TO_IMAGE -> buttons.imageToImage.thumbnailUrl
        BUTTON_TEXT_TO_IMAGE -> buttons.textToImage.thumbnailUrl
        else -> buttons.imageToVideo.thumbnailUrl
    }
}
