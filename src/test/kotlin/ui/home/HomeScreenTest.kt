/*
 * Compose tests on the main activity. The first switches between the CREATE VIDEO and CREATE IMAGE
 * tabs, opens feature and style cards, checks a text each destination shows, and returns with a
 * back press. The second reports the network as lost through the shadow ConnectivityManager and
 * checks that the no-internet dialog stays after Retry and goes away on Close. Each action is
 * followed by 3000 ms of compose time.
 */
package ui.home

import android.net.ConnectivityManager
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.activity.main.AiPhotoVideoMainActivity
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Home's tabs, feature cards and style cards lead where they say, through the app's nav graph. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @get:Rule val rule = createAndroidComposeRule<AiPhotoVideoMainActivity>()

    @After fun tearDown() = stopKoin()

    private fun settle() { rule.mainClock.advanceTimeBy(3000); rule.waitForIdle() }
    /**
     * Polls for up to 20 s until at least one node matches, for content that may appear later than
     * one settle.
     */
    private fun waitFor(matcher: SemanticsMatcher) =
        rule.waitUntil(20_000) { rule.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
    /**
     * Matches labels as substrings. performClick still fails when no node or more than one node
     * matches.
     */
    private fun tap(text: String) { rule.onNodeWithText(text, substring = true).performClick(); settle() }
    /**
     * The back press is sent on the UI thread, where the activity's dispatcher and its callbacks
     * run.
     */
    private fun back() { rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }; settle() }

    @Test
    fun tabsSwapTheCatalogueAndCardsOpenTheirScreens() {
        // Granted before any card is tapped, so the style card at the end reaches the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES")
        // A card described with "comic book" serves as the sign that the catalogue has loaded.
        waitFor(hasContentDescription("comic book", substring = true))

        tap("CREATE VIDEO")
        rule.onNodeWithText("Motion").assertIsDisplayed() // the video catalogue
        tap("Image to Video")
        rule.onNodeWithText("Video").assertIsDisplayed() // the prompt editor in video mode
        back()

        tap("CREATE IMAGE")
        // Checked on the image tab: with that tab's catalogue in place, no "Motion" node exists.
        rule.onNodeWithText("Motion").assertDoesNotExist() // the image catalogue alone
        tap("Text to Image")
        rule.onNodeWithText("Choose a style").assertIsDisplayed()
        back()
        tap("Image to Image")
        rule.onNodeWithText("Your photo").assertIsDisplayed()
        back()

        // a style card (one without a badge) asks for the gallery (granted) and opens the photo picker
        rule.onNodeWithContentDescription("classic oil portrait", substring = true).performClick()
        settle()
        rule.onNodeWithText("All Photos").assertIsDisplayed()
    }

    @Test
    fun losingTheNetworkShowsTheNetworkDialogUntilClosed() {
        val connectivity = rule.activity.getSystemService(ConnectivityManager::class.java)!!
        settle()
        rule.onNodeWithText("No internet connection").assertDoesNotExist()
        // Calls onLost on a copy of each registered callback, so callbacks that unregister while
        // handling it cannot disturb the iteration. activeNetwork must be non-null at this point
        // or !! throws.
        rule.runOnUiThread { shadowOf(connectivity).networkCallbacks.toList().forEach { it.onLost(connectivity.activeNetwork!!) } }
        settle()
        rule.onNodeWithText("No internet connection").assertIsDisplayed()
        tap("Retry") // still offline: the dialog stays
        rule.onNodeWithText("No internet connection").assertIsDisplayed()
        tap("Close")
        rule.onNodeWithText("No internet connection").assertDoesNotExist()
    }
}
