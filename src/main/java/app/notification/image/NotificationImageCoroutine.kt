/*
 * Loads a notification image for a worker through the shared image loader and returns a software
 * bitmap no larger than 1024 by 1024. It returns null when the load fails or when the result is
 * not a bitmap.
 */
package app.notification.image

import android.graphics.Bitmap
import coil3.BitmapImage
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.request.maxBitmapSize
import coil3.size.Size
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.service.firebase.message.NotificationImageWorker

class NotificationImageCoroutine(
    private val worker: NotificationImageWorker,
    private val imageUrl: String
) {
    /**
     * With allowHardware(false) the pixels stay in ordinary memory instead of a hardware bitmap.
     * runCatching turns any thrown exception into null.
     */
    suspend fun loadBitmap(): Bitmap? = runCatching {
        val context = worker.applicationContext
        val request = ImageRequest.Builder(context)
            .data(imageUrl)
            .allowHardware(false)
            .maxBitmapSize(Size(1024, 1024))
            .build()

        (SingletonImageLoader.get(context).execute(request).image as? BitmapImage)?.bitmap
    }.getOrNull()
}
