/*
 * Runs one of several unrelated actions chosen by taskId, casting input and argument to whatever
 * types that branch expects. A caller must pass the pair that matches the id, or the cast throws
 * ClassCastException. Most branches update a view model, store or holder and return Unit. Branch 1
 * returns a file path, and branches 6 and 11 return whatever their supplied function or block
 * produces. Any id not matched falls to the final branch, which configures a native ad holder.
 */
package app.billing.compose

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.elrino.aigenerate.AiServiceConfig
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.activity.splash.AiPhotoVideoSplashActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.velririo.ads.compose.native_.NativeAdUiConfig
import com.velririo.billing.model.ToolsConfig
import com.velririo.billing.ui.tools.VslToolsViewModel
import app.events.ImageSelectionViewModel
import app.generate.FakeLoadingViewModel
import app.generate.BillingSyncEvent
import app.setting.ModeStore
import app.language.LanguageItem
import app.ads.events.OnSourcePhotoUriChanged
import app.generator.ui.ImageGenerateViewModel
import app.photo.PhotoEventHandler
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.runInterruptible
import uninstall.reason.ads.NativeAdHolder
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import kotlin.coroutines.ContinuationInterceptor
import kotlin.math.max

/**
 * The suppression is needed because branches cast to generic types such as Triple, Set and
 * function types, whose type arguments are not checked at runtime, so a wrong element type only
 * fails later, at use.
 */
@Suppress("UNCHECKED_CAST")
internal class ToolsBackgroundTask(
    private val taskId: Int,
    private val input: Any?,
    private val argument: Any?,
) {
    /**
     * DelicateCoroutinesApi covers GlobalScope and ExperimentalCoroutinesApi covers getCompleted,
     * both used in branch 11.
     */
    @OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
    suspend fun run(): Any? {
        when (taskId) {
            0 -> {
                (input as VslToolsViewModel).loadToolsConfig(argument as Context)
                return Unit
            }
            // Shrinks an image so its longer side is 1024 and returns the path of a new copy in
            // argument's resized_images folder. It returns the input path unchanged when the file
            // is missing, already small enough, or cannot be decoded.
            1 -> {
                val path = input as String
                val file = File(path)
                return if (!file.exists()) {
                    path
                } else {
                    val options = BitmapFactory.Options()
                    // A bounds-only decode reads width and height without allocating pixels; if
                    // the header can't be read both come back as -1, which passes the size check
                    // and returns the original path.
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(path, options)

                    val originalWidth = options.outWidth
                    val originalHeight = options.outHeight
                    val maxDimension = 1024
                    if (originalWidth <= maxDimension && originalHeight <= maxDimension) {
                        path
                    } else {
                        // For 4000x3000 the ratio is 1024/4000 = 0.256, giving a target of
                        // 1024x768.
                        val ratio = maxDimension.toFloat() / max(originalWidth, originalHeight)
                        val targetWidth = (originalWidth * ratio).toInt()
                        val targetHeight = (originalHeight * ratio).toInt()
                        var inSampleSize = 1
                        // Finds the largest power-of-two subsample that keeps both sides at or
                        // above target; for 4000x3000, 2 gives 2000x1500 but 4 would give 1000 <
                        // 1024, so decoding runs at 2000x1500 and is then scaled down.
                        while (originalWidth / (inSampleSize * 2) >= targetWidth &&
                            originalHeight / (inSampleSize * 2) >= targetHeight) {
                            inSampleSize *= 2
                        }
                        val decodeOptions = BitmapFactory.Options()
                        decodeOptions.inSampleSize = inSampleSize
                        val bitmap = BitmapFactory.decodeFile(path, decodeOptions)
                            ?: return path
                        val resized = Bitmap.createScaledBitmap(
                            bitmap,
                            targetWidth,
                            targetHeight,
                            true
                        )
                        // createScaledBitmap can return its source when no scaling is needed, so
                        // the source is recycled only when a separate copy was made.
                        if (bitmap != resized) {
                            bitmap.recycle()
                        }
                        val resizedDir = File(argument as File, "resized_images")
                        if (!resizedDir.exists()) {
                            resizedDir.mkdirs()
                        }
                        val extension = file.extension.ifEmpty { "jpg" }
                        // The timestamp keeps repeated resizes of one file apart: photo.jpeg
                        // becomes photo_<millis>_resized.jpeg, and a name without a dot keeps its
                        // whole name and gets extension jpg.
                        val fileName = file.name.substringBeforeLast(".", file.name) +
                            "_" + System.currentTimeMillis() + "_resized." + extension
                        val resizedFile = File(resizedDir, fileName)
                        // Only a .png path is written as PNG; every other path is written as JPEG
                        // at quality 90, and PNG ignores the quality value.
                        val format = if (path.endsWith(".png", ignoreCase = true)) {
                            Bitmap.CompressFormat.PNG
                        } else {
                            Bitmap.CompressFormat.JPEG
                        }
                        FileOutputStream(resizedFile).use { out ->
                            resized.compress(format, 90, out)
                        }
                        resized.recycle()
                        resizedFile.absolutePath
                    }
                }
            }
            2 -> {
                val viewModel = input as VslToolsViewModel
                // A null argument resets the state to a default ToolsConfig instead of storing
                // null.
                viewModel.toolsConfigState.value = (argument as ToolsConfig?) ?: ToolsConfig()
                return Unit
            }
            3 -> {
                // The triple's order is fixed: enforced limit, then premium limit, then whether
                // the subscription is daily.
                val (enforceLimit, premiumLimit, isSubDaily) =
                    input as Triple<Int, Int, Boolean>
                val viewModel = argument as ImageSelectionViewModel
                viewModel.updateState {
                    copy(
                        enforceSubLimit = enforceLimit,
                        premiumLimit = premiumLimit,
                        isSubDaily = isSubDaily
                    )
                }
                return Unit
            }
            4 -> {
                val scope = input as CoroutineScope
                val viewModel = argument as FakeLoadingViewModel
                // The event is sent before the timeout starts. The launched job is stored on the
                // view model so it can be cancelled later, and it belongs to the passed scope, so
                // it also ends when that scope is cancelled.
                viewModel.sendEvent(BillingSyncEvent)
                viewModel.loadingJob =
                    scope.launch {
                        viewModel.loadingTimeout()
                    }
                return Unit
            }
            5 -> {
                val favoriteUrls = input as Set<String>
                val viewModel = argument as ImageGenerateViewModel
                viewModel.updateState {
                    // isFavorite becomes true only when the state's current contentUrl is among
                    // the given URLs.
                    copy(isFavorite = contentUrl in favoriteUrls)
                }
                return Unit
            }
            6 -> {
                // Runs the blocking call so that cancellation interrupts its thread.
                return (input as CoroutineScope).coroutineContext
                    .let { ctx -> runInterruptible(ctx) { (argument as () -> Any?)() } }
            }
            7 -> {
                val languageItem = input as LanguageItem
                (argument as ModeStore).updateState {
                    copy(currentLanguageItem = languageItem)
                }
                return Unit
            }
            8 -> {
                throw NullPointerException()
            }
            9 -> {
                val apiKey = (input as FirebaseRemoteConfig).getString("api_key")
                val app = (argument as AiPhotoVideoSplashActivity).application
                // A locale without a region, such as one with only a language, has a blank
                // country, so US is used.
                val country = Locale.getDefault().country.ifBlank { "US" }
                AiServiceConfig.setUpData(
                    "AI_SERVICE_APP_ID",
                    "com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage",
                    apiKey,
                    app,
                    false,
                    "2.1.0",
                    country,
                    60
                )
                return Unit
            }
            // Wraps argument as the new source photo URI and hands that event to the handler.
            10 -> {
                (input as PhotoEventHandler).handleEvent(
                    OnSourcePhotoUriChanged(argument as String)
                )
                return Unit
            }
            11 -> {
                val block = argument as suspend CoroutineScope.() -> Any?
                val interceptor = (input as CoroutineScope).coroutineContext[ContinuationInterceptor]!!
                val result = CompletableDeferred<Any?>()
                // UNDISPATCHED runs block at once on the current thread until its first
                // suspension, and later resumptions go to the caller's dispatcher. Because it is
                // launched in GlobalScope, it is not a child of the caller's job, so cancelling
                // the caller does not cancel it.
                GlobalScope.launch(interceptor, CoroutineStart.UNDISPATCHED) {
                    try {
                        // Every failure, including cancellation, is stored in the deferred, so
                        // await rethrows it to this caller and nothing escapes the launched
                        // coroutine.
                        result.complete(block())
                    } catch (e: Throwable) {
                        result.completeExceptionally(e)
                    }
                }
                // Suspends until the result is ready, without blocking the waiting thread.
                while (!result.isCompleted) {
                    try {
                        return result.await()
                    } catch (e: InterruptedException) {
                        continue
                    }
                }
                // If block already finished during the undispatched start, the loop is skipped and
                // getCompleted returns the value or rethrows the stored exception without
                // suspending.
                return result.getCompleted()
            }
            else -> {
                (input as NativeAdHolder).uiConfig = argument as NativeAdUiConfig
                return Unit
            }
        }
    }
}
