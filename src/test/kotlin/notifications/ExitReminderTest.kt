/*
 * Starts the app from its launcher intent as a returning user, with onboarding marked done and any
 * paywall closed with back, and follows it to the main activity. It then stops main and checks
 * that notification 1001 appears on the exit channel with the expected title and text, and that
 * its content intent starts the splash. idle moves the main looper forward in 100 ms steps. next
 * polls the application's started-activity queue with idle, running any paywall it meets, until a
 * screen other than the paywall is started.
 */
package notifications

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.AiPhotoVideoApplication
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.activity.main.AiPhotoVideoMainActivity
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.activity.splash.AiPhotoVideoSplashActivity
import com.velririo.billing.ui.VslBillingActivity
import com.velririo.tutorial.vsltemplate4.data.prefs.VslTemplate4PrefsManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** Leaving the app posts the reminder (id 1001, exit channel, remote text); a tap opens the splash. */
@RunWith(RobolectricTestRunner::class)
class ExitReminderTest {
    /**
     * A getter, so each use returns the application of the Robolectric run that is current.
     */
    private val app get() = ApplicationProvider.getApplicationContext<AiPhotoVideoApplication>()
    private val notifications get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @After fun tearDown() = stopKoin()

    /**
     * Runs ms / 100 whole steps: idle(1500) gives 15 steps of 100 ms, and anything below 100 gives
     * no step at all.
     */
    private fun idle(ms: Long) = repeat((ms / 100).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }

    /** Follows the screens the app starts up to main, closing the returning user's paywall with back. */
    private fun next(): Intent {
        // Kept across rounds so the paywall can be backed out on each round and torn down once it
        // has started something else.
        var paywall: ActivityController<VslBillingActivity>? = null
        // At most 200 rounds, about 20 s of looper time, before the error below.
        repeat(200) {
            // Presses back on the open paywall each round; before any paywall exists the null
            // chain does nothing.
            paywall?.get()?.onBackPressedDispatcher?.onBackPressed()
            idle(100)
            // Intents without a component (system screens) are dropped; when nothing was started,
            // the next round begins.
            val started = shadowOf(app).nextStartedActivity?.takeIf { it.component != null } ?: return@repeat
            paywall?.pause()?.stop()?.destroy()
            // A screen other than the paywall is returned at once. A paywall intent is instead
            // built and set up so that its back press can be driven on later rounds.
            if (started.component?.className != VslBillingActivity::class.java.name) return started
            paywall = Robolectric.buildActivity(VslBillingActivity::class.java, started).setup()
        }
        error("nothing started")
    }

    @Test
    fun leavingTheAppPostsTheReminderThatOpensTheSplash() {
        // Marks onboarding as done and not to be shown, so the start runs as for a user who has
        // been through it.
        VslTemplate4PrefsManager.instance.isCompletedLFO = true
        VslTemplate4PrefsManager.instance.canShowOnboarding = false
        // Robolectric creates no manifest provider: start App Startup's as the system would (process lifecycle)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        ShadowChoreographer.setPaused(true)
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val splash = Robolectric.buildActivity(
            AiPhotoVideoSplashActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName),
        ).setup()
        val mainIntent = next()
        assertEquals(AiPhotoVideoMainActivity::class.java.name, mainIntent.component?.className)
        val main = Robolectric.buildActivity(AiPhotoVideoMainActivity::class.java, mainIntent).setup()
        // The splash is closed only after main is set up, which leaves main as the screen the user
        // leaves below.
        splash.pause().stop().destroy()
        idle(1000)
        // While main is in use, nothing with id 1001 may be posted yet.
        assertNull(shadowOf(notifications).getNotification(1001))

        // the user leaves the app
        main.pause().stop()
        // 1500 ms of looper time after main stops, for the reminder to be posted.
        idle(1500)
        // !! makes a missing reminder fail the test here.
        val reminder = shadowOf(notifications).getNotification(1001)!!
        assertEquals("exit_notification_channel_id", reminder.channelId)
        assertEquals("✨ Your photo is almost here", reminder.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Tap to continue your track.", reminder.extras.getString(NotificationCompat.EXTRA_TEXT))

        // Firing the content intent records the activity it starts in the application's
        // started-activity queue, which the last check reads.
        reminder.contentIntent.send()
        idle(200)
        assertEquals(AiPhotoVideoSplashActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }
}
