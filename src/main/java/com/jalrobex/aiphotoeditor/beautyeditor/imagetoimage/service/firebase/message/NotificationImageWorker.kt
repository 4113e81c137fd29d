/*
 * Posts the notification for one FCM message as a WorkManager job. doWork reads the title, body,
 * image URL and id that AppFirebaseMessagingService put into the input data, loads the picture
 * only when a URL is given, then calls showNotification. showNotification checks the permission,
 * builds a tap intent and posts under the given id, which replaces any notification already shown
 * under that id.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.service.firebase.message

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.notification.image.NotificationImageCoroutine
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R

/**
 * Shows a push message with its picture: the picture is fetched off the main thread (Coil, at most
 * 1024 px), and the notification is posted on the FCM channel with or without it.
 */
class NotificationImageWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    /**
     * Returns success once showNotification returns, so the job is not retried even when nothing
     * was posted.
     */
    override suspend fun doWork(): Result {
        val title = inputData.getString(KEY_TITLE).orEmpty()
        val body = inputData.getString(KEY_BODY).orEmpty()
        val imageUrl = inputData.getString(KEY_IMAGE_URL)
        // Falls back to 2001 when the key is missing, the same default the sender uses.
        val notificationId = inputData.getInt(KEY_NOTIFICATION_ID, DEFAULT_NOTIFICATION_ID)

        // A null or blank URL skips the load, and the notification then has no picture.
        val bitmap = if (imageUrl.isNullOrBlank()) null else NotificationImageCoroutine(this, imageUrl).loadBitmap()
        showNotification(applicationContext, notificationId, title, body, bitmap)
        return Result.success()
    }

    companion object {
        const val KEY_TITLE = "title"
        const val KEY_BODY = "body"
        const val KEY_IMAGE_URL = "image_url"
        const val KEY_NOTIFICATION_ID = "notification_id"
        const val DEFAULT_NOTIFICATION_ID = 2001

        fun showNotification(
            context: Context,
            notificationId: Int,
            title: String,
            body: String,
            bitmap: android.graphics.Bitmap?,
        ) {
            // Posting needs POST_NOTIFICATIONS from Android 13 on (asked on the splash).
            if (Build.VERSION.SDK_INT >= 33 &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
            ) {
                // Without the permission the call returns silently and nothing is posted.
                return
            }
            // The launcher entry is the splash, which routes on from there.
            val intent = (context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // notificationId doubles as the request code, so each notification has its own
            // PendingIntent. FLAG_UPDATE_CURRENT refreshes an existing one with the same code, and
            // the platform requires a mutability flag from Android 12 on. The intent's NEW_TASK
            // and CLEAR_TASK flags make a tap start a fresh task.
            val pendingIntent = PendingIntent.getActivity(
                context, notificationId, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )
            // The channel id comes from a string resource. From Android 8 on, posting to a channel
            // that does not exist shows nothing.
            val builder = NotificationCompat.Builder(context, context.getString(R.string.fcm_notification_channel))
                .setSmallIcon(R.drawable.ic_app_notifi)
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
            // With a picture, it appears both as the large icon and, when the notification is
            // expanded, as the big picture.
            if (bitmap != null) {
                builder.setLargeIcon(bitmap)
                builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap))
            }
            // Posting again with the same id replaces the notification already shown.
            NotificationManagerCompat.from(context).notify(notificationId, builder.build())
        }
    }
}
