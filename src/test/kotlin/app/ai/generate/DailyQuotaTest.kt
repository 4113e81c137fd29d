/*
 * Exercises the daily generation quota. Two UI flows push the counters to a limit before picking a
 * photo for a style, and one direct test checks that image and video counts are kept per plan and
 * cleared on a new day. The plan is switched through AppScopes.purchaseFlow. tearDown puts
 * purchaseFlow back to false, resets the counters and stops Koin, so every test starts as a free
 * user with zero counts. The qualifier fixes the screen at 400x800 dp.
 */
package app.ai.generate

import android.widget.Toast
import androidx.compose.ui.semantics.SemanticsActions.OnClick
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import app.calendar.AltImageFlowProvider
import app.calendar.ImageFlowProvider
import app.core.scope.AppScopes
import app.data.LocalStore
import app.gallery.TestMediaStore
import app.generate.resetDailyQuota
import app.generate.settle
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.LocalDataKeys
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.activity.main.AiPhotoVideoMainActivity
import kotlinx.coroutines.flow.first
import app.generate.onIo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The daily counters and the gates built on them (free limit 2, subscriber image cap 10 from the config server). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class DailyQuotaTest {
    /**
     * Order 0 creates the folder before the activity rule runs, and pickPhotoForAStyle installs
     * its photo under tmp.root.
     */
    @get:Rule(order = 0) val tmp = TemporaryFolder()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<AiPhotoVideoMainActivity>()
    @After fun tearDown() { AppScopes.purchaseFlow.value = false; resetDailyQuota(); stopKoin() }

    private val koin get() = GlobalContext.get()
    /**
     * Resolved on each access, so it always reads from the Koin graph that is current.
     */
    private val quota get() = koin.get<DailyQuotaManager>()

    /** Home's Oil Portrait card -> Library -> my one photo -> OK. */
    private fun pickPhotoForAStyle() {
        // The Library can list the installed photo only once this permission is granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES")
        TestMediaStore.install(tmp.root, "Camera" to "a.png")
        rule.settle()
        rule.onNode(hasClickAction() and hasContentDescription("oil portrait", substring = true, ignoreCase = true))
            .performSemanticsAction(OnClick)
        // Photo tiles are matched as clickable nodes with no role and no text, which excludes
        // buttons and labelled items.
        val photos = rule.onAllNodes(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Role) and
            SemanticsMatcher.keyNotDefined(SemanticsProperties.Text))
        // Waits up to 5 s until exactly one tile is present, the single installed a.png.
        rule.settle(5000) { photos.fetchSemanticsNodes().size == 1 }
        photos[0].performSemanticsAction(OnClick)
        rule.onNodeWithText("OK").performSemanticsAction(OnClick)
    }

    @Test
    fun aFreeUserPastTheDailyLimitGetsTheLimitSheetInsteadOfAds() {
        resetDailyQuota()
        // Two images reach the free limit of 2.
        onIo { repeat(2) { quota.incrementImageCount() } }
        pickPhotoForAStyle()
        // Waits up to 8 s for the limit sheet; the next assertions then require that no ad option
        // is offered beside it.
        rule.settle(8000) { rule.onAllNodesWithText("Daily limit reached").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Daily limit reached").assertExists()
        rule.onNodeWithText("Watch ads", substring = true).assertDoesNotExist()
    }

    @Test
    fun aSubscriberAtTheCapIsStoppedInTheLibrary() {
        // Set before counting, so the increments go to the subscriber counter.
        AppScopes.purchaseFlow.value = true // the test's own purchase state
        resetDailyQuota()
        // Ten images reach the subscriber cap of 10.
        onIo { repeat(10) { quota.incrementImageCount() } }
        pickPhotoForAStyle()
        rule.settle(1000)
        assertEquals("You have reached today's generation limit", ShadowToast.getTextOfLatestToast())
        // The Library's OK button is still present, so picking the photo did not move on.
        rule.onNodeWithText("OK").assertExists() // still on the Library
    }

    @Test
    fun countersFollowThePlanAndResetOnANewDay(): Unit = resetDailyQuota().let { onIo {
        val store = koin.get<LocalStore>()
        val images = koin.get<ImageFlowProvider>()
        val videos = koin.get<AltImageFlowProvider>()
        // While free: image 1, video 1. After the switch, two more images make the subscriber
        // image count 2.
        quota.incrementImageCount()
        quota.incrementVideoCount()
        AppScopes.purchaseFlow.value = true
        quota.incrementImageCount(); quota.incrementImageCount()
        assertEquals(2, images.createFlow().first()) // the subscriber counter
        // The video increment happened while the user was free, so the subscriber's video counter
        // is still 0.
        assertEquals(0, videos.createAltFlow().first())
        AppScopes.purchaseFlow.value = false
        assertEquals(1, images.createFlow().first()) // the free counter, untouched by the subscriber's
        assertEquals(1, videos.createAltFlow().first())
        // same day: kept; another day: all four zeroed
        quota.resetDailyCountsIfNewDay()
        assertEquals(1, images.createFlow().first())
        // Storing a past day makes the next call treat today as new and zero all four counters.
        store.saveValue(LocalDataKeys.DAILY_CURRENT_DAY, "2000-01-01")
        quota.resetDailyCountsIfNewDay()
        assertEquals(0, images.createFlow().first())
        assertEquals(0, videos.createAltFlow().first())
        AppScopes.purchaseFlow.value = true
        // The subscriber image counter was cleared as well, not only the free one.
        assertEquals(0, images.createFlow().first())
    } }
}
