package com.velririo.billing.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import app.core.scope.AppScopes
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.activity.main.AiPhotoVideoMainActivity
import com.velririo.ads.billing.AppPurchase
import com.velririo.billing.config.VslBillingSDK
import com.velririo.billing.listener.VslBillingListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The paywall as the app opens it (VslBillingActivity.start from the main screen), with no store. */
@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    @get:Rule val rule = createAndroidComposeRule<AiPhotoVideoMainActivity>()
    private val app get() = RuntimeEnvironment.getApplication()
    private val heard = mutableListOf<String>()

    @After
    fun tearDown() {
        // the store's answer that nothing is owned: later tests start unpaid again
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        AppPurchase.onFlaggedInAppPurchasesQueried(AppPurchase.getInstance(), false, ok, emptyList())
        AppPurchase.onFlaggedSubscriptionPurchasesQueried(AppPurchase.getInstance(), false, ok, emptyList())
        AppScopes.purchaseFlow.value = false
        rule.waitForIdle() // Home recomposes for the change while Koin still runs
        stopKoin()
    }

    private fun pass(ms: Long) {
        rule.mainClock.advanceTimeBy(ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        rule.waitForIdle()
    }

    /**
     * Opens the paywall for [placement] the way Settings' Pro card does; with [record], a listener
     * records its answers in place of the main activity's own.
     */
    private fun openPaywall(placement: String, record: Boolean = true): ActivityScenario<Activity> {
        pass(1000)
        if (record) VslBillingSDK.setBillingListener(object : VslBillingListener {
            override fun onPurchaseSuccess(source: String) { heard += "success:$source" }
            override fun onContinueWithAd(source: String) { heard += "ad:$source" }
            override fun onClose(source: String) { heard += "close:$source" }
        })
        VslBillingActivity.start(rule.activity, placement)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(VslBillingActivity::class.java.name, intent.component?.className)
        val scenario = ActivityScenario.launch<Activity>(intent)
        pass(500)
        return scenario
    }

    private fun tap(text: String) = rule.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)

    private fun finishing(scenario: ActivityScenario<Activity>): Boolean {
        var finishing = false
        scenario.onActivity { finishing = it.isFinishing }
        return finishing
    }

    private fun startedUrl(scenario: ActivityScenario<Activity>): String? {
        var intent: Intent? = null
        scenario.onActivity { intent = shadowOf(it).nextStartedActivity }
        return (intent ?: shadowOf(app).nextStartedActivity)?.takeIf { it.action == Intent.ACTION_VIEW }?.dataString
    }

    @Test
    fun paywallShowsItsPlansAndAFailedPurchaseLeavesTheUserUnpaid() {
        val paywall = openPaywall("setting")
        // the plans of the paywall config, the first one selected
        for (plan in listOf("Weekly", "Yearly", "Lifetime")) rule.onNodeWithText(plan, substring = true).assertExists()
        // Continue asks the billing client; with no store it answers with the paywall's error and nothing changes
        tap("Continue")
        pass(500)
        assertEquals(app.getString(com.velririo.billing.R.string.vsl_billing_error), ShadowToast.getTextOfLatestToast())
        assertFalse(AppPurchase.getInstance().isPurchased)
        assertFalse(AppScopes.purchaseFlow.value)
        assertFalse(finishing(paywall))
        // Terms and Privacy open their links
        tap("Terms of Service")
        assertEquals("https://policy.example/terms", startedUrl(paywall))
        tap("Privacy Policy")
        assertEquals("https://policy.example/privacy", startedUrl(paywall)?.trim())
        // the close button shows after its delay and closes the paywall, telling the listener where it was
        pass(4000)
        rule.onNodeWithContentDescription("Close Billing Screen").performSemanticsAction(SemanticsActions.OnClick)
        pass(200)
        assertTrue(finishing(paywall))
        paywall.close()
        // "Continue with ads" goes on without buying
        val second = openPaywall("generate_click")
        tap("Continue with ads")
        pass(200)
        assertTrue(finishing(second))
        assertEquals(listOf("close:setting", "ad:generate_click"), heard)
        assertFalse(AppPurchase.getInstance().isPurchased)
    }

    @Test
    fun onlyTheStoresPurchaseAnswerMakesTheUserPremium() {
        // the main activity's own listener takes the paywall's answer
        val paywall = openPaywall("iap_btn_click", record = false)
        val updates = AppPurchase.getInstance()
        // the user backs out of the store sheet: no error, no purchase
        updates.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.USER_CANCELED).build(), null)
        pass(200)
        assertFalse(updates.isPurchased)
        assertFalse(finishing(paywall))
        // a pending purchase is not a purchase
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        updates.onPurchasesUpdated(ok, listOf(purchase(state = 4)))
        pass(200)
        assertFalse(updates.isPurchased)
        assertFalse(finishing(paywall))
        assertFalse(AppScopes.purchaseFlow.value)
        // the store reports a completed purchase: the paywall reports success and closes, and the app is premium
        updates.onPurchasesUpdated(ok, listOf(purchase(state = 0)))
        pass(200)
        assertTrue(updates.isPurchased)
        assertTrue(AppScopes.purchaseFlow.value)
        assertTrue(finishing(paywall))
    }

    /** A store purchase record of the paywall's weekly plan; [state] is the store's purchaseState (0 purchased, 4 pending). */
    private fun purchase(state: Int) = Purchase(
        """{"orderId":"GPA.0000","packageName":"${app.packageName}","productId":"vsl_premium_weekly",""" +
            """"purchaseTime":1,"purchaseState":$state,"purchaseToken":"token-1","acknowledged":true}""",
        "",
    )
}
