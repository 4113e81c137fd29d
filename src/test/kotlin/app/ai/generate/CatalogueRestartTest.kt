/*
 * Checks across app starts that Home shows the style catalogue served at each start, and that a
 * start whose fetch fails shows what the previous start stored. The real config body is read once,
 * then a ProxySelector sends requests for exactly the config URL to an in-process HttpServer that
 * answers with whatever `served` holds. Changing `served` between starts changes what the next
 * start receives. Each start follows the splash routing, launches main with the resulting intent
 * and waits for a style description on Home. Teardown restores the system selector and stops the
 * server and Koin.
 */
package app.ai.generate

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.AiPhotoVideoApplication
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.activity.main.AiPhotoVideoMainActivity
import com.sun.net.httpserver.HttpServer
import com.velririo.tutorial.markFirstOpenDone
import com.velririo.tutorial.splashToNext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.ServerSocket
import java.net.SocketAddress
import java.net.URI
import java.net.URL

/**
 * Across starts: what the config server serves at a start is what Home shows, and a start with
 * the server down shows what the last start stored. The config address is routed (as a proxy) to
 * this test's own server, which serves the local config server's values, changed or not.
 */
@RunWith(RobolectricTestRunner::class)
class CatalogueRestartTest {
    @get:Rule val rule = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<AiPhotoVideoApplication>()
    private val configUrl get() = app.getString(R.string.remote_config_url)
    /**
     * Captured at construction, before routeConfig replaces the default, so tearDown can restore
     * it and every other URI still uses the system routing.
     */
    private val systemProxies = ProxySelector.getDefault()
    /**
     * Body for every request; it stays empty until returningUser reads the real config.
     */
    private var served = ""
    /**
     * Port 0 lets the OS pick a free port, and the server starts here so that its address is known
     * when configAt is initialised.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val body = served.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
    /**
     * A var so that the server-down test can point the config URL at a port where nothing listens.
     */
    private var configAt: SocketAddress = server.address

    @After
    fun tearDown() {
        ProxySelector.setDefault(systemProxies)
        server.stop(0)
        stopKoin()
    }

    private fun routeConfig() = ProxySelector.setDefault(object : ProxySelector() {
        // Only a string-equal URI is redirected. The server's single context "/" answers any path
        // it receives as a proxy.
        override fun select(uri: URI): List<Proxy> =
            if (uri.toString() == configUrl) listOf(Proxy(Proxy.Type.HTTP, configAt)) else systemProxies.select(uri)
        // Connection failures are left to the app's own request, which sees the error directly.
        override fun connectFailed(uri: URI, address: SocketAddress, e: IOException) {}
    })

    /** A returning user's start: splash, its paywall closed, main; then [check] on Home. */
    private fun start(check: () -> Unit) {
        ShadowChoreographer.setPaused(true)
        val next = splashToNext(null)
        // A returning user must be routed straight to main; any other target fails here before
        // anything is launched.
        assertEquals(AiPhotoVideoMainActivity::class.java.name, next.component!!.className)
        ShadowChoreographer.setPaused(false)
        // use closes the scenario after check, so each start launches a fresh main activity.
        ActivityScenario.launch<AiPhotoVideoMainActivity>(next).use { check() }
    }

    /**
     * Polls for up to 20 s for any node whose content description contains the text, and throws on
     * timeout.
     */
    private fun showsStyle(description: String) =
        rule.waitUntil(20_000) { rule.onAllNodes(hasContentDescription(description, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    private fun returningUser() {
        markFirstOpenDone(app)
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        // This must run before routeConfig, because afterwards the same URL would be answered by
        // the local server with an empty body.
        served = URL(configUrl).readText()
        routeConfig()
    }

    @Test
    fun aChangedServedCatalogueShowsAtTheNextStart() {
        returningUser()
        start { showsStyle("comic book") }
        // Only the next start sees the edited body; the first start has already finished.
        served = served.replace("comic book", "pencil sketch")
        start {
            showsStyle("pencil sketch")
            rule.onNodeWithContentDescription("comic book", substring = true).assertDoesNotExist()
        }
    }

    @Test
    fun withTheServerDownAStartShowsWhatTheLastStartStored() {
        returningUser()
        // Edited before the first start, so the stored catalogue differs from the real one and can
        // only come from this start.
        served = served.replace("comic book", "pencil sketch")
        start { showsStyle("pencil sketch") }
        // ServerSocket(0) reserves a free port and closes it at once, so connections to it are
        // refused.
        configAt = InetSocketAddress("127.0.0.1", ServerSocket(0).use { it.localPort }) // nothing listens there
        start { showsStyle("pencil sketch") }
    }
}
