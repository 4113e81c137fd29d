/*
 * Stores one thumbnail banner response in the thumbnail_banner table and reads it back as a Flow.
 * insert goes through the adapter built in init, clear deletes every row, and refreshData runs the
 * interface's own body in one transaction. getThumbnailBanner reads only the first row and
 * rebuilds the nested ThumbnailBannerEntity, ButtonsEntity and ThumbnailUrlEntity objects from its
 * flat columns.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity.ButtonsEntity
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity.ThumbnailBannerEntity
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity.ThumbnailBannerResponseEntity
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity.ThumbnailUrlEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Room implementation of [ThumbnailBannerDao]. The banner is one flattened row (see
 * [ThumbnailBannerInsertAdapter]); reading rebuilds the nested objects, an embedded object being
 * null when all of its columns are null.
 */
public class ThumbnailBannerDao_Impl(
  __db: RoomDatabase,
) : ThumbnailBannerDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfThumbnailBannerResponseEntity: EntityInsertAdapter<ThumbnailBannerResponseEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfThumbnailBannerResponseEntity = ThumbnailBannerInsertAdapter()
  }

  /**
   * Writes the banner on a writable connection inside its own transaction.
   */
  public override suspend fun insert(banner: ThumbnailBannerResponseEntity): Unit =
      performSuspending(__db, false, true, { _connection ->
    __insertAdapterOfThumbnailBannerResponseEntity.insert(_connection, banner)
  })

  /**
   * Empties the table, after which getThumbnailBanner emits null.
   */
  public override suspend fun clear(): Unit = performSuspending(__db, false, true, { _connection ->
    val _sql: String = "DELETE FROM thumbnail_banner"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  })

  public override fun getThumbnailBanner(): Flow<ThumbnailBannerResponseEntity?> {
    val _sql: String = "SELECT * FROM thumbnail_banner"
    // The query runs again on every write to thumbnail_banner, including clear and insert.
    return createFlow(__db, false, arrayOf("thumbnail_banner"), { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDefaultButton: Int = getColumnIndexOrThrow(_stmt, "defaultButton")
        // Each of the three button URLs lives in its own prefixed column, one per
        // ThumbnailUrlEntity.
        val _columnIndexOfImageToImage: Int = getColumnIndexOrThrow(_stmt, "image_to_image_thumbnailUrl")
        val _columnIndexOfTextToImage: Int = getColumnIndexOrThrow(_stmt, "text_to_image_thumbnailUrl")
        val _columnIndexOfImageToVideo: Int = getColumnIndexOrThrow(_stmt, "image_to_video_thumbnailUrl")
        // Only the first row is read. With no row the flow emits null instead of throwing.
        val _result: ThumbnailBannerResponseEntity?
        if (_stmt.step()) {
          // id is read as a Long and narrowed to Int.
          val _tmpId: Int = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpDefaultButton: String? = textOrNull(_stmt, _columnIndexOfDefaultButton)
          // A ThumbnailUrlEntity is built only when its URL column is not NULL. An empty string
          // still counts as present.
          val _tmpImageToImage: ThumbnailUrlEntity? =
              textOrNull(_stmt, _columnIndexOfImageToImage)?.let { ThumbnailUrlEntity(thumbnailUrl = it) }
          val _tmpTextToImage: ThumbnailUrlEntity? =
              textOrNull(_stmt, _columnIndexOfTextToImage)?.let { ThumbnailUrlEntity(thumbnailUrl = it) }
          val _tmpImageToVideo: ThumbnailUrlEntity? =
              textOrNull(_stmt, _columnIndexOfImageToVideo)?.let { ThumbnailUrlEntity(thumbnailUrl = it) }
          // ButtonsEntity is null only when all three URLs are null. For example, a row with only
          // image_to_video_thumbnailUrl set gives buttons with imageToImage and textToImage null
          // and imageToVideo filled.
          val _tmpButtons: ButtonsEntity? =
              if (_tmpImageToImage == null && _tmpTextToImage == null && _tmpImageToVideo == null) {
                null
              } else {
                ButtonsEntity(imageToImage = _tmpImageToImage, textToImage = _tmpTextToImage, imageToVideo = _tmpImageToVideo)
              }
          // Same rule one level up. With defaultButton null and no buttons, thumbnailBanner is
          // null, while a row whose only value is defaultButton "x" gives a banner with buttons
          // null. The id is kept either way.
          val _tmpThumbnailBanner: ThumbnailBannerEntity? =
              if (_tmpDefaultButton == null && _tmpButtons == null) {
                null
              } else {
                ThumbnailBannerEntity(defaultButton = _tmpDefaultButton, buttons = _tmpButtons)
              }
          _result = ThumbnailBannerResponseEntity(id = _tmpId, thumbnailBanner = _tmpThumbnailBanner)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * One transaction around the interface's own refreshData body, so its steps commit together or
   * roll back together.
   */
  public override suspend fun refreshData(banner: ThumbnailBannerResponseEntity): Unit =
      performInTransactionSuspending(__db) {
    super@ThumbnailBannerDao_Impl.refreshData(banner)
  }

  /**
   * Maps SQL NULL to null before getText is called.
   */
  private fun textOrNull(_stmt: SQLiteStatement, index: Int): String? =
      if (_stmt.isNull(index)) null else _stmt.getText(index)

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
