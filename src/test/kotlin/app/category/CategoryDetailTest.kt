/*
 * Drives the main activity under Robolectric from Home through a category's grid to the photo
 * picker, asserting only on visible text and content descriptions. The image-reading permission is
 * granted before any tap so the picker can open on its photo list. The test waits for Home's
 * "More" node to exist and then calls settle after each tap so transitions finish before the next
 * assertion.
 */
package app.category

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

/** Home's "more" opens the category's grid, and a style there opens the photo picker. */
@RunWith(RobolectricTestRunner::class)
class CategoryDetailTest {
    @get:Rule val rule = createAndroidComposeRule<AiPhotoVideoMainActivity>()

    /**
     * stopKoin clears the global Koin context, so the next test's application can start Koin
     * again.
     */
    @After fun tearDown() = stopKoin()

    /**
     * Jumps the compose clock 3000 ms at once and then waits for idle, so screen transitions have
     * ended before the next query.
     */
    private fun settle() { rule.mainClock.advanceTimeBy(3000); rule.waitForIdle() }

    @Test
    fun moreOpensTheCategoryGridAndAStyleThereOpensThePicker() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES")
        // Home composes asynchronously; this polls for up to 20 s of real time until at least one
        // node carries the More description.
        rule.waitUntil(20_000) { rule.onAllNodes(hasContentDescription("More")).fetchSemanticsNodes().isNotEmpty() }

        rule.onNodeWithContentDescription("More").performClick()
        settle()
        // Home's label being gone shows that the grid replaced Home in the tree rather than being
        // drawn over it.
        rule.onNodeWithText("HOME").assertDoesNotExist()
        rule.onNodeWithText("Trending").assertIsDisplayed()
        rule.onNodeWithText("Oil Portrait").assertIsDisplayed()

        // The substring match means the card's description only has to contain this phrase.
        rule.onNodeWithContentDescription("watercolor painting", substring = true).performClick()
        settle()
        rule.onNodeWithText("All Photos").assertIsDisplayed()
    }
}
