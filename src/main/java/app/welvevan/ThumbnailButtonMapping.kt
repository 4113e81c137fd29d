package app.welvevan

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity.ThumbnailUrlEntity
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.ThumbnailButton

/**
 * A stored banner button as Home shows it; a missing button or URL gives an empty URL, which
 * [ThumbnailButton.isValid] reports as invalid.
 */
fun ThumbnailUrlEntity?.toThumbnailButton(): ThumbnailButton = ThumbnailButton(this?.thumbnailUrl.orEmpty())
