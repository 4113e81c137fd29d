/*
 * Binds one ThumbnailBannerResponseEntity to a five-placeholder insert into thumbnail_banner. The
 * nested banner, its buttons and each button's thumbnail entry are flattened into one row. A
 * conflicting row is replaced instead of raising an error, and any missing level of nesting
 * becomes NULL columns rather than a failure.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity.ButtonsEntity
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity.ThumbnailBannerEntity
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity.ThumbnailBannerResponseEntity
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity.ThumbnailUrlEntity

class ThumbnailBannerInsertAdapter : EntityInsertAdapter<ThumbnailBannerResponseEntity>() {
    public override fun createQuery(): String = "INSERT OR REPLACE INTO `thumbnail_banner` (`id`,`defaultButton`,`image_to_image_thumbnailUrl`,`text_to_image_thumbnailUrl`,`image_to_video_thumbnailUrl`) VALUES (?,?,?,?,?)"
    /**
     * Placeholders are 1-based and follow the column list: id, defaultButton, then the
     * image-to-image, text-to-image and image-to-video URLs. Every path binds all five, so no slot
     * keeps a value from a previous row when the statement is reused.
     */
    public override fun bind(
        statement: SQLiteStatement,
        entity: ThumbnailBannerResponseEntity
    ) {
        statement.bindLong(1, entity.id.toLong())
        val _tmp: ThumbnailBannerEntity? = entity.thumbnailBanner
        // A null banner leaves only the id set, and all four other columns become NULL.
        if (_tmp == null) {
            statement.bindNull(2)
            statement.bindNull(3)
            statement.bindNull(4)
            statement.bindNull(5)
        } else {
            if (_tmp.defaultButton == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, _tmp.defaultButton)
            }
            val _optionalBuilders: ButtonsEntity? = _tmp.buttons
            // Each URL column is NULL when either the button entry or its URL is null. Example:
            // imageToImage with URL "a", textToImage null and imageToVideo with a null URL give
            // columns 3, 4 and 5 = "a", NULL, NULL.
            if (_optionalBuilders != null) {
                val _tmpImageToImage: ThumbnailUrlEntity? = _optionalBuilders.imageToImage
                if (_tmpImageToImage != null) {
                    if (_tmpImageToImage.thumbnailUrl == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindText(3, _tmpImageToImage.thumbnailUrl)
                    }
                } else {
                    statement.bindNull(3)
                }
                val _tmpTextToImage: ThumbnailUrlEntity? = _optionalBuilders.textToImage
                if (_tmpTextToImage != null) {
                    if (_tmpTextToImage.thumbnailUrl == null) {
                        statement.bindNull(4)
                    } else {
                        statement.bindText(4, _tmpTextToImage.thumbnailUrl)
                    }
                } else {
                    statement.bindNull(4)
                }
                val _tmpImageToVideo: ThumbnailUrlEntity? = _optionalBuilders.imageToVideo
                if (_tmpImageToVideo != null) {
                    if (_tmpImageToVideo.thumbnailUrl == null) {
                        statement.bindNull(5)
                    } else {
                        statement.bindText(5, _tmpImageToVideo.thumbnailUrl)
                    }
                } else {
                    statement.bindNull(5)
                }
            } else {
                statement.bindNull(3)
                statement.bindNull(4)
                statement.bindNull(5)
            }
        }
    }
}
