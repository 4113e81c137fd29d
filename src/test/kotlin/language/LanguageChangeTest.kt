/*
 * Drives the main activity under Robolectric from Settings into the language list, picks Español,
 * and checks that the choice reaches each place the test reads a language from: the stored
 * language_code preference, AppCompat's application locales, the JVM default locale,
 * LanguageConfig2's flow and ModuleRate's locale. The store is looked up through the Koin context
 * the app starts. For that reason tearDown edits it before stopping Koin.
 */
package language

import app.generate.onIo
import androidx.appcompat.app.AppCompatDelegate
import app.language.LanguageConfig2
import com.elrino.rates.ModuleRate
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.activity.main.AiPhotoVideoMainActivity
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import java.util.Locale

/** Settings -> Language -> a tap saves language_code, applies the language and goes back. */
@RunWith(RobolectricTestRunner::class)
class LanguageChangeTest {
    @get:Rule val rule = createAndroidComposeRule<AiPhotoVideoMainActivity>()

    /**
     * A getter rather than a stored value: each access asks the Koin context that is current at
     * that moment, so it reaches the store of the app this test started.
     */
    private val store get() = GlobalContext.get().get<DataStore<Preferences>>(named("aiphotovideo_preferences"))

    @After fun tearDown() {
        // the app's DataStore and LanguageConfig2 outlive a test in this JVM: back to a fresh install
        onIo { store.edit { it.remove(stringPreferencesKey("language_code")) } }
        LanguageConfig2.setAppLanguage("en-US")
        // Comes last because the store getter used two lines up needs the Koin context that this
        // stops.
        stopKoin()
    }

    private fun tap(text: String) {
        rule.onNodeWithText(text).performClick()
        // Moves the compose clock 1000 ms past the click so transitions and delayed work it
        // started can run before the next lookup.
        rule.mainClock.advanceTimeBy(1000)
        rule.waitForIdle()
    }

    @Test
    fun pickingALanguageSavesAppliesAndGoesBack() {
        // 3000 ms of compose time pass before the first click, giving what main shows at start
        // time the chance to settle.
        rule.mainClock.advanceTimeBy(3000)
        rule.onNodeWithContentDescription("Settings").performClick()
        rule.mainClock.advanceTimeBy(1000)
        tap("Languages")
        tap("Español")

        // back on Settings (once the code is stored), whose Language row now names the picked language
        rule.waitUntil(5000) { rule.onAllNodesWithText("Privacy policy").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Español").assertExists()
        // The first emission of the store's data is what is saved now; a missing key gives null
        // and fails against "es".
        assertEquals("es", onIo { store.data.first()[stringPreferencesKey("language_code")] })
        // toLanguageTags joins every application locale with commas, so "es" means exactly one
        // locale and it is Spanish; "es,en" would fail.
        assertEquals("es", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertEquals("es", Locale.getDefault().language)
        assertEquals("es", LanguageConfig2.languageFlow.value)
        // A null locale turns into null through ?. and fails the check rather than throwing.
        assertEquals("es", ModuleRate.locale?.language)
    }
}
