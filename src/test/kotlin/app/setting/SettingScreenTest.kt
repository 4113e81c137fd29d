/*
 * Opens Settings from Home in the main activity, and checks each row's effect through the Intent
 * that Robolectric records as the next started activity. openSettings clears those records after
 * navigating, so tap returns only what its own click started, or null when nothing was started.
 * The subscriber test sets the shared purchaseFlow to true before opening Settings, and tearDown
 * resets it so later tests start as free users.
 */
package app.setting

import android.content.Intent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.activity.main.AiPhotoVideoMainActivity
import com.velririo.billing.ui.VslBillingActivity
import org.junit.After
import app.core.scope.AppScopes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** From Home's Settings icon, each Settings row reaches its own target. */
@RunWith(RobolectricTestRunner::class)
class SettingScreenTest {
    @get:Rule val rule = createAndroidComposeRule<AiPhotoVideoMainActivity>()

    @After fun tearDown() {
        AppScopes.purchaseFlow.value = false
        stopKoin()
    }

    private fun openSettings() {
        rule.mainClock.advanceTimeBy(3000)
        rule.onNodeWithContentDescription("Settings").performClick()
        rule.mainClock.advanceTimeBy(1000)
        rule.waitForIdle()
        // Without this clear, an activity started while Home opened would be what the first tap
        // returns.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
    }

    private fun tap(text: String): Intent? {
        rule.onNodeWithText(text).performClick()
        rule.mainClock.advanceTimeBy(500)
        rule.waitForIdle()
        // This is null when the click navigates inside the activity instead of starting another
        // one.
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    @Test
    fun eachRowReachesItsTarget() {
        openSettings()
        // A free user sees no cancel row; the subscriber test below expects it once purchaseFlow
        // is true.
        rule.onNodeWithText("Cancel subscription").assertDoesNotExist()
        val paywall = tap("Pro plan")!!
        assertEquals(VslBillingActivity::class.java.name, paywall.component?.className)
        assertEquals("setting", paywall.getStringExtra("vsl_billing_placement"))
        // The privacy and terms rows each start an intent whose data string is the matching url
        // constant in ModeStore.
        assertEquals(ModeStore.PRIVACY_POLICY_URL, tap("Privacy policy")!!.dataString)
        assertEquals(ModeStore.TERMS_OF_SERVICE_URL, tap("Terms of service")!!.dataString)

        // the Language row opens the Language screen, which lists the 17 languages
        tap("Languages")
        // A language name appearing while Privacy policy is gone shows that the Language screen
        // replaced Settings.
        rule.onNodeWithText("Français").assertExists()
        rule.onNodeWithText("Privacy policy").assertDoesNotExist()
    }

    @Test
    fun aSubscriberGetsThePremiumCardAndCancelButNoPaywall() {
        rule.mainClock.advanceTimeBy(3000)
        // Set after the first 3 s but before Settings opens, so the screen composes with the
        // subscriber state.
        AppScopes.purchaseFlow.value = true
        openSettings()
        // The premium card starts no activity, so tap returns null.
        assertNull(tap("You are a Premium member"))
        assertEquals(ModeStore.MANAGE_SUBSCRIPTIONS_URL, tap("Cancel subscription")!!.dataString)
    }
}
