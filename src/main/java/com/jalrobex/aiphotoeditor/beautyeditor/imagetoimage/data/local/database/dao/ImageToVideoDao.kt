/*
 * Room access to two tables, video categories and video styles. The reads return Flows that emit
 * again when their table changes, and every insert replaces any existing row that conflicts on a
 * key. refreshData and deleteAll group the bulk delete and insert calls into one transaction, so
 * the two tables are changed together or not at all.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity.VideoCategoryEntity
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity.VideoStyleEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ImageToVideoDao {
    @Query("SELECT * FROM video_categories")
    fun getAllCategories(): Flow<List<VideoCategoryEntity>>

    @Insert(onConflict = androidx.room.OnConflictStrategy.REPLACE)
    suspend fun insertCategories(categories: List<VideoCategoryEntity>)

    @Query("DELETE FROM video_categories")
    suspend fun deleteAllCategories()

    /**
     * Matches categoryId exactly and emits an empty list when no style has that category.
     */
    @Query("SELECT * FROM video_styles WHERE categoryId = :categoryId")
    fun getStylesByCategory(categoryId: String): Flow<List<VideoStyleEntity>>

    @Insert(onConflict = androidx.room.OnConflictStrategy.REPLACE)
    suspend fun insertStyles(styles: List<VideoStyleEntity>)

    @Query("SELECT * FROM video_styles")
    fun getAllStyles(): Flow<List<VideoStyleEntity>>

    @Insert(onConflict = androidx.room.OnConflictStrategy.REPLACE)
    suspend fun insertCategory(category: VideoCategoryEntity)

    @Query("DELETE FROM video_styles")
    suspend fun deleteAllStyles()

    /**
     * If either insert throws, the transaction rolls back and the rows from before the call stay
     * in place.
     */
    @androidx.room.Transaction
    suspend fun refreshData(
        categories: List<VideoCategoryEntity>,
        styles: List<VideoStyleEntity>
    ) {
        deleteAllCategories()
        deleteAllStyles()
        insertCategories(categories)
        insertStyles(styles)
    }

    /**
     * Empties both tables in one transaction.
     */
    @androidx.room.Transaction
    suspend fun deleteAll() {
        deleteAllCategories()
        deleteAllStyles()
    }
}
