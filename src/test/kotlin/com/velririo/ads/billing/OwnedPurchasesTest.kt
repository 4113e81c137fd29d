package com.velririo.ads.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The store's answers to "what does the user own" (setup and restore) decide premium, for the app's registered plans only. */
@RunWith(RobolectricTestRunner::class)
class OwnedPurchasesTest {
    private val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
    private val appPurchase get() = AppPurchase.getInstance()

    @After
    fun tearDown() {
        answer(subs = emptyList(), inApp = emptyList())
        stopKoin()
    }

    private fun owned(productId: String, state: Int = 0) = Purchase(
        """{"orderId":"GPA.$productId","productId":"$productId","purchaseState":$state,"purchaseToken":"t-$productId","acknowledged":true}""", "")

    private fun answer(subs: List<Purchase>, inApp: List<Purchase>) {
        AppPurchase.onFlaggedInAppPurchasesQueried(appPurchase, false, ok, inApp)
        AppPurchase.onFlaggedSubscriptionPurchasesQueried(appPurchase, false, ok, subs)
    }

    @Test
    fun onlyAnOwnedRegisteredPlanMakesTheUserPremium() {
        // the app registered its paywall plans at start; no store answered, so the user is unpaid
        assertEquals(listOf("vsl_premium_weekly", "vsl_premium_yearly", "vsl_premium_lifetime"), appPurchase.purchaseItems.map { it.itemId })
        assertFalse(appPurchase.isPurchased)
        // another app's product, a pending purchase, or a one-time product reported as a subscription: not premium
        answer(subs = listOf(owned("other_app_sub"), owned("vsl_premium_yearly", state = 4), owned("vsl_premium_lifetime")), inApp = emptyList())
        assertFalse(appPurchase.isPurchased)
        // the owned lifetime plan is restored
        answer(subs = emptyList(), inApp = listOf(owned("vsl_premium_lifetime")))
        assertTrue(appPurchase.isPurchased)
        assertEquals(listOf("GPA.vsl_premium_lifetime"), appPurchase.ownerIdInApp.map { it.orderId })
        // a subscription that lapsed: the store reports nothing owned any more
        answer(subs = listOf(owned("vsl_premium_weekly")), inApp = emptyList())
        assertTrue(appPurchase.isPurchased)
        answer(subs = emptyList(), inApp = emptyList())
        assertFalse(appPurchase.isPurchased)
    }
}
