package app.welvevan

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity.ThumbnailBannerResponseEntity
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity.ThumbnailUrlEntity
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.ThumbnailBanner
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.ThumbnailBannerButtons
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.ThumbnailButton

/**
 * A stored banner button as Home shows it; a missing button or URL gives an empty URL, which
 * [ThumbnailButton.isValid] reports as invalid.
 */
fun ThumbnailUrlEntity?.toThumbnailButton(): ThumbnailButton = ThumbnailButton(this?.thumbnailUrl.orEmpty())

/**
 * The stored thumbnail_banner row as Home's carousel reads it. A null entity, a missing banner or
 * missing buttons all give [ThumbnailBanner.DEFAULT]; a null defaultButton becomes an empty string.
 */
fun ThumbnailBannerResponseEntity?.toThumbnailBanner(): ThumbnailBanner =
    this?.thumbnailBanner?.let { response ->
        val buttons = response.buttons ?: return@let null
        ThumbnailBanner(
            defaultButton = response.defaultButton.orEmpty(),
            buttons = ThumbnailBannerButtons(
                imageToImage = buttons.imageToImage.toThumbnailButton(),
                imageToVideo = buttons.imageToVideo.toThumbnailButton(),
                textToImage = buttons.textToImage.toThumbnailButton(),
            ),
        )
    } ?: ThumbnailBanner.DEFAULT
