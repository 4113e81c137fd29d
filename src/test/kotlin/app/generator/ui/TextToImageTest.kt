/*
 * Walks from Home's CREATE IMAGE tab into Text to Image, and checks that the prompt and the chosen
 * style reach the GenerationData the Generation screen opens with. GenerationCapture records each
 * time Generation opens, and resetDailyQuota clears the daily counters that an earlier test in
 * this JVM left in DataStore. settle advances simulated and real time between taps. Taps invoke
 * the OnClick semantics action directly rather than injecting a touch, so the node does not need
 * to be on screen.
 */
package app.generator.ui

import androidx.compose.ui.semantics.SemanticsActions.OnClick
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import app.generate.GenerationCapture
import app.generate.resetDailyQuota
import app.generate.settle
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.activity.main.AiPhotoVideoMainActivity
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation.Destination.Generation.GenerationData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Home's Text to Image card -> a style + a prompt -> ads (none fill) -> Generation(TextToImage). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class TextToImageTest {
    @get:Rule val rule = createAndroidComposeRule<AiPhotoVideoMainActivity>()
    @After fun tearDown() = stopKoin()

    /**
     * The substring match lets a short label match the node's full text.
     */
    private fun tap(text: String) = rule.onNodeWithText(text, substring = true).performSemanticsAction(OnClick)

    @Test
    fun promptAndStyleReachTextToImageGeneration() {
        val opened = GenerationCapture.install()
        resetDailyQuota()
        rule.settle()
        tap("CREATE IMAGE")
        rule.settle(500)
        tap("Text to Image")
        rule.settle()
        // an empty prompt is refused
        tap("Generate")
        rule.settle(1000)
        // No ad prompt after the first Generate shows that the empty prompt was refused before the
        // ad step.
        rule.onNodeWithText("Watch ads", substring = true).assertDoesNotExist()
        rule.onNode(hasClickAction() and hasContentDescription("Anime")).performSemanticsAction(OnClick)
        rule.onNode(hasSetTextAction()).performTextInput("a lighthouse at dusk")
        rule.settle(500)
        tap("Generate")
        rule.settle(3000)
        // Each ad gets its own tap, and the label counts up from 0/2 to 1/2; the second wait ends
        // as soon as Generation opens.
        repeat(2) { i ->
            tap("Watch ads ($i/2)")
            rule.settle(3000) { opened.isNotEmpty() }
        }
        // single() also fails the test if Generation opened more than once.
        val data = opened.single() as GenerationData.TextToImage
        assertEquals("a lighthouse at dusk", data.prompt)
        assertEquals("2", data.styleId) // Anime in text_to_image_style
    }
}
