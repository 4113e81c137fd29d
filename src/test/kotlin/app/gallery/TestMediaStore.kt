/*
 * Answers the "media" authority from an in-memory SQLite table, so code that reads MediaStore
 * image rows under Robolectric gets real cursors. install registers the provider, writes a 64x64
 * PNG for each requested (bucket, name) pair into a folder named after the bucket, and inserts a
 * row for it. Each row's bucket_id is the hashCode of the bucket name, and its date columns grow
 * with the pair's index. The String-based query refuses LIMIT in the sort order, so paging works
 * only through the Bundle query's QUERY_ARG_LIMIT and QUERY_ARG_OFFSET.
 */
package app.gallery

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.provider.MediaStore.Images.Media
import java.io.File
import org.robolectric.Robolectric

/**
 * Robolectric has no MediaStore: this provider answers the "media" authority from an in-memory
 * table of image rows, so the app's paging sources see the photos a test adds.
 */
class TestMediaStore : ContentProvider() {
    /**
     * Created in onCreate, which setupContentProvider runs before install inserts anything; the
     * table lives in memory only, for as long as this provider instance.
     */
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE images (_id INTEGER PRIMARY KEY, _display_name TEXT, date_added INTEGER, " +
                "datetaken INTEGER, bucket_id INTEGER, bucket_display_name TEXT, _data TEXT)"
        )
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        // as the media store has since Android 11: a page is asked for in query arguments only
        require(sort?.contains("LIMIT") != true) { "Invalid token LIMIT" }
        // A trailing numeric segment, as in the uris that insert returns, selects that single row
        // by _id; any other uri runs the caller's selection, args and sort.
        val id = uri.lastPathSegment?.toLongOrNull()
        return if (id != null) db.query("images", projection, "_id=?", arrayOf(id.toString()), null, null, null)
        else db.query("images", projection, selection, args, null, null, sort)
    }

    override fun query(uri: Uri, projection: Array<String>?, queryArgs: Bundle?, cancellationSignal: CancellationSignal?): Cursor? {
        val args = queryArgs ?: Bundle.EMPTY
        // With no limit, or a negative one, the call is handed to ContentProvider's own Bundle
        // overload instead of the paged SQL below.
        val limit = args.getInt(ContentResolver.QUERY_ARG_LIMIT, -1).takeIf { it >= 0 }
            ?: return super.query(uri, projection, queryArgs, cancellationSignal)
        // The limit clause is "offset,limit", and the offset defaults to 0 when absent: offset 3
        // with limit 4 gives "3,4", which is rows four to seven of the sorted result.
        return db.query(
            "images", projection, args.getString(ContentResolver.QUERY_ARG_SQL_SELECTION),
            args.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS), null, null,
            args.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER), "${args.getInt(ContentResolver.QUERY_ARG_OFFSET)},$limit"
        )
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri =
        Uri.withAppendedPath(uri, db.insert("images", null, values).toString())

    override fun getType(uri: Uri): String = "image/png"
    /**
     * Deletes and updates leave the table unchanged and report zero rows.
     */
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        /** Registers the provider and adds one real PNG per (bucket, name) pair; returns their paths. */
        fun install(dir: File, vararg photos: Pair<String, String>): List<String> {
            val provider = Robolectric.setupContentProvider(TestMediaStore::class.java, "media")
            // The index i sets both date columns to 1000 + i, so later pairs are newer; for
            // example, the third pair gets 1002.
            return photos.mapIndexed { i, (bucket, name) ->
                val file = File(File(dir, bucket).apply { mkdirs() }, name)
                file.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
                provider.insert(Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                    put("_display_name", name); put("date_added", 1000L + i); put("datetaken", 1000L + i)
                    put("bucket_id", bucket.hashCode().toLong()); put("bucket_display_name", bucket); put("_data", file.absolutePath)
                })
                file.absolutePath
            }
        }
    }
}
