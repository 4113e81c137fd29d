/*
 * Implements AiPhotoVideoDatabase: it creates, drops, validates and tracks the six tables, and
 * lazily builds one DAO instance of each kind bound to this database. Opening a connection goes
 * through the delegate returned by createOpenDelegate. There, createAllTables lays out a new
 * database, onOpen turns on foreign keys and starts invalidation tracking, and onValidateSchema
 * compares every table on disk against the expected layout. The table names passed to the
 * invalidation tracker and to clearAllTables must stay in step with the CREATE statements, or
 * writes to an unlisted table go unobserved and its rows survive a clear.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.ForeignKey
import androidx.room.util.TableInfo.Index
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.dao.ImageToImageDao
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.dao.ImageToImageDao_Impl
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.dao.ImageToVideoDao
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.dao.ImageToVideoDao_Impl
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.dao.TextToImageStyleDao
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.dao.TextToImageStyleDao_Impl
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.dao.ThumbnailBannerDao
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.dao.ThumbnailBannerDao_Impl
import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST"])
class AiPhotoVideoDatabase_Impl : AiPhotoVideoDatabase() {
  /**
   * Each DAO is constructed at most once, on first access through its getter, and receives this
   * database instance so its queries share its connections and invalidation tracker.
   */
  private val _imageToImageDao: Lazy<ImageToImageDao> = lazy { ImageToImageDao_Impl(this) }

  private val _imageToVideoDao: Lazy<ImageToVideoDao> = lazy { ImageToVideoDao_Impl(this) }

  private val _textToImageStyleDao: Lazy<TextToImageStyleDao> = lazy { TextToImageStyleDao_Impl(this) }

  private val _thumbnailBannerDao: Lazy<ThumbnailBannerDao> = lazy { ThumbnailBannerDao_Impl(this) }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first hash is the same value createAllTables stores in room_master_table; Room compares
    // the stored value on open to detect a file whose schema differs from this build.
    val _openDelegate = object : RoomOpenDelegate(1, "14d98c4712c2065aec17be102d507abf", "12166067b69672534558124659da48b7") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Category tables hold only a required text key and an optional name; categoryId is the
        // key the image style rows point at.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `image_categories` (`categoryId` TEXT NOT NULL, `categoryName` TEXT, PRIMARY KEY(`categoryId`))")
        // Each image style belongs to one category through its NOT NULL categoryId; ON DELETE
        // CASCADE removes a category's styles when the category row is deleted, which only takes
        // effect because onOpen enables foreign keys.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `image_styles` (`styleId` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `styleName` TEXT, `imageUrl` TEXT, `imagePrompt` TEXT, `styleMode` TEXT, `stylePremium` TEXT, `styleEvent` TEXT, `styleTag` TEXT, `styleStatus` TEXT, PRIMARY KEY(`styleId`), FOREIGN KEY(`categoryId`) REFERENCES `image_categories`(`categoryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Indexes the foreign key column so finding styles by category, and the cascade delete
        // that does the same lookup, need not scan the whole table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_image_styles_categoryId` ON `image_styles` (`categoryId`)")
        // Video categories live in their own table, so image and video category ids are separate
        // key spaces and a video style cannot reference an image category.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `video_categories` (`categoryId` TEXT NOT NULL, `categoryName` TEXT, PRIMARY KEY(`categoryId`))")
        // Same shape as image_styles but with videoPrompt in place of imagePrompt and an extra
        // nullable INTEGER imageLimit; styleMode sits last here, which does not matter because
        // validation compares columns by name.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `video_styles` (`styleId` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `styleName` TEXT, `imageUrl` TEXT, `videoPrompt` TEXT, `stylePremium` TEXT, `styleEvent` TEXT, `styleTag` TEXT, `styleStatus` TEXT, `imageLimit` INTEGER, `styleMode` TEXT, PRIMARY KEY(`styleId`), FOREIGN KEY(`categoryId`) REFERENCES `video_categories`(`categoryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_video_styles_categoryId` ON `video_styles` (`categoryId`)")
        // Stands alone with no foreign key; its columns use snake_case names, unlike the camelCase
        // columns of the other tables, so queries against it must use these exact names.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `text_to_image_styles` (`style_id` TEXT NOT NULL, `style_name` TEXT, `style_event` TEXT, `image_url` TEXT, PRIMARY KEY(`style_id`))")
        // The only table with an INTEGER key; every other column is nullable text.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `thumbnail_banner` (`id` INTEGER NOT NULL, `defaultButton` TEXT, `image_to_image_thumbnailUrl` TEXT, `text_to_image_thumbnailUrl` TEXT, `image_to_video_thumbnailUrl` TEXT, PRIMARY KEY(`id`))")
        // room_master_table keeps the identity hash in a single row with id 42; INSERT OR REPLACE
        // keeps it at one row even if creation runs again.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '14d98c4712c2065aec17be102d507abf')")
      }

      // Drops the six entity tables and leaves room_master_table in place.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `image_categories`")
        connection.execSQL("DROP TABLE IF EXISTS `image_styles`")
        connection.execSQL("DROP TABLE IF EXISTS `video_categories`")
        connection.execSQL("DROP TABLE IF EXISTS `video_styles`")
        connection.execSQL("DROP TABLE IF EXISTS `text_to_image_styles`")
        connection.execSQL("DROP TABLE IF EXISTS `thumbnail_banner`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        // Starts invalidation tracking on this connection for the tables listed in
        // createInvalidationTracker, so observers learn of writes to them.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes any FTS content-sync triggers before a migration runs; this schema declares no
        // FTS tables, as the empty shadow-table map shows.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Checks the tables in creation order and returns on the first mismatch, so the message
      // names only one table even when several differ; the result is valid only when all six
      // match.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsImageCategories: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Column arguments are name, SQL type, not-null flag, primary-key position (0 means not
        // part of the key) and default value; categoryId is the first and only key column.
        _columnsImageCategories.put("categoryId", Column("categoryId", "TEXT", true, 1, null, 1))
        _columnsImageCategories.put("categoryName", Column("categoryName", "TEXT", false, 0, null, 1))
        val _foreignKeysImageCategories: MutableSet<ForeignKey> = mutableSetOf()
        val _indicesImageCategories: MutableSet<Index> = mutableSetOf()
        val _infoImageCategories: TableInfo = TableInfo("image_categories", _columnsImageCategories, _foreignKeysImageCategories, _indicesImageCategories)
        // Reads the live layout of the table from the open connection; equality covers columns,
        // foreign keys and indices, so a missing index fails validation just as a missing column
        // does.
        val _existingImageCategories: TableInfo = TableInfo.read(connection, "image_categories")
        if (!_infoImageCategories.equals(_existingImageCategories)) {
          // The message names the table and its entity class, then prints the expected and the
          // found TableInfo so the differing part can be spotted.
          return RoomOpenDelegate.ValidationResult(false, """
              |image_categories(com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity.ImageCategoryEntity).
              | Expected:
              |""".trimMargin() + _infoImageCategories + """
              |
              | Found:
              |""".trimMargin() + _existingImageCategories)
        }
        val _columnsImageStyles: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsImageStyles.put("styleId", Column("styleId", "TEXT", true, 1, null, 1))
        _columnsImageStyles.put("categoryId", Column("categoryId", "TEXT", true, 0, null, 1))
        _columnsImageStyles.put("styleName", Column("styleName", "TEXT", false, 0, null, 1))
        _columnsImageStyles.put("imageUrl", Column("imageUrl", "TEXT", false, 0, null, 1))
        _columnsImageStyles.put("imagePrompt", Column("imagePrompt", "TEXT", false, 0, null, 1))
        _columnsImageStyles.put("styleMode", Column("styleMode", "TEXT", false, 0, null, 1))
        _columnsImageStyles.put("stylePremium", Column("stylePremium", "TEXT", false, 0, null, 1))
        _columnsImageStyles.put("styleEvent", Column("styleEvent", "TEXT", false, 0, null, 1))
        _columnsImageStyles.put("styleTag", Column("styleTag", "TEXT", false, 0, null, 1))
        _columnsImageStyles.put("styleStatus", Column("styleStatus", "TEXT", false, 0, null, 1))
        val _foreignKeysImageStyles: MutableSet<ForeignKey> = mutableSetOf()
        // Arguments are the parent table, the ON DELETE and ON UPDATE actions, then the child and
        // parent columns, in that order; they mirror the CREATE statement for image_styles.
        _foreignKeysImageStyles.add(ForeignKey("image_categories", "CASCADE", "NO ACTION", listOf("categoryId"), listOf("categoryId")))
        val _indicesImageStyles: MutableSet<Index> = mutableSetOf()
        // false marks the index as non-unique, which allows many styles per category; ASC is the
        // order of its single column.
        _indicesImageStyles.add(Index("index_image_styles_categoryId", false, listOf("categoryId"), listOf("ASC")))
        val _infoImageStyles: TableInfo = TableInfo("image_styles", _columnsImageStyles, _foreignKeysImageStyles, _indicesImageStyles)
        val _existingImageStyles: TableInfo = TableInfo.read(connection, "image_styles")
        if (!_infoImageStyles.equals(_existingImageStyles)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |image_styles(com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity.ImageStyleEntity).
              | Expected:
              |""".trimMargin() + _infoImageStyles + """
              |
              | Found:
              |""".trimMargin() + _existingImageStyles)
        }
        val _columnsVideoCategories: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsVideoCategories.put("categoryId", Column("categoryId", "TEXT", true, 1, null, 1))
        _columnsVideoCategories.put("categoryName", Column("categoryName", "TEXT", false, 0, null, 1))
        val _foreignKeysVideoCategories: MutableSet<ForeignKey> = mutableSetOf()
        val _indicesVideoCategories: MutableSet<Index> = mutableSetOf()
        val _infoVideoCategories: TableInfo = TableInfo("video_categories", _columnsVideoCategories, _foreignKeysVideoCategories, _indicesVideoCategories)
        val _existingVideoCategories: TableInfo = TableInfo.read(connection, "video_categories")
        if (!_infoVideoCategories.equals(_existingVideoCategories)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |video_categories(com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity.VideoCategoryEntity).
              | Expected:
              |""".trimMargin() + _infoVideoCategories + """
              |
              | Found:
              |""".trimMargin() + _existingVideoCategories)
        }
        val _columnsVideoStyles: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsVideoStyles.put("styleId", Column("styleId", "TEXT", true, 1, null, 1))
        _columnsVideoStyles.put("categoryId", Column("categoryId", "TEXT", true, 0, null, 1))
        _columnsVideoStyles.put("styleName", Column("styleName", "TEXT", false, 0, null, 1))
        _columnsVideoStyles.put("imageUrl", Column("imageUrl", "TEXT", false, 0, null, 1))
        _columnsVideoStyles.put("videoPrompt", Column("videoPrompt", "TEXT", false, 0, null, 1))
        _columnsVideoStyles.put("stylePremium", Column("stylePremium", "TEXT", false, 0, null, 1))
        _columnsVideoStyles.put("styleEvent", Column("styleEvent", "TEXT", false, 0, null, 1))
        _columnsVideoStyles.put("styleTag", Column("styleTag", "TEXT", false, 0, null, 1))
        _columnsVideoStyles.put("styleStatus", Column("styleStatus", "TEXT", false, 0, null, 1))
        // Example: an install whose video_styles table lacks imageLimit reads back ten columns
        // instead of eleven, the maps differ, and validation fails at this table.
        _columnsVideoStyles.put("imageLimit", Column("imageLimit", "INTEGER", false, 0, null, 1))
        _columnsVideoStyles.put("styleMode", Column("styleMode", "TEXT", false, 0, null, 1))
        val _foreignKeysVideoStyles: MutableSet<ForeignKey> = mutableSetOf()
        _foreignKeysVideoStyles.add(ForeignKey("video_categories", "CASCADE", "NO ACTION", listOf("categoryId"), listOf("categoryId")))
        val _indicesVideoStyles: MutableSet<Index> = mutableSetOf()
        _indicesVideoStyles.add(Index("index_video_styles_categoryId", false, listOf("categoryId"), listOf("ASC")))
        val _infoVideoStyles: TableInfo = TableInfo("video_styles", _columnsVideoStyles, _foreignKeysVideoStyles, _indicesVideoStyles)
        val _existingVideoStyles: TableInfo = TableInfo.read(connection, "video_styles")
        if (!_infoVideoStyles.equals(_existingVideoStyles)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |video_styles(com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity.VideoStyleEntity).
              | Expected:
              |""".trimMargin() + _infoVideoStyles + """
              |
              | Found:
              |""".trimMargin() + _existingVideoStyles)
        }
        val _columnsTextToImageStyles: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Keys here are the snake_case column names, so a mismatch with the camelCase style of
        // other tables would surface as a validation failure.
        _columnsTextToImageStyles.put("style_id", Column("style_id", "TEXT", true, 1, null, 1))
        _columnsTextToImageStyles.put("style_name", Column("style_name", "TEXT", false, 0, null, 1))
        _columnsTextToImageStyles.put("style_event", Column("style_event", "TEXT", false, 0, null, 1))
        _columnsTextToImageStyles.put("image_url", Column("image_url", "TEXT", false, 0, null, 1))
        val _foreignKeysTextToImageStyles: MutableSet<ForeignKey> = mutableSetOf()
        val _indicesTextToImageStyles: MutableSet<Index> = mutableSetOf()
        val _infoTextToImageStyles: TableInfo = TableInfo("text_to_image_styles", _columnsTextToImageStyles, _foreignKeysTextToImageStyles, _indicesTextToImageStyles)
        val _existingTextToImageStyles: TableInfo = TableInfo.read(connection, "text_to_image_styles")
        if (!_infoTextToImageStyles.equals(_existingTextToImageStyles)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |text_to_image_styles(com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity.TextToImageStyleEntity).
              | Expected:
              |""".trimMargin() + _infoTextToImageStyles + """
              |
              | Found:
              |""".trimMargin() + _existingTextToImageStyles)
        }
        val _columnsThumbnailBanner: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The primary-key flag and the INTEGER type together describe the single id key of the
        // banner table.
        _columnsThumbnailBanner.put("id", Column("id", "INTEGER", true, 1, null, 1))
        _columnsThumbnailBanner.put("defaultButton", Column("defaultButton", "TEXT", false, 0, null, 1))
        _columnsThumbnailBanner.put("image_to_image_thumbnailUrl", Column("image_to_image_thumbnailUrl", "TEXT", false, 0, null, 1))
        _columnsThumbnailBanner.put("text_to_image_thumbnailUrl", Column("text_to_image_thumbnailUrl", "TEXT", false, 0, null, 1))
        _columnsThumbnailBanner.put("image_to_video_thumbnailUrl", Column("image_to_video_thumbnailUrl", "TEXT", false, 0, null, 1))
        val _foreignKeysThumbnailBanner: MutableSet<ForeignKey> = mutableSetOf()
        val _indicesThumbnailBanner: MutableSet<Index> = mutableSetOf()
        val _infoThumbnailBanner: TableInfo = TableInfo("thumbnail_banner", _columnsThumbnailBanner, _foreignKeysThumbnailBanner, _indicesThumbnailBanner)
        val _existingThumbnailBanner: TableInfo = TableInfo.read(connection, "thumbnail_banner")
        if (!_infoThumbnailBanner.equals(_existingThumbnailBanner)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |thumbnail_banner(com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity.ThumbnailBannerResponseEntity).
              | Expected:
              |""".trimMargin() + _infoThumbnailBanner + """
              |
              | Found:
              |""".trimMargin() + _existingThumbnailBanner)
        }
        // Reached only when all six tables matched their expected layout.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty: the schema has no FTS shadow tables and no views, so only the six named
    // tables are watched.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Only the tables named here can be observed; a table added to createAllTables must also be
    // added here.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "image_categories", "image_styles", "video_categories", "video_styles", "text_to_image_styles", "thumbnail_banner")
  }

  public override fun clearAllTables() {
    // The true flag tells Room the schema has foreign keys, matching the two style-to-category
    // references; the six names cover every entity table, and room_master_table is not cleared.
    performClear(true, "image_categories", "image_styles", "video_categories", "video_styles", "text_to_image_styles", "thumbnail_banner")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    // Maps each DAO interface to the type converter classes its implementation reports it needs,
    // so Room can check that those converters were supplied.
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(ImageToImageDao::class, ImageToImageDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ImageToVideoDao::class, ImageToVideoDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TextToImageStyleDao::class, TextToImageStyleDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ThumbnailBannerDao::class, ThumbnailBannerDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs exist, so no spec instances are required from the builder.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

  /**
   * Returns an empty list, so moving past version 1 relies on migrations passed to the builder
   * rather than on automatic ones.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

  /**
   * Returns the same lazily built instance on every call, as do the three getters below.
   */
  public override fun imageCategoryDao(): ImageToImageDao = _imageToImageDao.value

  public override fun videoCategoryDao(): ImageToVideoDao = _imageToVideoDao.value

  public override fun textToImageStyleDao(): TextToImageStyleDao = _textToImageStyleDao.value

  public override fun thumbnailBannerDao(): ThumbnailBannerDao = _thumbnailBannerDao.value
}
