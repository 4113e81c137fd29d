/*
 * Renders a one-dimensional barcode and also hosts a set of unrelated static helpers. encode asks
 * the subclass for a module pattern through encodePattern, adds a margin, scales the pattern into
 * a matrix at least 200 columns wide, and paints each set module as a full-height bar. fillRuns
 * expands alternating run lengths into such a boolean pattern. The view alpha methods share the
 * companion flag transitionAlphaSupported, which stays false for the whole process once transition
 * alpha throws NoSuchMethodError. The other companion functions cover Json serializer checks,
 * dynamic proxies, preparing files and directories, Room execution contexts, font weight
 * adjustment, and mapping a generation percentage to progress text.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.barcode

import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import androidx.compose.foundation.text.input.internal.w_2
import androidx.room.RoomDatabase
import androidx.room.f1
import androidx.room.p1_2
import app.database.flow.RoomConnectionBlock
import app.database.flow.RoomExecuteBlock
import app.database.flow.RoomTransactionBlock
import app.database.flow.RoomTransactionConnectionBlock
import app.database.flow.RoomTransactionRunner
import app.db.Transaction
import app.generation.screen.ProgressContent
import barcode.HintKey
import barcode.Writer
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R
import coroutine.CoroutineHelper
import enums.EntryList
import json.JsonDecoder
import json.JsonEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import matrix.BitMatrixResult
import sqldriver.SqlConnection
import java.io.File
import java.io.IOException
import java.lang.reflect.Field
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.util.EnumMap
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.math.max

abstract class OneDimensionalWriter : Writer {
    override fun encode(contents: String, format: Int, hints: EnumMap<HintKey, *>): BitMatrixResult? {
        if (contents.isEmpty()) {
            androidx.media3.exoplayer.source.chunk.a.i("Found empty contents")
            return null
        } else {
            var sidesMargin: Int = getDefaultMargin()
            if (hints.containsKey(HintKey.MARGIN)) {
                // The hint value is turned into a string and then parsed, so a null or non-numeric
                // value throws NumberFormatException.
                sidesMargin = Integer.parseInt(hints[HintKey.MARGIN].toString())
            }
            val code = this.encodePattern(contents)
            val inputWidth = code.size
            val fullWidth = inputWidth + sidesMargin
            val outputWidth = max(200, fullWidth)
            val outputHeight = max(1, 200)
            // Integer division gives the whole number of columns per module. For 40 modules and a
            // margin of 10, fullWidth is 50, outputWidth is 200, multiple is 4, and left is (200 -
            // 160) / 2 = 20. For 95 modules, fullWidth is 105, multiple is 1, and left is 52.
            val multiple = outputWidth / fullWidth
            var left = (outputWidth - inputWidth * multiple) / 2

            val output = BitMatrixResult(outputWidth, outputHeight)

            var i = 0
            // left moves forward by one module width on every step, including unset modules, so
            // each bar lands in its own column slot.
            while (i < inputWidth) {
                if (code[i]) {
                    output.setRegion(left, 0, multiple, outputHeight)
                }

                ++i
                left += multiple
            }

            return output
        }
    }

    /**
     * Returns one boolean per module, where true is a bar; encode uses the array size as the
     * barcode width.
     */
    abstract fun encodePattern(contents: String?): BooleanArray

    open fun getDefaultMargin(): Int {
        return 10
    }

    abstract fun getDefaultWidth(): Int

    // Falls back to the plain alpha once transition alpha turns out to be unavailable
    fun setViewAlpha(view: View, alpha: Float) {
        // Because the flag lives in the companion object, one failure turns transition alpha off
        // for every instance, not just this one.
        if (transitionAlphaSupported) {
            try {
                view.setTransitionAlpha(alpha)
                return
            } catch (e: NoSuchMethodError) {
                transitionAlphaSupported = false
            }
        }

        view.setAlpha(alpha)
    }

    fun getViewAlpha(view: View): Float {
        // This uses the same shared fallback as setViewAlpha, so a getter failure also changes how
        // later setter calls behave.
        if (transitionAlphaSupported) {
            try {
                return view.getTransitionAlpha()
            } catch (e: NoSuchMethodError) {
                transitionAlphaSupported = false
            }
        }

        return view.getAlpha()
    }

    abstract fun applyMargin(view: View?, margin: ViewGroup.MarginLayoutParams?): Int

    abstract fun animateView(duration: Int, toView: View?): ViewPropertyAnimator?

    companion object {
        @JvmField
        var transitionAlphaSupported = true

        @JvmField
        var reflectedField: Field? = null

        @JvmField
        var initialized = false

        /**
         * Writes the runs as alternating values starting at [offset] and returns the total length written.
         */
        @JvmStatic
        fun fillRuns(
            output: BooleanArray,
            offset: Int,
            runs: IntArray,
            startVal: Boolean
        ): Int {
            // Each run flips the value afterwards, even a run of length zero. With offset 5, runs
            // [2, 1, 3] and startVal true, indices 5 and 6 become true, 7 becomes false, and 8 to
            // 10 become true; the call returns 6.
            var `val` = startVal
            var x = offset
            var len = 0
            val runArray = runs
            val runCount = runs.size
            var runIndex = 0

            while (runIndex < runCount) {
                val r = runArray[runIndex]

                // output must hold at least offset plus the sum of all runs, or the write throws
                // ArrayIndexOutOfBoundsException.
                for (step in 0 until r) {
                    output[x++] = `val`
                }

                len += r
                `val` = !`val`
                ++runIndex
            }

            return len
        }

        @JvmStatic
        fun asJsonDecoder(decoder: Decoder): JsonDecoder? {
            // A safe cast returns the same decoder when it already is a JsonDecoder. Otherwise the
            // call below runs with the decoder's class and the message, and null is returned.
            val jsonDecoder = decoder as? JsonDecoder
            if (jsonDecoder != null) {
                return jsonDecoder
            }
            com.skydoves.cloudy.internals.render.a.t(
                decoder::class,
                "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got "
            )
            return null
        }

        @JvmStatic
        fun asJsonEncoder(encoder: Encoder): JsonEncoder? {
            // This mirrors asJsonDecoder for encoders: the same instance is returned on a match,
            // and null is returned otherwise.
            val jsonEncoder = encoder as? JsonEncoder
            if (jsonEncoder != null) {
                return jsonEncoder
            }
            com.skydoves.cloudy.internals.render.a.t(
                encoder::class,
                "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got "
            )
            return null
        }

        @JvmStatic
        fun createProxy(type: Class<*>, handler: InvocationHandler?): Any? {
            if (handler == null) {
                return null
            }
            // Proxy.newProxyInstance only accepts interfaces, so type must be an interface visible
            // to this class's loader. The cast then returns the proxy as that interface.
            return type.cast(
                Proxy.newProxyInstance(OneDimensionalWriter::class.java.classLoader, arrayOf(type), handler)
            )
        }

        @JvmStatic
        @Throws(IOException::class)
        fun createParentDirectories(file: File) {
            // canonicalFile resolves relative paths and links first and can throw IOException. A
            // path with no parent, such as a root, leaves nothing to create.
            val parentFile = file.canonicalFile.parentFile
            if (parentFile != null) {
                parentFile.mkdirs()
                // This checks isDirectory instead of the result of mkdirs, because mkdirs returns
                // false when the directory already exists.
                if (!parentFile.isDirectory) {
                    androidx.media3.exoplayer.source.chunk.a.q(file, "Unable to create parent directories of ")
                    return
                }
            }
        }

        @JvmStatic
        fun dropFtsSyncTriggers(connection: SqlConnection) {
            // All trigger names are gathered, and the statement is closed by use, before any DROP
            // runs. That way no statement changes the schema while the SELECT is still open.
            val triggerNames = buildList<String> {
                connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { statement ->
                    while (statement.step()) {
                        add(statement.getText(0))
                    }
                }
            }
            for (triggerName in triggerNames) {
                // Only triggers with this prefix are dropped; all other triggers are left in
                // place.
                if (triggerName.startsWith("room_fts_content_sync_")) {
                    com.facebook.appevents.j_2.N("DROP TRIGGER IF EXISTS " + triggerName, connection)
                }
            }
        }

        @JvmStatic
        fun enumEntriesOf(entries: Array<Enum<*>>): EntryList {
            return EntryList(entries)
        }

        @JvmStatic
        suspend fun getCoroutineContext(database: RoomDatabase, inTransaction: Boolean): CoroutineContext {
            // Reads the element keyed by f1.b from the caller's own coroutine context; when it is
            // absent, transactionDispatcher is null.
            val transactionElement = coroutineContext[f1.b]
            val transactionDispatcher: CoroutineContext? = transactionElement?.a
            // In compatibility mode, an existing transaction element is joined to the query
            // context. Without one, inTransaction picks the transaction context over the query
            // context.
            if (database.inCompatibilityMode()) {
                if (transactionDispatcher != null) {
                    return database.getQueryContext().plus(transactionDispatcher)
                }
                if (inTransaction) {
                    return database.getTransactionContext()
                }
                return database.getQueryContext()
            }
            // Outside compatibility mode, inTransaction is not looked at, and the query context
            // only gains the element when one exists.
            return database.getQueryContext().plus(transactionDispatcher ?: EmptyCoroutineContext)
        }

        @JvmStatic
        fun progressForPercent(percent: Float): ProgressContent {
            // The bands are half-open. For example, 29.9 gives masking layout with 80, and 30
            // gives background cleanup with 60.
            if (percent >= 0.0f && percent < 10.0f) {
                return ProgressContent(
                    R.string.generation_title_masking_layout,
                    R.string.generation_subtitle_masking_layout,
                    100
                )
            }
            if (percent >= 10.0f && percent < 30.0f) {
                return ProgressContent(
                    R.string.generation_title_masking_layout,
                    R.string.generation_subtitle_masking_layout,
                    80
                )
            }
            if (percent >= 30.0f && percent < 50.0f) {
                return ProgressContent(
                    R.string.generation_title_background_cleanup,
                    R.string.generation_subtitle_background_cleanup,
                    60
                )
            }
            if (percent >= 50.0f && percent < 70.0f) {
                return ProgressContent(
                    R.string.generation_title_denoise_texture,
                    R.string.generation_subtitle_denoise_texture,
                    40
                )
            }
            if (percent >= 70.0f && percent < 90.0f) {
                return ProgressContent(
                    R.string.generation_title_lighting_color,
                    R.string.generation_subtitle_lighting_color,
                    20
                )
            }
            // Values of 90 and above, negative values and NaN all fail every comparison above, so
            // they land here.
            return ProgressContent(
                R.string.generation_title_final_polish,
                R.string.generation_subtitle_final_polish,
                5
            )
        }

        @JvmStatic
        fun adjustFontWeight(configuration: Configuration, typeface: Typeface?): Typeface? {
            // Int.MAX_VALUE is the platform's undefined adjustment, and 0 means no change. In
            // either case, or below API 31 or with a null typeface, null is returned and the
            // caller keeps its own typeface.
            if (Build.VERSION.SDK_INT >= 31 && configuration.fontWeightAdjustment != Int.MAX_VALUE &&
                configuration.fontWeightAdjustment != 0 && typeface != null
            ) {
                val weight = typeface.weight
                return Typeface.create(
                    typeface,
                    com.bumptech.glide.c_2.e(configuration.fontWeightAdjustment + weight, 1, 1000),
                    typeface.isItalic
                )
            }
            return null
        }

        @JvmStatic
        fun performBlocking(
            database: RoomDatabase,
            isReadOnly: Boolean,
            inTransaction: Boolean,
            block: (SqlConnection) -> Any?
        ): Any? {
            // Both assertions run before anything else, so a call from the wrong thread or from
            // inside a suspending transaction fails before the runner is built.
            database.assertNotMainThread()
            database.assertNotSuspendingTransaction()
            // Uses the suspending transaction context stored for this thread when there is one,
            // and an empty context otherwise.
            val context: CoroutineContext? = database.getSuspendingTransactionContext().get()
            val blockingContext = context ?: EmptyCoroutineContext
            return com.bumptech.glide.d.o(
                RoomTransactionRunner(blockingContext, database, inTransaction, isReadOnly, block, null)
            )
        }

        @JvmStatic
        suspend fun performInTransactionSuspending(database: RoomDatabase, block: suspend () -> Any?): Any? {
            if (database.inCompatibilityMode()) {
                // In compatibility mode, the block is handed to Transaction.withTransaction
                // together with the database.
                return Transaction.withTransaction(database, RoomTransactionBlock(database, block, null, 0))
            }
            if (database.inCompatibilityMode() && database.isOpenInternal && database.inTransaction()) {
                return database.useConnection(false, RoomConnectionBlock(database, null, block, 1))
            }
            // Otherwise the block runs in the context from getCoroutineContext with inTransaction
            // set to true.
            val context = getCoroutineContext(database, true)
            return CoroutineHelper.withContext(context, p1_2(database, block, null))
        }

        @JvmStatic
        suspend fun performSuspending(
            database: RoomDatabase,
            isReadOnly: Boolean,
            inTransaction: Boolean,
            block: (SqlConnection) -> Any?
        ): Any? {
            // Inside an open compatibility-mode transaction, the block runs on a connection from
            // useConnection instead of switching coroutine context.
            if (database.inCompatibilityMode() && database.isOpenInternal && database.inTransaction()) {
                return database.useConnection(
                    isReadOnly,
                    RoomTransactionConnectionBlock(inTransaction, isReadOnly, database, null, block, 1)
                )
            }
            val context = getCoroutineContext(database, inTransaction)
            return CoroutineHelper.withContext(
                context,
                RoomExecuteBlock(null, database, isReadOnly, inTransaction, block)
            )
        }

        @JvmStatic
        fun getTempFile(directoryPath: String, name: String): File {
            val directory = File(directoryPath)
            // A plain file sitting at the directory path is deleted first, so that mkdirs can
            // create a directory in its place.
            if (directory.isFile) {
                directory.delete()
            }
            if (!directory.exists()) {
                directory.mkdirs()
            }
            // The child name is built from name and the ".temp" suffix, inside the prepared
            // directory.
            return File(directory, w_2.n(name, ".temp"))
        }

        @JvmStatic
        fun getFile(directoryPath: String, name: String): File {
            val directory = File(directoryPath)
            // This has the same directory preparation as getTempFile, but the name is used exactly
            // as given.
            if (directory.isFile) {
                directory.delete()
            }
            if (!directory.exists()) {
                directory.mkdirs()
            }
            return File(directory, name)
        }
    }
}
