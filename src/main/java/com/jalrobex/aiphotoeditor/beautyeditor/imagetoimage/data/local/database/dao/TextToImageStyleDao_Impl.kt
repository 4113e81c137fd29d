/*
 * Room implementation of TextToImageStyleDao, running each DAO call through helpers on a database
 * connection. Each write goes through performSuspending as a non-read-only call inside a
 * transaction and hands the connection to a private helper. getAll wraps its query in a Flow that
 * runs again whenever text_to_image_styles is invalidated. Every prepared statement is closed in a
 * finally block. One insert adapter, built in init, serves both insert methods.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity.TextToImageStyleEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

public class TextToImageStyleDao_Impl(__db: RoomDatabase) : TextToImageStyleDao {
    private val __db: RoomDatabase

    /**
     * Built once and reused, so every insert uses the same INSERT OR IGNORE text and binding
     * order.
     */
    private val __insertAdapterOfTextToImageStyleEntity: EntityInsertAdapter<TextToImageStyleEntity>

    init {
        this.__db = __db
        this.__insertAdapterOfTextToImageStyleEntity = object : EntityInsertAdapter<TextToImageStyleEntity>() {
            public override fun createQuery(): String {
                return "INSERT OR IGNORE INTO `text_to_image_styles` (`style_id`,`style_name`,`style_event`,`image_url`) VALUES (?,?,?,?)"
            }

            // Bind indices are 1-based and follow the column list in createQuery. style_id is
            // always bound, and the other three columns get SQL NULL when their field is null.
            public override fun bind(statement: SQLiteStatement, entity: TextToImageStyleEntity) {
                statement.bindText(1, entity.styleId)
                val styleName = entity.styleName
                if (styleName == null) statement.bindNull(2) else statement.bindText(
                    2, styleName
                )
                val styleEvent = entity.styleEvent
                if (styleEvent == null) statement.bindNull(3) else statement.bindText(
                    3, styleEvent
                )
                val imageUrl = entity.imageUrl
                if (imageUrl == null) statement.bindNull(4) else statement.bindText(
                    4, imageUrl
                )
            }
        }
    }

    /**
     * The arguments are read-only = false and in-transaction = true, so the whole list is written
     * atomically on a writer connection.
     */
    public override suspend fun insertAll(styles: List<TextToImageStyleEntity>) {
        return performSuspending(
            __db,
            false,
            true,
            { _tmp -> insertAllInTransaction(styles, _tmp) })
    }

    public override suspend fun insert(style: TextToImageStyleEntity) {
        return performSuspending(
            __db,
            false,
            true,
            { _tmp -> insertStyleInTransaction(style, _tmp) })
    }

    public override suspend fun clear() {
        return performSuspending(
            __db,
            false,
            true,
            { _tmp -> clearStyleTable(_tmp) })
    }

    /**
     * The table name array tells Room which invalidations make the query run again and a new list
     * be emitted.
     */
    public override fun getAll(): Flow<List<TextToImageStyleEntity>> {
        return createFlow(
            __db, false, arrayOf<String>("text_to_image_styles"), { _tmp ->
                queryAllStyles(_tmp)
            })
    }

    /**
     * A read-only call outside a transaction, suited to a single lookup.
     */
    public override suspend fun getById(id: Int): TextToImageStyleEntity? {
        return performSuspending(
            __db,
            true,
            false,
            { _tmp -> queryStyleById(id, _tmp) })
    }

    // Runs the interface's default clear-and-insert inside one transaction
    public override suspend fun refreshData(textToImageStyleEntities: List<TextToImageStyleEntity>) {
        // The default interface body runs inside this transaction, so its nested clear and
        // insertAll calls commit or roll back together.
        return performInTransactionSuspending(__db) {
            super@TextToImageStyleDao_Impl.refreshData(textToImageStyleEntities)
        }
    }

    private fun insertAllInTransaction(styles: List<TextToImageStyleEntity>, connection: SQLiteConnection) {
        // The adapter steps the prepared insert once per entity in the list.
        __insertAdapterOfTextToImageStyleEntity.insert(connection, styles)
    }

    private fun insertStyleInTransaction(style: TextToImageStyleEntity, connection: SQLiteConnection) {
        __insertAdapterOfTextToImageStyleEntity.insert(connection, style)
    }

    /**
     * step runs the DELETE once. The finally block closes the statement even if step throws.
     */
    private fun clearStyleTable(connection: SQLiteConnection) {
        val statement = connection.prepare("DELETE FROM text_to_image_styles")
        try {
            statement.step()
        } finally {
            statement.close()
        }
    }

    /**
     * Column positions are looked up by name, so the order of the table's columns does not matter,
     * but a missing column throws.
     */
    private fun queryAllStyles(connection: SQLiteConnection): List<TextToImageStyleEntity> {
        val statement = connection.prepare("SELECT * FROM text_to_image_styles ORDER BY style_id DESC")
        try {
            val styleIdIndex = getColumnIndexOrThrow(statement, "style_id")
            val styleNameIndex = getColumnIndexOrThrow(statement, "style_name")
            val styleEventIndex = getColumnIndexOrThrow(statement, "style_event")
            val imageUrlIndex = getColumnIndexOrThrow(statement, "image_url")
            val result = ArrayList<TextToImageStyleEntity>()
            while (statement.step()) {
                // style_id is read without a null check because the entity takes it as a non-null
                // value. The other three columns map NULL to null.
                val styleId = statement.getText(styleIdIndex)
                val styleName = if (statement.isNull(styleNameIndex)) null else statement.getText(styleNameIndex)
                val styleEvent = if (statement.isNull(styleEventIndex)) null else statement.getText(styleEventIndex)
                val imageUrl = if (statement.isNull(imageUrlIndex)) null else statement.getText(imageUrlIndex)
                result.add(TextToImageStyleEntity(styleId, styleName, styleEvent, imageUrl))
            }
            return result
        } finally {
            statement.close()
        }
    }

    private fun queryStyleById(id: Int, connection: SQLiteConnection): TextToImageStyleEntity? {
        val statement = connection.prepare("SELECT * FROM text_to_image_styles WHERE style_id = ? LIMIT 1")
        try {
            statement.bindLong(1, id.toLong())
            val styleIdIndex = getColumnIndexOrThrow(statement, "style_id")
            val styleNameIndex = getColumnIndexOrThrow(statement, "style_name")
            val styleEventIndex = getColumnIndexOrThrow(statement, "style_event")
            val imageUrlIndex = getColumnIndexOrThrow(statement, "image_url")
            val result: TextToImageStyleEntity?
            if (statement.step()) {
                val styleId = statement.getText(styleIdIndex)
                val styleName = if (statement.isNull(styleNameIndex)) null else statement.getText(styleNameIndex)
                val styleEvent = if (statement.isNull(styleEventIndex)) null else statement.getText(styleEventIndex)
                val imageUrl = if (statement.isNull(imageUrlIndex)) null else statement.getText(imageUrlIndex)
                result = TextToImageStyleEntity(styleId, styleName, styleEvent, imageUrl)
            } else {
                result = null
            }
            return result
        } finally {
            statement.close()
        }
    }

    public companion object {
        /**
         * The list is empty because every column is read and bound as plain text.
         */
        public fun getRequiredConverters(): List<KClass<*>> {
            return emptyList()
        }
    }
}
