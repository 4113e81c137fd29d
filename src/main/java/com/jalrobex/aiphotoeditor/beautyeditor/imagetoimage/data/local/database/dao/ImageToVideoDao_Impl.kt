/*
 * Reads and writes the video category and video style tables of a Room database. The insert
 * methods pass lists or single entities to the two insert adapters built in init, each call on a
 * writable connection in its own transaction, and the delete methods run plain DELETE statements
 * the same way. The three getters return Flows from createFlow, which run their query again
 * whenever the named table changes; the two style queries share readStyles to turn rows into
 * entities. refreshData and deleteAll run the interface's own bodies inside one transaction, so
 * their steps commit together or roll back together.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity.VideoCategoryEntity
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity.VideoStyleEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Room implementation of [ImageToVideoDao]; inserts go through [VideoCategoryInsertionAdapter] and
 * [VideoStyleInsertionAdapter].
 */
public class ImageToVideoDao_Impl(
  __db: RoomDatabase,
) : ImageToVideoDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfVideoCategoryEntity: EntityInsertAdapter<VideoCategoryEntity>

  private val __insertAdapterOfVideoStyleEntity: EntityInsertAdapter<VideoStyleEntity>
  init {
    this.__db = __db
    // The adapters are built once here and reused by every insert call on this instance.
    this.__insertAdapterOfVideoCategoryEntity = VideoCategoryInsertionAdapter()
    this.__insertAdapterOfVideoStyleEntity = VideoStyleInsertionAdapter()
  }

  /**
   * performSuspending is called with isReadOnly false and inTransaction true, so the whole list is
   * written in one transaction and an exception part way rolls back the rows already written.
   */
  public override suspend fun insertCategories(categories: List<VideoCategoryEntity>): Unit =
      performSuspending(__db, false, true, { _connection ->
    __insertAdapterOfVideoCategoryEntity.insert(_connection, categories)
  })

  public override suspend fun insertStyles(styles: List<VideoStyleEntity>): Unit =
      performSuspending(__db, false, true, { _connection ->
    __insertAdapterOfVideoStyleEntity.insert(_connection, styles)
  })

  /**
   * Single-row variant that uses the same category adapter as insertCategories.
   */
  public override suspend fun insertCategory(category: VideoCategoryEntity): Unit =
      performSuspending(__db, false, true, { _connection ->
    __insertAdapterOfVideoCategoryEntity.insert(_connection, category)
  })

  /**
   * Removes every row but keeps the table.
   */
  public override suspend fun deleteAllCategories(): Unit =
      performSuspending(__db, false, true, { _connection ->
    val _sql: String = "DELETE FROM video_categories"
    // use closes the statement even if step throws.
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  })

  /**
   * Same pattern as deleteAllCategories, on video_styles.
   */
  public override suspend fun deleteAllStyles(): Unit =
      performSuspending(__db, false, true, { _connection ->
    val _sql: String = "DELETE FROM video_styles"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  })

  public override fun getAllCategories(): Flow<List<VideoCategoryEntity>> {
    val _sql: String = "SELECT * FROM video_categories"
    // inTransaction is false, so the read does not open its own transaction. The table array
    // decides which writes trigger a new query and a new emission; an empty table emits an empty
    // list, not null.
    return createFlow(__db, false, arrayOf("video_categories"), { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are looked up by name once per query, so the column order in the table does not
        // matter. A missing column throws instead of reading the wrong field.
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfCategoryName: Int = getColumnIndexOrThrow(_stmt, "categoryName")
        val _result: MutableList<VideoCategoryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _tmpCategoryId: String = _stmt.getText(_columnIndexOfCategoryId)
          // categoryName is nullable in the entity, so a SQL NULL becomes null instead of being
          // read as text; categoryId is read without that check.
          val _tmpCategoryName: String? =
              if (_stmt.isNull(_columnIndexOfCategoryName)) null else _stmt.getText(_columnIndexOfCategoryName)
          _result.add(VideoCategoryEntity(categoryId = _tmpCategoryId, categoryName = _tmpCategoryName))
        }
        _result
      } finally {
        // Closing in finally releases the statement even when reading a row throws.
        _stmt.close()
      }
    })
  }

  public override fun getAllStyles(): Flow<List<VideoStyleEntity>> {
    val _sql: String = "SELECT * FROM video_styles"
    return createFlow(__db, false, arrayOf("video_styles"), { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        readStyles(_stmt)
      } finally {
        _stmt.close()
      }
    })
  }

  public override fun getStylesByCategory(categoryId: String): Flow<List<VideoStyleEntity>> {
    val _sql: String = "SELECT * FROM video_styles WHERE categoryId = ?"
    // The flow is still keyed on the whole video_styles table, so a change to a style of any other
    // category also runs this query again and emits again.
    return createFlow(__db, false, arrayOf("video_styles"), { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Placeholders are 1-based. Binding the id, instead of building it into the SQL text,
        // keeps quotes in an id from changing the query.
        _stmt.bindText(1, categoryId)
        readStyles(_stmt)
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Runs the interface's default refreshData body inside one transaction, so its deletes and
   * inserts commit together or, on an exception, roll back together.
   */
  public override suspend fun refreshData(categories: List<VideoCategoryEntity>, styles: List<VideoStyleEntity>): Unit =
      performInTransactionSuspending(__db) {
    super@ImageToVideoDao_Impl.refreshData(categories, styles)
  }

  /**
   * Same single-transaction wrapping, around the interface's deleteAll body.
   */
  public override suspend fun deleteAll(): Unit = performInTransactionSuspending(__db) {
    super@ImageToVideoDao_Impl.deleteAll()
  }

  /**
   * Shared row reader for getAllStyles and getStylesByCategory. The caller prepares, binds and
   * closes the statement, and this method only steps it to the end. styleId and categoryId are
   * read as non-null text, and the text columns go through textOrNull.
   */
  private fun readStyles(_stmt: SQLiteStatement): List<VideoStyleEntity> {
    val _columnIndexOfStyleId: Int = getColumnIndexOrThrow(_stmt, "styleId")
    val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
    val _columnIndexOfStyleName: Int = getColumnIndexOrThrow(_stmt, "styleName")
    val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
    val _columnIndexOfVideoPrompt: Int = getColumnIndexOrThrow(_stmt, "videoPrompt")
    val _columnIndexOfStylePremium: Int = getColumnIndexOrThrow(_stmt, "stylePremium")
    val _columnIndexOfStyleEvent: Int = getColumnIndexOrThrow(_stmt, "styleEvent")
    val _columnIndexOfStyleTag: Int = getColumnIndexOrThrow(_stmt, "styleTag")
    val _columnIndexOfStyleStatus: Int = getColumnIndexOrThrow(_stmt, "styleStatus")
    val _columnIndexOfImageLimit: Int = getColumnIndexOrThrow(_stmt, "imageLimit")
    val _columnIndexOfStyleMode: Int = getColumnIndexOrThrow(_stmt, "styleMode")
    val _result: MutableList<VideoStyleEntity> = mutableListOf()
    while (_stmt.step()) {
      // imageLimit is read as a Long and narrowed with toInt, which keeps the low 32 bits: a
      // stored 3 stays 3, and NULL stays null instead of becoming 0.
      _result.add(
          VideoStyleEntity(
              styleId = _stmt.getText(_columnIndexOfStyleId),
              categoryId = _stmt.getText(_columnIndexOfCategoryId),
              styleName = textOrNull(_stmt, _columnIndexOfStyleName),
              imageUrl = textOrNull(_stmt, _columnIndexOfImageUrl),
              videoPrompt = textOrNull(_stmt, _columnIndexOfVideoPrompt),
              stylePremium = textOrNull(_stmt, _columnIndexOfStylePremium),
              styleEvent = textOrNull(_stmt, _columnIndexOfStyleEvent),
              styleTag = textOrNull(_stmt, _columnIndexOfStyleTag),
              styleStatus = textOrNull(_stmt, _columnIndexOfStyleStatus),
              imageLimit = if (_stmt.isNull(_columnIndexOfImageLimit)) null else _stmt.getLong(_columnIndexOfImageLimit).toInt(),
              styleMode = textOrNull(_stmt, _columnIndexOfStyleMode),
          ),
      )
    }
    return _result
  }

  /**
   * Turns SQL NULL into Kotlin null before getText is reached.
   */
  private fun textOrNull(_stmt: SQLiteStatement, index: Int): String? =
      if (_stmt.isNull(index)) null else _stmt.getText(index)

  public companion object {
    // Neither entity needs a type converter, so the list is empty.
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
