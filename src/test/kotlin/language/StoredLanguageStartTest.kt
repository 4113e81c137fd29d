/*
 * Saves "ko" as language_code while the app language is en-US, then starts the main activity and
 * checks that LanguageConfig2 and the JVM default locale are both Korean. Main therefore has to
 * take the language from the stored value. tearDown undoes both and stops Koin last, since the
 * store is found through Koin.
 */
package language

import app.generate.onIo
import android.os.Looper
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.language.LanguageConfig2
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.activity.main.AiPhotoVideoMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** The language stored earlier is the app's language when main starts again. */
@RunWith(RobolectricTestRunner::class)
class StoredLanguageStartTest {
    private val store get() = GlobalContext.get().get<DataStore<Preferences>>(named("aiphotovideo_preferences"))

    @After fun tearDown() {
        onIo { store.edit { it.remove(stringPreferencesKey("language_code")) } }
        LanguageConfig2.setAppLanguage("en-US")
        stopKoin()
    }

    @Test
    fun mainAppliesTheStoredLanguage() {
        LanguageConfig2.setAppLanguage("en-US")
        // Written before the activity is built, so the value is already stored when main starts.
        onIo { store.edit { it[stringPreferencesKey("language_code")] = "ko" } }
        // With the choreographer paused, frames are not produced on each idle. The loop below
        // moves time itself.
        ShadowChoreographer.setPaused(true)
        Robolectric.buildActivity(AiPhotoVideoMainActivity::class.java).setup()
        // 20 rounds of 100 ms give about 2 s of main-looper time. The short real sleep lets work
        // running off the main thread post its results between rounds.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertEquals("ko", LanguageConfig2.languageFlow.value)
        assertEquals("ko", java.util.Locale.getDefault().language)
    }
}
