/*
 * Declares the Room database at schema version 1 over six entity tables: image and video
 * categories with their styles, text-to-image styles and a thumbnail banner. It exposes four DAOs
 * through which the app reads and writes those tables. AiPhotoVideoDatabase_Impl supplies the
 * concrete subclass that builds the tables and hands out the DAO instances.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.dao.ImageToImageDao
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.dao.ImageToVideoDao
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.dao.TextToImageStyleDao
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.dao.ThumbnailBannerDao
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity.ImageCategoryEntity
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity.ImageStyleEntity
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity.TextToImageStyleEntity
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity.ThumbnailBannerResponseEntity
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity.VideoCategoryEntity
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity.VideoStyleEntity

/**
 * Any change to this entity list or to an entity's columns alters the schema that the subclass
 * validates on open, so an existing install at version 1 would fail validation unless the version
 * moves and a migration is provided.
 */
@Database(
    entities = [
        ImageCategoryEntity::class,
        ImageStyleEntity::class,
        VideoCategoryEntity::class,
        VideoStyleEntity::class,
        TextToImageStyleEntity::class,
        ThumbnailBannerResponseEntity::class
    ],
    version = 1,
    exportSchema = true
)
/**
 * Callers obtain the concrete instance through Room's builder; each abstract getter below is
 * answered by one lazily built DAO.
 */
abstract class AiPhotoVideoDatabase : RoomDatabase() {
    abstract fun imageCategoryDao(): ImageToImageDao
    abstract fun videoCategoryDao(): ImageToVideoDao
    abstract fun textToImageStyleDao(): TextToImageStyleDao
    abstract fun thumbnailBannerDao(): ThumbnailBannerDao
}
