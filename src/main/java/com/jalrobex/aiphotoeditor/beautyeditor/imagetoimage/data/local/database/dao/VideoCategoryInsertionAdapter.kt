/*
 * Binds a VideoCategoryEntity into an INSERT OR REPLACE on video_categories. A row that conflicts
 * on a key is deleted and replaced by the new one.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity.VideoCategoryEntity

class VideoCategoryInsertionAdapter : EntityInsertAdapter<VideoCategoryEntity>() {
    public override fun createQuery(): String =
        "INSERT OR REPLACE INTO `video_categories` (`categoryId`,`categoryName`) VALUES (?,?)"

    public override fun bind(statement: SQLiteStatement, entity: VideoCategoryEntity) {
        statement.bindText(1, entity.categoryId)
        val categoryName = entity.categoryName
        // A null categoryName is stored as SQL NULL, not as an empty string.
        if (categoryName == null) statement.bindNull(2) else statement.bindText(
            2, categoryName
        )
    }
}
