/*
 * Drives the main activity's Compose UI under Robolectric from a Home create tab into an editor.
 * It installs two gallery photos, picks the second, types a prompt, taps through the ad gate and
 * captures the data handed to Generation. The helper editorToGeneration does every UI step and
 * returns the picked photo's path with the one captured GenerationData. Each test only checks
 * which subtype arrives and what it carries. The folder rule is ordered before the compose rule so
 * the media files exist when the activity starts.
 */
package app.welvevan

import androidx.compose.ui.semantics.SemanticsActions.OnClick
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import app.gallery.TestMediaStore
import app.generate.GenerationCapture
import app.generate.resetDailyQuota
import app.generate.settle
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.activity.main.AiPhotoVideoMainActivity
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation.Destination.Generation.GenerationData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Home's Image to Image card -> editor -> upload from Library -> prompt -> ads -> Generation. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class PromptEditorTest {
    /**
     * Order 0 makes this the outer rule, so the folder exists before the order-1 compose rule
     * launches the activity; TestMediaStore writes into its root.
     */
    @get:Rule(order = 0) val tmp = TemporaryFolder()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<AiPhotoVideoMainActivity>()
    /**
     * Stopping Koin after each test lets the next test's application start its own Koin context.
     */
    @After fun tearDown() = stopKoin()

    /**
     * Matching by substring lets a short label such as "Generate" or "Watch ads (0/2)" find a node
     * whose text carries more. The click goes through the node's OnClick semantics action, not a
     * touch gesture.
     */
    private fun tap(text: String) = rule.onNodeWithText(text, substring = true).performSemanticsAction(OnClick)

    /** From Home's [create] tab, the editor [tool] with my second photo and [prompt], through [ads] ads; the data Generation opens with. */
    private fun editorToGeneration(create: String, tool: String, prompt: String, ads: Int): Pair<String, GenerationData> {
        // The media-read permission is granted up front so the upload picker can list the
        // installed photos.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES")
        // paths[1] is b.png, the same photo the test later taps as photos[1]; the helper returns
        // it so callers can compare it with what Generation receives.
        val paths = TestMediaStore.install(tmp.root, "Camera" to "a.png", "Camera" to "b.png")
        // opened collects each GenerationData the app navigates to; the ad loop asserts it stays
        // empty until the last ad is watched.
        val opened = GenerationCapture.install()
        resetDailyQuota()
        rule.settle()
        tap(create)
        rule.settle(500)
        tap(tool)
        rule.settle()
        // no photo, no prompt: Generate is refused
        rule.onNodeWithText("Generate").assertIsNotEnabled()
        tap("Tap to upload")
        rule.settle()
        // Photo tiles are taken to be the clickable nodes with neither a Role nor Text, which
        // leaves out buttons and labelled rows. The matcher is evaluated again on each fetch.
        val photos = rule.onAllNodes(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Role) and
            SemanticsMatcher.keyNotDefined(SemanticsProperties.Text))
        // Gallery loading is asynchronous, so the test waits up to 5000 ms until exactly the two
        // installed photos are listed before indexing tile 1.
        rule.settle(5000) { photos.fetchSemanticsNodes().size == 2 }
        photos[1].performSemanticsAction(OnClick)
        tap("OK")
        rule.settle()
        // The prompt goes into the node that accepts text input, which onNode requires to be
        // unique.
        rule.onNode(hasSetTextAction()).performTextInput(prompt)
        rule.settle(500)
        tap("Generate")
        // free user: each tap is one ad; none fills, so RewardAdSource grants it
        for (watched in 0 until ads) {
            rule.settle(8000) { rule.onAllNodesWithText("Watch ads ($watched/$ads)").fetchSemanticsNodes().isNotEmpty() }
            assertTrue(opened.isEmpty())
            tap("Watch ads ($watched/$ads)")
        }
        // single() also fails the test if Generation was opened more than once.
        rule.settle(5000) { opened.isNotEmpty() }
        return paths[1] to opened.single()
    }

    @Test
    fun editorTakesMyPhotoAndPromptToImageGeneration() {
        val (photo, data) = editorToGeneration("CREATE IMAGE", "Image to Image", "make the sky purple", 2)
        // The cast fails the test if the image editor sent a different GenerationData subtype;
        // after it, data is smart-cast for the field checks.
        data as GenerationData.ImageToImage
        assertEquals(listOf(photo), data.photoPaths)
        assertEquals("make the sky purple", data.prompt)
    }

    @Test
    fun videoEditorWithNoStyleGoesAsImageToVideo() {
        val (photo, data) = editorToGeneration("CREATE VIDEO", "Image to Video", "waves rolling in slowly", 5)
        data as GenerationData.ImageToVideo
        assertEquals(listOf(photo), data.photoPaths)
        assertEquals("waves rolling in slowly", data.prompt)
        // With no style chosen, the video editor's request carries mode "i2v".
        assertEquals("i2v", data.mode)
    }
}
