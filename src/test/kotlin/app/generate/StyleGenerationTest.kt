package app.generate

import androidx.compose.ui.semantics.SemanticsActions.OnClick
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import app.gallery.TestMediaStore
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.QwenEditingMode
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

/** A Home style card (image or video) -> Library (my photo) -> FakeLoading -> ads (none fill) -> Generation. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class StyleGenerationTest {
    @get:Rule(order = 0) val tmp = TemporaryFolder()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<AiPhotoVideoMainActivity>()
    @After fun tearDown() = stopKoin()

    /**
     * On Home's [tab], taps the style card named [style], picks photos [picks] of the three in the
     * Library and watches the [ads] ads; returns the picked paths and the data Generation opens with.
     */
    private fun styleToGeneration(tab: String, style: String, ads: Int, vararg picks: Int): Pair<List<String>, GenerationData> {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES")
        val paths = TestMediaStore.install(tmp.root, "Camera" to "a.png", "Camera" to "b.png", "Download" to "c.png")
        val opened = GenerationCapture.install()
        resetDailyQuota()
        rule.settle()
        rule.onNodeWithText(tab).performSemanticsAction(OnClick)
        rule.settle()
        rule.onNode(hasClickAction() and hasContentDescription(style, substring = true, ignoreCase = true))
            .performSemanticsAction(OnClick)
        rule.settle()
        // All Photos lists every photo; the third is from another folder
        val photos = rule.onAllNodes(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Role) and
            SemanticsMatcher.keyNotDefined(SemanticsProperties.Text))
        rule.settle(5000) { photos.fetchSemanticsNodes().size == 3 }
        picks.forEach { photos[it].performSemanticsAction(OnClick) }
        rule.onNodeWithText("${picks.size}/${picks.size}").assertExists()
        rule.onNodeWithText("OK").performSemanticsAction(OnClick)
        // the loading screen waits select_loading_screen (5 s)
        rule.settle(8000) { rule.onAllNodesWithText("Watch ads (0/$ads)").fetchSemanticsNodes().isNotEmpty() }
        // free user: one tap watches them all; none fills, so the code's fallbacks grant each one
        rule.onNodeWithText("Watch ads (0/$ads)").performSemanticsAction(OnClick)
        rule.settle(5000) { opened.isNotEmpty() }
        return picks.map { paths[it] } to opened.single()
    }

    @Test
    fun styleCardTakesMyPhotosThroughTheAdModalToGenerationInTheStylesMode() {
        val (picked, data) = styleToGeneration("CREATE IMAGE", "combine the two people", 2, 0, 2)
        data as GenerationData.ImageToImage
        assertEquals(picked, data.photoPaths)
        assertEquals(QwenEditingMode.COMBINE_IMAGES, data.editMode)
        // the style's picture shows behind Generation's progress
        assertTrue(data.backgroundImagePath!!, data.backgroundImagePath!!.endsWith(".png"))
    }

    @Test
    fun videoStyleCardGoesToVideoGenerationInTheStylesMode() {
        val (picked, data) = styleToGeneration("CREATE VIDEO", "hug", 5, 2)
        data as GenerationData.ImageToVideo
        assertEquals(picked, data.photoPaths)
        assertEquals("hugging", data.mode)
    }
}
