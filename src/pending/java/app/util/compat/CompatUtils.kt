/*
 * Groups standalone helpers: precondition checks that throw or pass failures to outside calls,
 * attribute readers that try a resolved resource id before falling back to the TypedArray, font
 * helpers for temp files, copying and memory mapping, and card and elevation updates for views.
 * Most methods are stateless and read only their arguments. The card and elevation helpers instead
 * change the drawable, padding or render state they are given. The ad-services method picks a
 * branch from the SDK level and an extension version, and the credentials method copies three
 * settings into private shared preferences.
 */
package app.util.compat

import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Process
import android.os.StrictMode
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.cardview.widget.CardView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import adservices.AdServicesVersionA
import adservices.AdServicesVersionB
import adsession.AdSession
import attrs.TypedArrayWrapper
import card.CardDimens
import card.RoundRectDrawable
import content.ContextResources
import delegate.CardHolder
import elevation.ElevationConfig
import hash.HashCodes
import app.measurement.MeasurementManagerFactory
import render.DefaultRenderer
import render.EmptyRenderer
import render.RenderHost
import render.RenderState
import res.ResourceLoader
import supply.PlainWrapper
import supply.SerializableWrapper
import supply.Wrapper
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel

object CompatUtils {
    /**
     * Only a null receiver reaches the failure call. Because T is unbounded, this works on any
     * nullable type, and a non-null value returns without effect.
     */
    @JvmStatic
    fun <T> T.checkNotNull(message: String) {
        if (this == null) {
            androidx.media3.exoplayer.source.chunk.a.i(message)
        }
    }

     /**
      * TextUtils.isEmpty treats null and "" alike, so both reach the failure call, while a string
      * of spaces such as " " passes.
      */
     @JvmStatic
     fun String?.checkNotEmpty(message: String) {
        if (TextUtils.isEmpty(this)) {
            androidx.media3.exoplayer.source.chunk.a.i(message)
        }
    }

     /**
      * An unstarted session goes to the failure call and skips the finished check. A started
      * session goes on to checkSessionNotFinished, so a started but finished session still fails.
      */
     @JvmStatic
     fun AdSession.checkSessionStarted() {
        if (!this.started) {
            com.skydoves.cloudy.internals.render.a.i("AdSession is not started")
        } else {
            checkSessionNotFinished()
        }
    }

     @JvmStatic
     fun AdSession.checkSessionNotFinished() {
        if (this.finished) {
            com.skydoves.cloudy.internals.render.a.i("AdSession is finished")
        }
    }

     /**
      * require throws IllegalArgumentException, e.g. name "count" with value -1 gives "count (-1)
      * must be >= 0"; zero passes.
      */
     @JvmStatic
     fun checkNonNegative(name: String, value: Long) {
        require(value >= 0) { "$name ($value) must be >= 0" }
    }

       /**
        * A false receiver means the result could not be represented without rounding, so an
        * ArithmeticException is thrown instead of returning a rounded value.
        */
       @JvmStatic
       fun Boolean.checkRounding() {
        if (!this) {
            throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
        }
    }

      /**
       * Opening with append set to false truncates any existing file. The input stream is left
       * open, so closing it is up to the caller. Returns false and logs on any IOException, which
       * can leave a partly written file behind.
       */
      @JvmStatic
      fun copyStreamToFile(inputStream: InputStream, file: File): Boolean {
        // StrictMode is relaxed for disk writes on this thread only, and the finally block
        // restores the previous policy on both success and failure.
        val threadPolicy = StrictMode.allowThreadDiskWrites()
        var outputStream: FileOutputStream? = null
        try {
            outputStream = FileOutputStream(file, false)
            val buffer = ByteArray(1024)
            var byteCount: Int
            // read can fill fewer than 1024 bytes, so only byteCount bytes are written each pass.
            // The loop ends when read returns -1 at end of stream.
            while (inputStream.read(buffer).also { byteCount = it } != -1) {
                outputStream.write(buffer, 0, byteCount)
            }
            return true
        } catch (e: IOException) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: ${e.message}")
            return false
        } finally {
            // Errors while closing are swallowed, so a copy that already returned true stays true.
            outputStream?.let {
                try {
                    it.close()
                } catch (_: IOException) {
                }
            }
            StrictMode.setThreadPolicy(threadPolicy)
        }
    }

     /**
      * Only type 1 yields DefaultRenderer. Type 0 and any other value, e.g. -1 or 7, fall back to
      * EmptyRenderer.
      */
     @JvmStatic
     fun createSourceForType(type: Int): HashCodes {
        return when (type) {
            0 -> EmptyRenderer()
            1 -> DefaultRenderer()
            else -> EmptyRenderer()
        }
    }

       /**
        * Branches are tested in order. The first three read AdServicesVersionA only on SDK 33 and
        * above, so below 33 they see 0 and fail. The last two read AdServicesVersionB only on SDK
        * 31 or 32. For example, SDK 33 with version 7 takes the second branch, and SDK 32 with
        * version 10 builds the factory with 2. SDK 33 with version 3 matches nothing, because the
        * version B checks see 0 there.
        */
       @JvmStatic
       fun reportAdServicesUnavailable(context: Context) {
        when {
            Build.VERSION.SDK_INT.run { if (this >= 33) AdServicesVersionA.version() else 0 } >= 11 -> {
                // getSystemService returns null for an unavailable service, and the !! then throws
                // NullPointerException.
                context.getSystemService(ResourceLoader::class.java)!!
                okio.b.n()
            }
            Build.VERSION.SDK_INT.run { if (this >= 33) AdServicesVersionA.version() else 0 } >= 5 -> {
                context.getSystemService(ResourceLoader::class.java)!!
                okio.b.n()
            }
            Build.VERSION.SDK_INT.run { if (this >= 33) AdServicesVersionA.version() else 0 } == 4  -> {
                context.getSystemService(ResourceLoader::class.java)!!
                okio.b.n()
            }
            Build.VERSION.SDK_INT.run { if (this == 31 || this == 32) AdServicesVersionB.version() else 0 } >= 11 -> {
                val factory = MeasurementManagerFactory(context, 1)
                try {
                    factory.invoke(context)
                    throw NullPointerException()
                } catch (e: NoClassDefFoundError) {
                    Log.d(
                        "TopicsManager",
                        "Unable to find adservices code, check manifest for uses-library tag, versionS=" +
                            Build.VERSION.SDK_INT.run { if (this == 31 || this == 32) AdServicesVersionB.version() else 0 }
                    )
                }
            }
            Build.VERSION.SDK_INT.run { if (this == 31 || this == 32) AdServicesVersionB.version() else 0 } >= 9 -> {
                val factory = MeasurementManagerFactory(context, 2)
                try {
                    factory.invoke(context)
                    throw NullPointerException()
                } catch (e: NoClassDefFoundError) {
                    Log.d(
                        "TopicsManager",
                        "Unable to find adservices code, check manifest for uses-library tag, versionS=" +
                            Build.VERSION.SDK_INT.run { if (this == 31 || this == 32) AdServicesVersionB.version() else 0 }
                    )
                }
            }
            else -> {
            }
        }
    }

     /**
      * A non-zero resource id is resolved through ContextResources first. If there is no value,
      * the id is 0, or that lookup returns null, the TypedArray's own getColorStateList decides
      * the result.
      */
     @JvmStatic
     fun getColorStateList(context: Context, a: TypedArray, index: Int): ColorStateList? {
        if (a.hasValue(index)) {
            val resourceId = a.getResourceId(index, 0)
            if (resourceId != 0) {
                val colorStateList = ContextResources.getColorStateList(context, resourceId)
                if (colorStateList != null) {
                    return colorStateList
                }
            }
        }
        return a.getColorStateList(index)
    }

     /**
      * The id is read from the wrapped TypedArray, and the cast throws ClassCastException if it
      * holds anything else. The fallback goes through the wrapper's own getColorStateList.
      */
     @JvmStatic
     fun getColorStateListFromWrapper(context: Context, a: TypedArrayWrapper, index: Int): ColorStateList? {
        val typedArray = a.typedArray as TypedArray
        if (typedArray.hasValue(index)) {
            val resourceId = typedArray.getResourceId(index, 0)
            if (resourceId != 0) {
                val colorStateList = ContextResources.getColorStateList(context, resourceId)
                if (colorStateList != null) {
                    return colorStateList
                }
            }
        }
        return a.getColorStateList(index)
    }

     @JvmStatic
     fun getDimensionPixelSize(context: Context, a: TypedArray, index: Int, defaultValue: Int): Int {
        val value = TypedValue()
        // A theme attribute reference cannot be turned into a dimension directly. Its attribute id
        // in value.data is therefore resolved against the context theme, and the temporary array
        // is recycled right away.
        if (a.getValue(index, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
            val attr = intArrayOf(value.data)
            val subTypedArray = context.theme.obtainStyledAttributes(attr)
            val dimensionPixelSize = subTypedArray.getDimensionPixelSize(0, defaultValue)
            subTypedArray.recycle()
            return dimensionPixelSize
        }
        // Plain dimension values, and indexes with no value, take the direct path, which returns
        // defaultValue when nothing is set.
        return a.getDimensionPixelSize(index, defaultValue)
    }

     @JvmStatic
     fun getDrawable(context: Context, a: TypedArray, index: Int): Drawable? {
        // Same order as getColorStateList: resolve the resource id through ResourceLoader, then
        // fall back to the TypedArray's drawable.
        if (a.hasValue(index)) {
            val resourceId = a.getResourceId(index, 0)
            if (resourceId != 0) {
                val drawable = ResourceLoader.getDrawable(context, resourceId)
                if (drawable != null) {
                    return drawable
                }
            }
        }
        return a.getDrawable(index)
    }

     @JvmStatic
     fun Context.createTempFontFile(): File? {
        // Names follow the pattern ".font<pid>-<tid>-<n>", e.g. ".font1234-5678-0". createNewFile
        // is atomic and returns false for an existing file, so callers get distinct files. IO
        // errors skip to the next n, and after 100 failed tries, or with no cache dir, the result
        // is null.
        val cacheDirectory = cacheDir ?: return null
        val prefix = ".font${Process.myPid()}-${Process.myTid()}-"
        repeat(100) {
            val tempFile = File(cacheDirectory, "$prefix$it")
            try {
                if (tempFile.createNewFile()) {
                    return tempFile
                }
            } catch (_: IOException) {
            }
        }
        return null
    }

    /**
     * Returns whether the configured font scale is at least 1.3.
     */
     @JvmStatic
     fun isLargeFontScale(context: Context): Boolean {
        val fontScale = context.resources.configuration.fontScale
        // The bound is inclusive, so a scale of exactly 1.3 counts as large and 1.15 does not.
        return fontScale >= 1.3f
    }


     /**
      * Instances that are already wrapped are returned unchanged, so a value is never wrapped
      * twice. Anything else gets a SerializableWrapper only if it is Serializable, and a
      * PlainWrapper otherwise.
      */
     @JvmStatic
     fun Wrapper.ensureSerializable(): Wrapper = when (this) {
        is PlainWrapper -> this
        is SerializableWrapper -> this
        is Serializable -> SerializableWrapper(this)
        else -> PlainWrapper(this)
    }



     @JvmStatic
     fun Context.mapFontFile(uri: Uri): MappedByteBuffer? {
        return try {
            // The whole file, from offset 0 to its current size, is mapped read-only. Closing the
            // descriptor and stream through use does not invalidate a FileChannel mapping. A null
            // descriptor or an IOException gives null.
            contentResolver.openFileDescriptor(uri, "r", null)?.use {
                FileInputStream(it.fileDescriptor).use { fileInputStream ->
                    val fileChannel = fileInputStream.channel
                    val startOffset = 0L
                    val declaredLength = fileChannel.size()
                    fileChannel.map(FileChannel.MapMode.READ_ONLY, startOffset, declaredLength)
                }
            }
        } catch (e: IOException) {
            null
        }
    }
    @JvmField
    var enabled = false
    /**
     * remember inside composed keeps one interaction source per modified element across
     * recompositions. onClick is noinline because the clickable modifier stores it.
     */
    @JvmStatic
    @Composable
     inline fun Modifier.rawClickable(
        noinline onClick: () -> Unit,
    ): Modifier {
        // Click handling without a ripple indication.
        return composed(factory = {
            Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick,
            )
        })
    }




     /**
      * Assumes background is a RoundRectDrawable and view is a CardView, since both casts throw
      * otherwise. The drawable is updated and invalidated only when the radius or either flag
      * changed, so repeated calls with the same values avoid a redraw.
      */
     @JvmStatic
     fun CardHolder.updateCardPadding(radius: Float) {
        val roundRectDrawable = background as RoundRectDrawable
        val cardView = view as CardView
        val useCompatPadding = cardView.getUseCompatPadding()
        val allowOverlap = cardView.getPreventCornerOverlap()
        if (radius != roundRectDrawable.radius || roundRectDrawable.compatPadding != useCompatPadding || roundRectDrawable.preventCornerOverlap != allowOverlap) {
            roundRectDrawable.radius = radius
            roundRectDrawable.compatPadding = useCompatPadding
            roundRectDrawable.preventCornerOverlap = allowOverlap
            roundRectDrawable.updateBounds(null)
            roundRectDrawable.invalidateSelf()
        }
        // Without compat padding the card gets no inset at all.
        if (!cardView.getUseCompatPadding()) {
            setPadding(0, 0, 0, 0)
            return
        }
        val roundRectDrawable2 = background as RoundRectDrawable
        val currentRadius = roundRectDrawable2.radius
        val maxRadius = roundRectDrawable2.maxRadius
        // The horizontal inset is the radius, plus (1 - cornerFactor) * maxRadius when corner
        // overlap is prevented. The vertical inset uses 1.5 times the radius. With overlap off and
        // radius 5, horizontal is 5 and vertical is ceil(7.5) = 8.
        val horizontal = if (cardView.getPreventCornerOverlap()) {
            ((1.0 - CardDimens.cornerFactor) * maxRadius + currentRadius).toFloat()
        } else {
            CardDimens.defaultInset
            currentRadius
        }
        // Rounding up to whole pixels means a fractional inset is never cut short.
        val ceil = Math.ceil(horizontal.toDouble()).toInt()
        val ceil2 = Math.ceil(
            (if (cardView.getPreventCornerOverlap()) {
                ((1.0 - CardDimens.cornerFactor) * maxRadius + currentRadius * 1.5f).toFloat()
            } else {
                currentRadius * 1.5f
            }).toDouble()
        ).toInt()
        setPadding(ceil, ceil2, ceil, ceil2)
    }



    /**
     * When the elevation config is enabled, sums the `elevation` of every parent view and,
     * if the sum differs from the stored value, stores it in the render state and invalidates
     * the host.
     *
     * @param view The view whose parents are walked.
     * @param renderHost The host whose state receives the summed elevation.
     */
     @JvmStatic
     fun updateElevation(view: View, renderHost: RenderHost) {
        val elevationConfig: ElevationConfig? = renderHost.state.elevationConfig
        var newElevation = 0f
        if (elevationConfig != null && elevationConfig.enabled) {
            var parent = view.getParent()
            // The walk stops at the first parent that is not a View, such as the view root. Only
            // ancestor views are summed, and the view's own elevation is left out.
            while (parent is View) {
                newElevation += parent.elevation
                parent = parent.getParent()
            }
            val state: RenderState = renderHost.state
            // The host is invalidated only on a change, so calls with an unchanged total cause no
            // redraw. With the config absent or disabled, the stored elevation is left as it was.
            if (state.elevation != newElevation) {
                state.elevation = newElevation
                renderHost.invalidate()
            }
        }
    }

     @JvmStatic
     fun saveCloudBridgeCredentials(appSettings: HashMap<String, Any?>) {
        val sharedPreferences: SharedPreferences? = com.facebook.t_2.a()
            .getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", Context.MODE_PRIVATE)
        if (sharedPreferences == null) {
            return
        }
        // An absent key and a key mapped to null both read as null here. Either case stops the
        // save, so the three entries are written together or not at all.
        val datasetID = appSettings["dataset_id"]
        val URL = appSettings["endpoint"]
        val accessKey = appSettings["access_key"]

        if (datasetID == null || URL == null || accessKey == null) {
            return
        }
        val editor = sharedPreferences.edit()
        // toString stores non-string values in text form, e.g. the number 42 becomes "42".
        editor.putString("dataset_id", datasetID.toString())
        editor.putString("endpoint", URL.toString())
        editor.putString("access_key", accessKey.toString())
        // apply updates the in-memory preferences at once and writes to disk in the background
        // without reporting failure.
        editor.apply()
        val logger = com.facebook.internal.z_2.c
        synchronized(com.facebook.t_2.b) {
        }
    }
}
