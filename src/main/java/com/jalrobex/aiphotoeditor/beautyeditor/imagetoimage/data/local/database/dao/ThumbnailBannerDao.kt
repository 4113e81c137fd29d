/*
 * Room DAO for the thumbnail_banner table. refreshData runs clear and then insert in one
 * transaction, so the table ends up holding only the given banner, and readers never see it empty
 * between the two steps.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity.ThumbnailBannerResponseEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ThumbnailBannerDao {
    /**
     * Emits null while the table is empty, and emits again after each change to the table.
     */
    @Query("SELECT * FROM thumbnail_banner")
    fun getThumbnailBanner(): Flow<ThumbnailBannerResponseEntity?>
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(banner: ThumbnailBannerResponseEntity)
    
    @Query("DELETE FROM thumbnail_banner")
    suspend fun clear()
    
    @Transaction
    suspend fun refreshData(banner: ThumbnailBannerResponseEntity) {
        clear()
        insert(banner)
    }

    suspend fun deleteAll() = clear()
}
