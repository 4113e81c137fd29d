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

/** J9 (+ J7 without a style): Home's Image to Image card -> editor -> upload from Library -> prompt -> ads -> Generation. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class PromptEditorTest {
    @get:Rule(order = 0) val tmp = TemporaryFolder()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<AiPhotoVideoMainActivity>()
    @After fun tearDown() = stopKoin()

    private fun tap(text: String) = rule.onNodeWithText(text, substring = true).performSemanticsAction(OnClick)

    @Test
    fun editorTakesMyPhotoAndPromptToImageGeneration() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES")
        val paths = TestMediaStore.install(tmp.root, "Camera" to "a.png", "Camera" to "b.png")
        val opened = GenerationCapture.install()
        resetDailyQuota()
        rule.settle()
        tap("CREATE IMAGE")
        rule.settle(500)
        tap("Image to Image")
        rule.settle()
        // no photo, no prompt: Generate is refused
        rule.onNodeWithText("Generate").assertIsNotEnabled()
        tap("Tap to upload")
        rule.settle()
        val photos = rule.onAllNodes(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Role) and
            SemanticsMatcher.keyNotDefined(SemanticsProperties.Text))
        rule.settle(5000) { photos.fetchSemanticsNodes().size == 2 }
        photos[1].performSemanticsAction(OnClick)
        tap("OK")
        rule.settle()
        rule.onNode(hasSetTextAction()).performTextInput("make the sky purple")
        rule.settle(500)
        tap("Generate")
        rule.settle(3000)
        // free user: each tap is one ad; none fills, so RewardAdSource grants it
        tap("Watch ads (0/2)")
        rule.settle(2000) { rule.onAllNodesWithText("Watch ads (1/2)").fetchSemanticsNodes().isNotEmpty() }
        assertTrue(opened.isEmpty())
        tap("Watch ads (1/2)")
        rule.settle(5000) { opened.isNotEmpty() }
        val data = opened.single() as GenerationData.ImageToImage
        assertEquals(listOf(paths[1]), data.photoPaths)
        assertEquals("make the sky purple", data.prompt)
    }
}
