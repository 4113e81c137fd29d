/*
 * Checks that the package's launcher intent names the splash activity. It also checks that the
 * splash, started with that intent under the real application class, shows its app image and is
 * not finishing. Koin is stopped after the test so a later test's application can start it again.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage

import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.activity.splash.AiPhotoVideoSplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun launcherStartsTheSplashWithTheRealApplication() {
        val app = ApplicationProvider.getApplicationContext<AiPhotoVideoApplication>()
        // getLaunchIntentForPackage returns null when no launcher activity is declared, which !!
        // turns into a failure.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(AiPhotoVideoSplashActivity::class.java.name, launch.component!!.className)

        // setup() drives the splash through create, start and resume, so its layout is inflated
        // before the view lookup.
        val splash = Robolectric.buildActivity(AiPhotoVideoSplashActivity::class.java, launch).setup().get()

        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.imgApp)!!.visibility)
        assertTrue(!splash.isFinishing)
    }
}
