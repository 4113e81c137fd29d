/*
 * Binds a VideoStyleEntity into an INSERT OR REPLACE on video_styles, filling eleven columns in
 * the order they are listed in createQuery. A conflicting row is replaced whole, so fields that
 * are null in the new entity overwrite stored values with NULL.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity.VideoStyleEntity

class VideoStyleInsertionAdapter : EntityInsertAdapter<VideoStyleEntity>() {
    public override fun createQuery(): String {
        // The placeholders line up with bind indices 1 to 11, so a column added here needs a
        // matching bind at the same position.
        return "INSERT OR REPLACE INTO `video_styles` (`styleId`,`categoryId`,`styleName`,`imageUrl`,`videoPrompt`,`stylePremium`,`styleEvent`,`styleTag`,`styleStatus`,`imageLimit`,`styleMode`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
    }

    public override fun bind(statement: SQLiteStatement, entity: VideoStyleEntity) {
        // styleId and categoryId are bound without a null check. categoryId is the value that
        // getStylesByCategory filters on.
        statement.bindText(1, entity.styleId)
        statement.bindText(2, entity.categoryId)
        val styleName = entity.styleName
        // Each nullable field follows the same pattern: null becomes SQL NULL, and anything else
        // is bound as text.
        if (styleName == null) statement.bindNull(3) else statement.bindText(
            3, styleName
        )
        val imageUrl = entity.imageUrl
        if (imageUrl == null) statement.bindNull(4) else statement.bindText(
            4, imageUrl
        )
        val videoPrompt = entity.videoPrompt
        if (videoPrompt == null) statement.bindNull(5) else statement.bindText(
            5, videoPrompt
        )
        // stylePremium is stored as text, not as a boolean or number.
        val stylePremium = entity.stylePremium
        if (stylePremium == null) statement.bindNull(6) else statement.bindText(
            6, stylePremium
        )
        val styleEvent = entity.styleEvent
        if (styleEvent == null) statement.bindNull(7) else statement.bindText(
            7, styleEvent
        )
        val styleTag = entity.styleTag
        if (styleTag == null) statement.bindNull(8) else statement.bindText(
            8, styleTag
        )
        val styleStatus = entity.styleStatus
        if (styleStatus == null) statement.bindNull(9) else statement.bindText(
            9, styleStatus
        )
        // imageLimit is the only numeric column. It is widened with toLong for bindLong, so 5 is
        // stored as the integer 5.
        val imageLimit = entity.imageLimit
        if (imageLimit == null) statement.bindNull(10) else statement.bindLong(
            10, imageLimit.toLong()
        )
        val styleMode = entity.styleMode
        if (styleMode == null) statement.bindNull(11) else statement.bindText(
            11, styleMode
        )
    }
}
