package launch

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app the way a launcher does (ACTION_MAIN/LAUNCHER), lets time pass, follows each
 * activity the app starts and saves a PNG of every screen it reaches. Not part of the test run:
 * `mvn -B test -pl app -Plaunch` (see README). Output: app/target/launch/NN-Activity.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchFromLauncher {
    @Test
    fun walkFromLauncher() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val out = File(System.getProperty("launch.out", "target/launch")).apply { mkdirs() }
        val seconds = System.getProperty("launch.seconds", "6").toInt()
        // the walk answers "Allow" to the permissions the app asks for
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS", "android.permission.READ_MEDIA_IMAGES")
        // Robolectric answers vsync at once: with Compose's endless animations the looper would never idle
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screen = 0
        while (intent != null && screen < 12) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            val shadowApp = shadowOf(app)
            var next: Intent? = null
            for (step in 0 until seconds * 10) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
                next = shadowApp.nextStartedActivity ?: shadowOf(activity).nextStartedActivity
                // a system screen (a permission request, say) is not the app's: note it, go on
                if (next != null && next.component == null) {
                    println("launch: system intent ${next.action}")
                    next = null
                }
                if (next != null) break
            }
            val name = "%02d-%s".format(screen, type.simpleName)
            save(activity, File(out, "$name.png"))
            println("launch: screen $screen ${type.name}${if (activity.isFinishing) " (finishing)" else ""}")
            intent = next
            screen++
        }
    }

    private fun save(activity: Activity, file: File) {
        val view = activity.window.decorView
        if (view.width == 0 || view.height == 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
