/*
 * Turns each incoming FCM message into a one-off WorkManager job that builds and posts the
 * notification. The KEY_ constants of NotificationImageWorker are the contract between the two
 * classes.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.service.firebase.message

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * Receives FCM pushes (the server notifies when a requested video is ready) and hands them to
 * [NotificationImageWorker], which shows them with their image.
 */
class AppFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        val notification = message.notification
        val data = message.data
        // A notification-payload field wins; otherwise the data key is used, and a missing key
        // becomes an empty string.
        val title = notification?.title ?: data["title"].orEmpty()
        val body = notification?.body ?: data["body"].orEmpty()
        val imageUrl = notification?.imageUrl?.toString() ?: data["image"]
        // Messages with neither a title nor a body post nothing.
        if (title.isBlank() && body.isBlank()) return
        // The same id string always gives the same int, so a later message replaces the earlier
        // notification. "42" maps to 1662, and with no id the default 2001 is used.
        val notificationId = data["notificationId"]?.hashCode() ?: NotificationImageWorker.DEFAULT_NOTIFICATION_ID

        val request = OneTimeWorkRequestBuilder<NotificationImageWorker>()
            .setInputData(
                workDataOf(
                    NotificationImageWorker.KEY_TITLE to title,
                    NotificationImageWorker.KEY_BODY to body,
                    NotificationImageWorker.KEY_IMAGE_URL to imageUrl,
                    NotificationImageWorker.KEY_NOTIFICATION_ID to notificationId,
                )
            )
            .build()
        WorkManager.getInstance(applicationContext).enqueue(request)
    }
}
