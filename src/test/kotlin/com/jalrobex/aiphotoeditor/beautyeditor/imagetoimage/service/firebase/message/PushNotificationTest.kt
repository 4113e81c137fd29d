package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.service.firebase.message

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.graphics.Bitmap
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import coil3.SingletonImageLoader
import coil3.annotation.DelicateCoilApi
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.firebase.messaging.RemoteMessage
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.activity.splash.AiPhotoVideoSplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** An FCM push is shown, with the picture its URL names, on the FCM channel; a tap opens the splash. */
@OptIn(DelicateCoilApi::class)
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real image decoding (Coil decodes with ImageDecoder)
class PushNotificationTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    private val previousWorkManager = WorkManagerImpl.getInstance()

    @Before fun setUp() {
        SingletonImageLoader.reset() // the picture comes from the server, not from another test's memory cache
        // The manifest's App Startup provider gives WorkManager its default configuration; Robolectric starts no
        // provider, so the test's WorkManager takes its place with the same defaults and a synchronous executor.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After fun tearDown() {
        WorkManagerTestInitHelper.closeWorkDatabase()
        WorkManagerImpl.setDelegate(previousWorkManager)
        SingletonImageLoader.reset()
        stopKoin()
    }

    private fun receive(data: Map<String, String>) = Robolectric.setupService(AppFirebaseMessagingService::class.java)
        .onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setData(data).build())

    private fun awaitPosted(): Notification {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            notifications.allNotifications.firstOrNull()?.let { return it }
            Thread.sleep(100)
        }
        error("no notification posted")
    }

    @Test
    fun pushIsShownWithItsPictureAndOpensTheSplash() {
        // the id the app's video request sent ("1234" while it has no FCM token) comes back with the push
        receive(mapOf("notificationId" to "1234", "title" to "Your video is ready", "body" to "Tap to watch it", "image" to "http://localhost:18081/thumbnails/3a506b.png"))
        val posted = awaitPosted()
        assertEquals("fcm_notification_channel", posted.channelId)
        assertEquals("Your video is ready", posted.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Tap to watch it", posted.extras.getString(NotificationCompat.EXTRA_TEXT))
        val picture = posted.extras.getParcelable(NotificationCompat.EXTRA_PICTURE, Bitmap::class.java)!!
        assertEquals(256, picture.width)
        assertNotNull(posted.getLargeIcon())

        posted.contentIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AiPhotoVideoSplashActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun pushWithNeitherTitleNorBodyIsDropped() {
        receive(mapOf("image" to "http://localhost:18081/thumbnails/3a506b.png"))
        assertTrue(WorkManager.getInstance(app).getWorkInfosByTag(NotificationImageWorker::class.java.name).get().isEmpty())
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
