/*
 * Stores image categories and styles through Room. Inserts replace any row that clashes on a
 * unique key, and reads return Flows that emit again whenever their table changes. refreshData and
 * deleteAll group the table-wide deletes and inserts into one transaction, so each commits or
 * rolls back as a unit.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity.ImageCategoryEntity
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity.ImageStyleEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ImageToImageDao {

    /**
     * A category that clashes on a key overwrites the stored row instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCategories(categories: List<ImageCategoryEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStyles(styles: List<ImageStyleEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCategory(category: ImageCategoryEntity)

    @Query("DELETE FROM image_categories")
    suspend fun deleteAllCategories()

    @Query("DELETE FROM image_styles")
    suspend fun deleteAllStyles()

    @Query("SELECT * FROM image_categories")
    fun getAllCategories(): Flow<List<ImageCategoryEntity>>

    @Query("SELECT * FROM image_styles")
    fun getAllStyles(): Flow<List<ImageStyleEntity>>

    /**
     * Emits an empty list when no style has this categoryId.
     */
    @Query("SELECT * FROM image_styles WHERE categoryId = :categoryId")
    fun getStylesByCategory(categoryId: String): Flow<List<ImageStyleEntity>>


    // Replaces all stored categories and styles within a single transaction.
    @Transaction
    suspend fun refreshData(
        categories: List<ImageCategoryEntity>,
        styles: List<ImageStyleEntity>
    ) {
        // Both tables are cleared first, so rows missing from the new lists do not survive the
        // refresh.
        deleteAllCategories()
        deleteAllStyles()
        // If any insert throws, the transaction rolls back and the old rows remain.
        insertCategories(categories)
        insertStyles(styles)

    }

    /**
     * Empties both tables in one transaction.
     */
    @Transaction
    suspend fun deleteAll() {
        deleteAllCategories()
        deleteAllStyles()
    }


}
