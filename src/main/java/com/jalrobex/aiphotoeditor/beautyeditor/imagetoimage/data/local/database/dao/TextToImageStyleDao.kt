/*
 * Room access to the text-to-image styles table. Inserts ignore rows whose key already exists, and
 * reads come back ordered by style_id, newest first. refreshData does a full replace: it clears
 * the table and inserts the new list in one transaction.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity.TextToImageStyleEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface TextToImageStyleDao {

    @Query("SELECT * FROM text_to_image_styles ORDER BY style_id DESC")
    fun getAll(): Flow<List<TextToImageStyleEntity>>

    /**
     * With IGNORE, a row whose key is already present is skipped and the stored row is kept
     * unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(styles: List<TextToImageStyleEntity>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(style: TextToImageStyleEntity)

    /**
     * Returns null when no row matches the id.
     */
    @Query("SELECT * FROM text_to_image_styles WHERE style_id = :id LIMIT 1")
    suspend fun getById(id: Int): TextToImageStyleEntity?

    @Query("DELETE FROM text_to_image_styles")
    suspend fun clear()

    /**
     * The table is empty before the insert, so IGNORE only matters for duplicates inside the new
     * list, and the first of them wins: given keys "a","a","b", the first "a" and "b" are stored.
     */
    @Transaction
    suspend fun refreshData(textToImageStyleEntities: List<TextToImageStyleEntity>) {
        // Full replace: clear old data and insert fresh
        clear()
        insertAll(textToImageStyleEntities)
    }

    /**
     * Runs one DELETE statement with no extra transaction around it.
     */
    suspend fun deleteAll() = clear()
}
