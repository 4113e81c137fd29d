package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.activity.main

import android.content.Intent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.AiPhotoVideoApplication
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.activity.splash.AiPhotoVideoSplashActivity
import com.velririo.tutorial.markFirstOpenDone
import com.velririo.tutorial.splashToNext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** The launcher's "create image" shortcut takes a returning user through the splash to the prompt editor. */
@RunWith(RobolectricTestRunner::class)
class CreateImageShortcutTest {
    @get:Rule val rule = createEmptyComposeRule()

    @After fun tearDown() = stopKoin()


    @Test
    fun createImageShortcutOpensThePromptEditorOverHome() {
        val app = ApplicationProvider.getApplicationContext<AiPhotoVideoApplication>()
        // a returning user: language and onboarding were done on an earlier start
        markFirstOpenDone(app)
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        ShadowChoreographer.setPaused(true)
        // the intent the app puts behind its dynamic shortcut
        val shortcut = Intent(app, AiPhotoVideoSplashActivity::class.java)
            .setAction(Intent.ACTION_VIEW).putExtra("shortcut_action", "create_image")
        // a free user may meet the paywall on the way; closing it goes on
        val next = splashToNext(shortcut)
        assertEquals(AiPhotoVideoMainActivity::class.java.name, next.component!!.className)

        ShadowChoreographer.setPaused(false)
        ActivityScenario.launch<AiPhotoVideoMainActivity>(next)
        rule.mainClock.advanceTimeBy(3000)
        rule.waitForIdle()
        rule.onNodeWithText("Your photo").assertIsDisplayed()
        rule.onNodeWithText("Image").assertIsDisplayed()
    }
}
