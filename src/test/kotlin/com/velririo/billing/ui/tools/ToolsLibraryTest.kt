/*
 * Registers a listener that records each tools-library callback as a string, opens the tools
 * screen through VslToolsActivity.start, taps one tool and then the featured banner, and checks
 * the recorded order. The listener is held by the SDK across tests, so teardown clears it and
 * stops Koin.
 */
package com.velririo.billing.ui.tools

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import com.velririo.billing.config.VslBillingSDK
import com.velririo.billing.listener.VslToolsListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The billing SDK's tools library, opened by VslToolsActivity.start, reports taps to its listener. */
@RunWith(RobolectricTestRunner::class)
class ToolsLibraryTest {
    /**
     * An empty rule, because ActivityScenario launches the activity; the rule only finds and taps
     * the Compose nodes shown in it.
     */
    @get:Rule val rule = createEmptyComposeRule()

    @After
    fun tearDown() {
        VslBillingSDK.setToolsListener(null)
        stopKoin()
    }

    @Test
    fun toolsLibraryShowsItsToolsAndReportsTaps() {
        val heard = mutableListOf<String>()
        VslBillingSDK.setToolsListener(object : VslToolsListener {
            override fun onToolClick(isFeature: Boolean, direction: String) { heard += "tool:$isFeature:$direction" }
            override fun onBannerClick(isFeature: Boolean, direction: String) { heard += "banner:$isFeature:$direction" }
            override fun onBackClick() { heard += "back" }
            override fun onSettingClick() { heard += "settings" }
        })
        val app = RuntimeEnvironment.getApplication()
        // start gets the application, so the intent it starts is read from the application's
        // shadow and launched by hand.
        VslToolsActivity.start(app)
        val scenario = ActivityScenario.launch<Activity>(shadowOf(app).nextStartedActivity)
        // Half a second of main-looper time lets the screen's posted work run before nodes are
        // looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        rule.waitForIdle()
        // the tools of the tools config, then its featured banner
        rule.onNodeWithText("Text to Image", substring = true).performSemanticsAction(SemanticsActions.OnClick)
        rule.onNodeWithText("Try now", substring = true).performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForIdle()
        // A tool tap reports isFeature false and the banner tap reports true, each with its
        // direction.
        assertEquals(listOf("tool:false:text_to_image", "banner:true:image_to_image"), heard)
        scenario.close()
    }
}
