package com.velririo.tutorial

import android.app.Activity
import android.content.Intent
import android.view.View
import app.language.LanguageConfig2
import com.velririo.tutorial.vsltemplate4.data.prefs.VslTemplate4PrefsManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.AiPhotoVideoApplication
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A first start walks splash -> language (a non-English pick) -> onboarding -> paywall -> main; a second start skips language and onboarding. */
@RunWith(RobolectricTestRunner::class)
class FirstOpenWalkTest {
    private val app get() = ApplicationProvider.getApplicationContext<AiPhotoVideoApplication>()

    @After
    fun tearDown() = stopKoin()

    private fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }


    @Test
    fun firstStartReachesTheMainScreenThroughLanguageAndOnboarding() {
        // Robolectric answers vsync at once: with Compose's endless animations the looper would never idle
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val splash = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val language1 = start(nextScreen(splash))
        val list = language1.findViewById<RecyclerView>(R.id.recyclerViewLanguageList)!!
        val language2 = start(nextScreen(language1) {
            list.findViewHolderForAdapterPosition(1)?.itemView?.performClick()
        })
        var screen = start(nextScreen(language2) {
            it.findViewById<View>(R.id.imageButtonLanguageNext)?.performClick()
            it.findViewById<View>(R.id.buttonLanguageNext)?.performClick()
        })
        val seen = walkToMain(screen)
        assertEquals("walk was $seen", "AiPhotoVideoMainActivity", seen.last())
        // the language picked on the first screen is the app's language in main
        val picked = VslTemplate4PrefsManager.instance.selectedLanguageCode
        assertNotEquals("en-US", picked)
        assertEquals(picked, LanguageConfig2.currentLanguage.value)
        assertEquals(picked, androidx.appcompat.app.AppCompatDelegate.getApplicationLocales().toLanguageTags())

        // remote config's flow_uninstall put up the launcher shortcuts
        val shortcuts = app.getSystemService(android.content.pm.ShortcutManager::class.java)!!.dynamicShortcuts
        assertEquals(setOf("create_image", "uninstall"), shortcuts.map { it.id }.toSet())

        // a returning user skips language and onboarding: splash, its paywall, main
        val again = walkToMain(start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!))
        assertEquals(listOf("AiPhotoVideoSplashActivity", "VslBillingActivity", "AiPhotoVideoMainActivity"), again)
    }

    /** Follows the screens the app opens, tapping Next and closing the paywall, up to main. */
    private fun walkToMain(first: Activity): List<String> {
        var screen = first
        val seen = mutableListOf(screen.javaClass.simpleName)
        while (!screen.javaClass.simpleName.startsWith("AiPhotoVideoMain") && seen.size < 8) {
            screen = start(nextScreen(screen) {
                it.findViewById<View>(R.id.btnNextOnboarding)?.performClick()
                // the paywall: the user closes it with back
                if (it is com.velririo.billing.ui.VslBillingActivity) it.onBackPressedDispatcher.onBackPressed()
            })
            seen += screen.javaClass.simpleName
        }
        return seen
    }
}
