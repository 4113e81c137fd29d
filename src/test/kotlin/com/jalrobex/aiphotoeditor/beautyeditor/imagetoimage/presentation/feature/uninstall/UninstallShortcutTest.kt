/*
 * Follows the "uninstall" shortcut intent from the splash to UninstallActivity, then walks its
 * Compose screens to the thank-you text. A second test checks the "Don't uninstall" and "Access
 * full storage" buttons. The splash's activity starts are only recorded by Robolectric, so the
 * test polls them, builds any paywall it meets and backs out of it until another start appears.
 * The Choreographer is paused while the splash runs and resumed before the Compose screens are
 * launched.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.feature.uninstall

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.AiPhotoVideoApplication
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.activity.splash.AiPhotoVideoSplashActivity
import com.velririo.billing.ui.VslBillingActivity
import com.velririo.tutorial.vsltemplate4.data.prefs.VslTemplate4PrefsManager
import org.junit.After
import android.app.AlertDialog
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.activity.main.AiPhotoVideoMainActivity
import org.robolectric.shadows.ShadowAlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** The launcher's "uninstall" shortcut goes splash -> Uninstall -> Reason -> ThankYou. */
@RunWith(RobolectricTestRunner::class)
class UninstallShortcutTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val app get() = ApplicationProvider.getApplicationContext<AiPhotoVideoApplication>()

    @After fun tearDown() = stopKoin()

    @Test
    fun shortcutWalksUninstallReasonThankYou() {
        // a returning user: the first-open flow is done
        VslTemplate4PrefsManager.instance.isCompletedLFO = true
        VslTemplate4PrefsManager.instance.canShowOnboarding = false
        ShadowChoreographer.setPaused(true)
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val shortcut = Intent(app, AiPhotoVideoSplashActivity::class.java)
            .setAction(Intent.ACTION_VIEW).putExtra("shortcut_action", "uninstall")
        // setup() brings the splash to resumed; its later navigation only happens as the polling
        // loop advances the main looper.
        Robolectric.buildActivity(AiPhotoVideoSplashActivity::class.java, shortcut).setup()
        var started: Intent? = null
        var paywall: VslBillingActivity? = null
        // Runs up to 300 rounds, each 100 ms of looper time plus 30 ms of real sleep. Once a
        // target start is found, the remaining rounds do nothing.
        repeat(300) {
            if (started == null) {
                // the returning user's paywall closes with back once its close button shows
                paywall?.onBackPressedDispatcher?.onBackPressed()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(30) // real time for the splash's background work, even on a loaded machine
                // nextStartedActivity takes each intent off the recorded queue; starts without an
                // explicit component are dropped and polling goes on.
                started = shadowOf(app).nextStartedActivity?.takeIf { it.component != null }
                // A paywall start is turned into a live activity and remembered, and started is
                // cleared so the next round presses back on it and keeps polling.
                if (started?.component?.className == VslBillingActivity::class.java.name) {
                    paywall = Robolectric.buildActivity(VslBillingActivity::class.java, started).setup().get()
                    started = null
                }
            }
        }
        // Fails if the rounds ran out with nothing started or with a start that was not
        // UninstallActivity.
        assertEquals(UninstallActivity::class.java.name, started?.component?.className)

        ShadowChoreographer.setPaused(false)
        // The recorded intent, extras included, launches the real activity under ActivityScenario
        // so the compose rule can find its nodes.
        ActivityScenario.launch<UninstallActivity>(started!!)
        rule.onNodeWithText("Don't uninstall").assertExists()
        // The button is scrolled into view first so the click lands on a displayed node.
        rule.onNodeWithText("Uninstall").performScrollTo().performClick()
        rule.onNodeWithText("Why do you want to uninstall?").assertExists()
        rule.onNodeWithText("Too many ads").performClick()
        rule.onNodeWithText("Submit").performClick()
        rule.onNodeWithText("Thank you for your feedback").assertExists()
    }

    @Test
    fun dontUninstallLeavesAndAccessFullStorageReopensMainAskingForPhotos() {
        // use closes this first scenario before the second launch, so the second lookup matches
        // nodes of the new activity.
        ActivityScenario.launch(UninstallActivity::class.java).use { it.onActivity { activity ->
            rule.onNodeWithText("Don't uninstall").performScrollTo().performClick()
            rule.waitForIdle()
            assertTrue(activity.isFinishing)
        } }
        ActivityScenario.launch(UninstallActivity::class.java).onActivity { activity ->
            rule.onNodeWithText("Access full storage").performScrollTo().performClick()
            rule.waitForIdle()
            // The button raises an AlertDialog, and the positive button confirms it.
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            // Idling the main looper runs the work posted by the confirmation, so the start of the
            // main activity is recorded.
            shadowOf(Looper.getMainLooper()).idle()
            val main = shadowOf(activity).nextStartedActivity
            assertEquals(AiPhotoVideoMainActivity::class.java.name, main.component?.className)
            // The default of false means a missing extra fails, so the started intent must carry
            // extra_request_gallery_permission set to true.
            assertTrue(main.getBooleanExtra("extra_request_gallery_permission", false))
            assertTrue(activity.isFinishing)
        }
    }
}
