/*
 * Runs the main activity under Robolectric against the AI server whose base url the
 * ai_server_base_url string holds, and checks both the screens and the server's request log.
 * Before each test, setUp fetches Firebase Remote Config and passes it to AppViewModel. pump
 * advances the compose clock and the main looper together, and waitForText repeats pump until a
 * text appears. Tests either start from Home through textToImageFromHome, or set GenerationScreen,
 * ResultScreen or ErrorScreen as content with callbacks that record the outcome. Server checks
 * read the _requests log and match on prompts made unique with System.nanoTime.
 */
package app.generation.screen

import app.generate.onIo
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.core.scope.AppScopes
import app.content.ResultScreen
import app.errorscreen.ErrorScreen
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.QwenEditingMode
import com.elrino.aigenerate.AiServiceConfig
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.activity.main.AiPhotoVideoMainActivity
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation.Destination.Generation.GenerationData
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.LocalDataKeys
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import viewmodel.AppViewModel
import java.io.File
import java.net.URL
import java.time.Duration

/**
 * Against the stand-in AI server (ai_server_base_url): Home -> CREATE IMAGE -> Text to
 * Image -> Generation -> Result, and the Generation/Error screens as the nav graph wires them.
 */
@RunWith(RobolectricTestRunner::class)
class GenerationFlowTest {
    /**
     * Order 0 makes the temporary folder exist before the activity rule launches; photo() writes
     * its files there.
     */
    @get:Rule(order = 0) val tmp = TemporaryFolder()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<AiPhotoVideoMainActivity>()
    /**
     * These are getters, so each read returns the application of the current test's Robolectric
     * environment.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * serverLog appends paths directly to this base after dropping a leading slash.
     */
    private val server get() = app.getString(com.elrino.signature.R.string.ai_server_base_url)

    @Before
    fun setUp() = runBlocking {
        // what the splash does on every start: the AI client gets the fetched api key
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // await suspends inside runBlocking until fetch and activation finish, so
        // syncGenerateConfig receives the activated values.
        remoteConfig.fetchAndActivate().await()
        GlobalContext.get().get<AppViewModel>().syncGenerateConfig(remoteConfig)
    }

    @After
    fun tearDown() {
        // purchaseFlow is reached through the AppScopes object rather than the activity, so a
        // subscriber flag set by a test would otherwise carry into the next one.
        AppScopes.purchaseFlow.value = false
        stopKoin()
    }

    /**
     * The compose clock drives animations and the shadow main looper runs posted work; the 30 ms
     * of real sleep lets IO threads make progress between steps.
     */
    private fun pump(ms: Long = 200) {
        rule.mainClock.advanceTimeBy(ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        Thread.sleep(30)
    }

    /**
     * By default this is 300 steps of 200 ms of simulated time, which is 60 s, before it fails.
     */
    private fun waitForText(text: String, steps: Int = 300) {
        repeat(steps) {
            if (rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()) return
            pump()
        }
        error("\"$text\" never showed")
    }

    private fun serverLog(path: String) = URL(server + path.removePrefix("/")).readText()

    /** How many POSTs to [op] the server logged whose body holds [marker]. */
    private fun posts(op: String, marker: String): Int {
        // The log is a JSON array of request records, each read here by its method, path and body
        // fields.
        val log = org.json.JSONArray(serverLog("_requests"))
        return (0 until log.length()).map { log.getJSONObject(it) }
            .count { it.getString("method") == "POST" && it.getString("path") == op && it.getString("body").contains(marker) }
    }

    /** A subscriber (purchase state set by the test itself) makes a text-to-image from Home. */
    private fun textToImageFromHome(prompt: String) {
        AppScopes.purchaseFlow.value = true
        pump(1000)
        rule.onNodeWithText("CREATE IMAGE").performClick()
        pump(1000)
        rule.onNodeWithText("Text to Image").performClick()
        pump(1000)
        // onNode requires exactly one node with a set-text action, so the prompt field must be the
        // only text field on screen.
        rule.onNode(hasSetTextAction()).performTextInput(prompt)
        rule.onNodeWithContentDescription("Anime").performClick()
        rule.onNodeWithText("Generate").performClick()
        // The Download label shows that the Result screen has been reached.
        waitForText(app.getString(R.string.download))
        pump(1000)
    }

    @Test
    fun textToImageFromHomeEndsOnResult() {
        // The cast makes preferenceFlow available and fails the test if Koin binds LocalStore to a
        // different type.
        val store = GlobalContext.get().get<app.data.LocalStore>() as app.ai.generate.DataStoreRepository
        // A lambda, so each call reads the counter afresh, on IO while the main looper keeps
        // turning.
        val today = { onIo { store.preferenceFlow(LocalDataKeys.DAILY_GENERATE_IMAGE_COUNT_SUB).first() } }
        val countBefore = today()
        // nanoTime makes the prompt unique, so posts counts only this run's request even when the
        // log holds earlier runs.
        val prompt = "a red fox in the snow ${System.nanoTime()}"
        textToImageFromHome(prompt)
        assertEquals(1, posts("/api/v5/premium/text-2-image", prompt))
        // the subscriber's daily counter went up on success
        assertEquals(countBefore + 1, today())
    }

    /** Runs the app's Generation screen (Koin view model) for [data]; returns the Result url or null on Error. */
    private fun generate(data: GenerationData, steps: Int = 600): String? {
        // Both are set by the screen's callbacks on the UI thread and polled by the loop below.
        var result: String? = null
        var failed = false
        // each run on a view model store of its own, as each nav entry has
        val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
        rule.runOnUiThread {
            rule.activity.setContent {
                CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                    // The success callback stores the url; the four-argument failure callback sets
                    // failed.
                    GenerationScreen(data, 1, 1, { result = it }, {}, { _, _, _, _ -> failed = true })
                }
            }
        }
        // This allows up to 600 steps of 500 ms of simulated time, which is 300 s, before it
        // fails.
        repeat(steps) {
            if (result != null || failed) return result
            pump(500)
        }
        error("generation never finished")
    }

    /** The app's Result screen for [url], as the nav graph shows it after Generation. */
    private fun showResult(url: String) {
        val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
        rule.runOnUiThread {
            rule.activity.setContent {
                CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { ResultScreen(url, {}, {}) }
            }
        }
        waitForText(app.getString(R.string.download))
    }

    /** A photo where the device keeps a user's pictures, outside the app's own folders. */
    private fun photo(): String {
        // A Camera folder under the temporary root, which lies outside the app's own directories.
        val file = File(File(tmp.root, "Camera").apply { mkdirs() }, "photo.png")
        val bitmap = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888)
        // A single solid colour, so the edit test can tell a changed pixel from the original.
        bitmap.eraseColor(android.graphics.Color.rgb(30, 120, 200))
        file.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    @Test
    fun imageEditWithMyPhotoComesBackAsTheServersEdit() {
        val url = generate(GenerationData.ImageToImage(listOf(photo()), com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.QwenEditingMode.IMAGE_EDITING, null, "make it sepia"))
        assertNotNull("went to Error", url)
        val edited = BitmapFactory.decodeFile(url)
        assertNotNull(edited)
        // A pixel at (10, 10) that differs from the fill colour shows the returned file is the
        // server's edit, not the input.
        assertTrue(edited.getPixel(10, 10) != android.graphics.Color.rgb(30, 120, 200))
        showResult(url!!)
    }

    @Test
    fun sideBySideAsTheFirstRequestCarriesTheServersTime() {
        // as after a start: the key is set, no server time fetched yet
        AiServiceConfig.setTimeStamp(0L)
        val prompt = "side by side ${System.nanoTime()}"
        val url = generate(GenerationData.ImageToImage(listOf(photo(), photo()), QwenEditingMode.COMBINE_IMAGES, null, prompt))
        assertNotNull("went to Error", url)
        val log = org.json.JSONArray(serverLog("_requests"))
        val combine = (0 until log.length()).map { log.getJSONObject(it) }
            .single { it.getString("path") == "/api/v5.1/qwen-editing" && it.getString("body").contains(prompt) }
        // The timestamp was set to 0 above, so any other header value shows the client fetched the
        // server time before sending its first request.
        assertNotEquals("0", combine.getJSONObject("headers").getString("x-api-timestamp"))
    }

    @Test
    fun imageToVideoWithMyPhotoComesBackAsAClip() {
        val url = generate(GenerationData.ImageToVideo(listOf(photo()), null, "i2v", "slow zoom"))
        assertNotNull("went to Error", url)
        assertTrue(url!!, url.endsWith(".mp4"))
        // an MP4 the server built from the photo
        assertEquals("ftyp", String(URL(url).readBytes().copyOfRange(4, 8)))
        showResult(url)
    }

    @Test
    fun resultIsSavedToDownloadsAndShared() {
        textToImageFromHome("a lighthouse at dusk")
        rule.onNodeWithContentDescription("Share").performClick()
        pump()
        // The share click starts a chooser; its EXTRA_INTENT holds the ACTION_SEND intent that is
        // checked below.
        val chooser = shadowOf(app).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val picture = send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", picture.scheme)
        assertNotNull(app.contentResolver.openInputStream(picture).use { BitmapFactory.decodeStream(it) })
        rule.onNodeWithText(app.getString(R.string.download)).performClick()
        waitForText(app.getString(R.string.toast_download_success))
        // single() requires that exactly one insert went through the content resolver, and that
        // insert is the Downloads entry.
        val saved = shadowOf(app.contentResolver).insertStatements.single().contentValues
        assertEquals(android.os.Environment.DIRECTORY_DOWNLOADS, saved.getAsString(android.provider.MediaStore.Downloads.RELATIVE_PATH))
        // The saved name ends with the shared uri's last segment, which ties the downloaded file
        // to the shared one.
        assertTrue(saved.getAsString(android.provider.MediaStore.Downloads.DISPLAY_NAME).endsWith(picture.lastPathSegment!!))
    }

    @Test
    fun reportOtherNeedsSixCharactersThenReachesTheServer() {
        textToImageFromHome("a castle made of ice")
        val reason = "blurry face ${System.nanoTime()}"
        rule.onNodeWithText("Report").performClick()
        pump(500)
        rule.onNodeWithText(app.getString(R.string.report_reason_other)).performClick()
        // Three characters is below the six required, so this first send must not reach the
        // server; the final assertion checks that "abc" is absent from the log.
        rule.onNode(hasSetTextAction()).performTextInput("abc")
        rule.onNodeWithText(app.getString(R.string.report_send)).performClick()
        pump(1000)
        // Replacement rather than input, so the field holds only the unique reason.
        rule.onNode(hasSetTextAction()).performTextReplacement(reason)
        rule.onNodeWithText(app.getString(R.string.report_send)).performClick()
        waitForText(app.getString(R.string.report_sent_success))
        val reports = serverLog("api/v1/vsl/report")
        assertTrue(reports, reports.contains(reason))
        assertTrue(reports, !reports.contains("\"abc\""))
    }

    @Test
    fun serverFailureEndsOnErrorAndRetryRunsTheSameGenerationAgain() {
        AppScopes.purchaseFlow.value = true
        // the server refuses a video mode it does not know
        val prompt = "spin ${System.nanoTime()}"
        val data = GenerationData.ImageToVideo(listOf(photo()), null, "no-such-mode", prompt)
        var retried: GenerationData? = null
        var failedWith: GenerationData? = null
        rule.runOnUiThread {
            rule.activity.setContent { GenerationScreen(data, 1, 1, {}, {}, { _, _, _, d -> failedWith = d }) }
        }
        // At most 300 iterations of 500 ms; once failure is recorded, the loop keeps counting but
        // stops pumping.
        repeat(300) { if (failedWith == null) pump(500) }
        // The failure callback's fourth argument is the same GenerationData that Error's retry
        // later passes back.
        assertEquals(data, failedWith)
        assertEquals(1, posts("/api/v5/image-2-video", prompt))
        // ErrorScreen is given the failed data, and its retry callback's first argument is the
        // data to run again.
        rule.runOnUiThread { rule.activity.setContent { ErrorScreen("", 1, 1, data, {}, {}, { d, _, _ -> retried = d }) } }
        waitForText(app.getString(R.string.generate_fail_title))
        rule.onNodeWithText(app.getString(R.string.generate_fail_retry)).performClick()
        pump()
        assertEquals(data, retried)
        // The retry fails again on the same unknown mode, so the server log now holds two posts
        // with this prompt.
        assertEquals(null, generate(retried!!))
        assertEquals(2, posts("/api/v5/image-2-video", prompt))
    }
}
