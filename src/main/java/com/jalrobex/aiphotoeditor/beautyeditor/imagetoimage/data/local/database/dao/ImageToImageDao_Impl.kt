package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity.ImageCategoryEntity
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity.ImageStyleEntity
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ImageToImageDao_Impl(
  __db: RoomDatabase,
) : ImageToImageDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfImageCategoryEntity: EntityInsertAdapter<ImageCategoryEntity>

  private val __insertAdapterOfImageStyleEntity: EntityInsertAdapter<ImageStyleEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfImageCategoryEntity = object : EntityInsertAdapter<ImageCategoryEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `image_categories` (`categoryId`,`categoryName`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ImageCategoryEntity) {
        statement.bindText(1, entity.categoryId)
        val _tmpCategoryName: String? = entity.categoryName
        if (_tmpCategoryName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpCategoryName)
        }
      }
    }
    this.__insertAdapterOfImageStyleEntity = object : EntityInsertAdapter<ImageStyleEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `image_styles` (`styleId`,`categoryId`,`styleName`,`imageUrl`,`imagePrompt`,`styleMode`,`stylePremium`,`styleEvent`,`styleTag`,`styleStatus`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ImageStyleEntity) {
        statement.bindText(1, entity.styleId)
        statement.bindText(2, entity.categoryId)
        val _tmpStyleName: String? = entity.styleName
        if (_tmpStyleName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpStyleName)
        }
        val _tmpImageUrl: String? = entity.imageUrl
        if (_tmpImageUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpImageUrl)
        }
        val _tmpImagePrompt: String? = entity.imagePrompt
        if (_tmpImagePrompt == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpImagePrompt)
        }
        val _tmpStyleMode: String? = entity.styleMode
        if (_tmpStyleMode == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpStyleMode)
        }
        val _tmpStylePremium: String? = entity.stylePremium
        if (_tmpStylePremium == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpStylePremium)
        }
        val _tmpStyleEvent: String? = entity.styleEvent
        if (_tmpStyleEvent == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpStyleEvent)
        }
        val _tmpStyleTag: String? = entity.styleTag
        if (_tmpStyleTag == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpStyleTag)
        }
        val _tmpStyleStatus: String? = entity.styleStatus
        if (_tmpStyleStatus == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpStyleStatus)
        }
      }
    }
  }

  public override suspend fun insertCategories(categories: List<ImageCategoryEntity>): Unit =
      performSuspending(__db, false, true, { _connection ->
    __insertAdapterOfImageCategoryEntity.insert(_connection, categories)
  })

  public override suspend fun insertStyles(styles: List<ImageStyleEntity>): Unit =
      performSuspending(__db, false, true, { _connection ->
    __insertAdapterOfImageStyleEntity.insert(_connection, styles)
  })

  public override suspend fun insertCategory(category: ImageCategoryEntity): Unit =
      performSuspending(__db, false, true, { _connection ->
    __insertAdapterOfImageCategoryEntity.insert(_connection, category)
  })

  public override suspend fun deleteAllCategories(): Unit =
      performSuspending(__db, false, true, { _connection ->
    val _sql: String = "DELETE FROM image_categories"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  })

  public override suspend fun deleteAllStyles(): Unit =
      performSuspending(__db, false, true, { _connection ->
    val _sql: String = "DELETE FROM image_styles"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  })

  public override fun getAllCategories(): Flow<List<ImageCategoryEntity>> {
    val _sql: String = "SELECT * FROM image_categories"
    return createFlow(__db, false, arrayOf("image_categories"),
        { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfCategoryName: Int = getColumnIndexOrThrow(_stmt, "categoryName")
        val _result: MutableList<ImageCategoryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ImageCategoryEntity
          val _tmpCategoryId: String
          _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId)
          val _tmpCategoryName: String?
          if (_stmt.isNull(_columnIndexOfCategoryName)) {
            _tmpCategoryName = null
          } else {
            _tmpCategoryName = _stmt.getText(_columnIndexOfCategoryName)
          }
          _item = ImageCategoryEntity(categoryId = _tmpCategoryId, categoryName = _tmpCategoryName)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  public override fun getAllStyles(): Flow<List<ImageStyleEntity>> {
    val _sql: String = "SELECT * FROM image_styles"
    return createFlow(__db, false, arrayOf("image_styles"), { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfStyleId: Int = getColumnIndexOrThrow(_stmt, "styleId")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfStyleName: Int = getColumnIndexOrThrow(_stmt, "styleName")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfImagePrompt: Int = getColumnIndexOrThrow(_stmt, "imagePrompt")
        val _columnIndexOfStyleMode: Int = getColumnIndexOrThrow(_stmt, "styleMode")
        val _columnIndexOfStylePremium: Int = getColumnIndexOrThrow(_stmt, "stylePremium")
        val _columnIndexOfStyleEvent: Int = getColumnIndexOrThrow(_stmt, "styleEvent")
        val _columnIndexOfStyleTag: Int = getColumnIndexOrThrow(_stmt, "styleTag")
        val _columnIndexOfStyleStatus: Int = getColumnIndexOrThrow(_stmt, "styleStatus")
        val _result: MutableList<ImageStyleEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ImageStyleEntity
          val _tmpStyleId: String
          _tmpStyleId = _stmt.getText(_columnIndexOfStyleId)
          val _tmpCategoryId: String
          _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId)
          val _tmpStyleName: String?
          if (_stmt.isNull(_columnIndexOfStyleName)) {
            _tmpStyleName = null
          } else {
            _tmpStyleName = _stmt.getText(_columnIndexOfStyleName)
          }
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          val _tmpImagePrompt: String?
          if (_stmt.isNull(_columnIndexOfImagePrompt)) {
            _tmpImagePrompt = null
          } else {
            _tmpImagePrompt = _stmt.getText(_columnIndexOfImagePrompt)
          }
          val _tmpStyleMode: String?
          if (_stmt.isNull(_columnIndexOfStyleMode)) {
            _tmpStyleMode = null
          } else {
            _tmpStyleMode = _stmt.getText(_columnIndexOfStyleMode)
          }
          val _tmpStylePremium: String?
          if (_stmt.isNull(_columnIndexOfStylePremium)) {
            _tmpStylePremium = null
          } else {
            _tmpStylePremium = _stmt.getText(_columnIndexOfStylePremium)
          }
          val _tmpStyleEvent: String?
          if (_stmt.isNull(_columnIndexOfStyleEvent)) {
            _tmpStyleEvent = null
          } else {
            _tmpStyleEvent = _stmt.getText(_columnIndexOfStyleEvent)
          }
          val _tmpStyleTag: String?
          if (_stmt.isNull(_columnIndexOfStyleTag)) {
            _tmpStyleTag = null
          } else {
            _tmpStyleTag = _stmt.getText(_columnIndexOfStyleTag)
          }
          val _tmpStyleStatus: String?
          if (_stmt.isNull(_columnIndexOfStyleStatus)) {
            _tmpStyleStatus = null
          } else {
            _tmpStyleStatus = _stmt.getText(_columnIndexOfStyleStatus)
          }
          _item =
              ImageStyleEntity(styleId = _tmpStyleId, categoryId = _tmpCategoryId, styleName = _tmpStyleName, imageUrl = _tmpImageUrl, imagePrompt = _tmpImagePrompt, styleMode = _tmpStyleMode, stylePremium = _tmpStylePremium, styleEvent = _tmpStyleEvent, styleTag = _tmpStyleTag, styleStatus = _tmpStyleStatus)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  public override fun getStylesByCategory(categoryId: String): Flow<List<ImageStyleEntity>> {
    val _sql: String = "SELECT * FROM image_styles WHERE categoryId = ?"
    return createFlow(__db, false, arrayOf("image_styles"), { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, categoryId)
        val _columnIndexOfStyleId: Int = getColumnIndexOrThrow(_stmt, "styleId")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfStyleName: Int = getColumnIndexOrThrow(_stmt, "styleName")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfImagePrompt: Int = getColumnIndexOrThrow(_stmt, "imagePrompt")
        val _columnIndexOfStyleMode: Int = getColumnIndexOrThrow(_stmt, "styleMode")
        val _columnIndexOfStylePremium: Int = getColumnIndexOrThrow(_stmt, "stylePremium")
        val _columnIndexOfStyleEvent: Int = getColumnIndexOrThrow(_stmt, "styleEvent")
        val _columnIndexOfStyleTag: Int = getColumnIndexOrThrow(_stmt, "styleTag")
        val _columnIndexOfStyleStatus: Int = getColumnIndexOrThrow(_stmt, "styleStatus")
        val _result: MutableList<ImageStyleEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ImageStyleEntity
          val _tmpStyleId: String
          _tmpStyleId = _stmt.getText(_columnIndexOfStyleId)
          val _tmpCategoryId: String
          _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId)
          val _tmpStyleName: String?
          if (_stmt.isNull(_columnIndexOfStyleName)) {
            _tmpStyleName = null
          } else {
            _tmpStyleName = _stmt.getText(_columnIndexOfStyleName)
          }
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          val _tmpImagePrompt: String?
          if (_stmt.isNull(_columnIndexOfImagePrompt)) {
            _tmpImagePrompt = null
          } else {
            _tmpImagePrompt = _stmt.getText(_columnIndexOfImagePrompt)
          }
          val _tmpStyleMode: String?
          if (_stmt.isNull(_columnIndexOfStyleMode)) {
            _tmpStyleMode = null
          } else {
            _tmpStyleMode = _stmt.getText(_columnIndexOfStyleMode)
          }
          val _tmpStylePremium: String?
          if (_stmt.isNull(_columnIndexOfStylePremium)) {
            _tmpStylePremium = null
          } else {
            _tmpStylePremium = _stmt.getText(_columnIndexOfStylePremium)
          }
          val _tmpStyleEvent: String?
          if (_stmt.isNull(_columnIndexOfStyleEvent)) {
            _tmpStyleEvent = null
          } else {
            _tmpStyleEvent = _stmt.getText(_columnIndexOfStyleEvent)
          }
          val _tmpStyleTag: String?
          if (_stmt.isNull(_columnIndexOfStyleTag)) {
            _tmpStyleTag = null
          } else {
            _tmpStyleTag = _stmt.getText(_columnIndexOfStyleTag)
          }
          val _tmpStyleStatus: String?
          if (_stmt.isNull(_columnIndexOfStyleStatus)) {
            _tmpStyleStatus = null
          } else {
            _tmpStyleStatus = _stmt.getText(_columnIndexOfStyleStatus)
          }
          _item =
              ImageStyleEntity(styleId = _tmpStyleId, categoryId = _tmpCategoryId, styleName = _tmpStyleName, imageUrl = _tmpImageUrl, imagePrompt = _tmpImagePrompt, styleMode = _tmpStyleMode, stylePremium = _tmpStylePremium, styleEvent = _tmpStyleEvent, styleTag = _tmpStyleTag, styleStatus = _tmpStyleStatus)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  public override suspend fun refreshData(categories: List<ImageCategoryEntity>, styles: List<ImageStyleEntity>): Unit =
      performInTransactionSuspending(__db) {
    super@ImageToImageDao_Impl.refreshData(categories, styles)
  }

  public override suspend fun deleteAll(): Unit = performInTransactionSuspending(__db) {
    super@ImageToImageDao_Impl.deleteAll()
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
