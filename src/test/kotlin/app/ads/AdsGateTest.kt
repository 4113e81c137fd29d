package app.ads

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.RemoteConfigKeys
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.activity.main.AiPhotoVideoMainActivity
import com.velririo.ads.billing.AppPurchase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference
import java.time.Duration

/** The app's ad managers over the no-fill ad network, and their purchase gate. */
@RunWith(RobolectricTestRunner::class)
class AdsGateTest {
    @get:Rule val rule = createAndroidComposeRule<AiPhotoVideoMainActivity>()
    private val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()

    @After
    fun tearDown() {
        // the store's answer that nothing is owned: later tests start unpaid again
        AppPurchase.onFlaggedInAppPurchasesQueried(AppPurchase.getInstance(), false, ok, emptyList())
        AppPurchase.onFlaggedSubscriptionPurchasesQueried(AppPurchase.getInstance(), false, ok, emptyList())
        stopKoin()
    }

    private fun pass(ms: Long) {
        rule.mainClock.advanceTimeBy(ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        rule.waitForIdle()
    }

    private val inter get() = GlobalContext.get().get<InterstitialAdManager2>()

    @Test
    fun homeRequestsItsInterstitialsAndGoesOnWhenNoneFills() {
        pass(3000)
        // Home asked for its style, feature and tab interstitials; each came back unfilled and its slot is free again
        for (key in listOf("YOUR_AD_UNIT_ID_1_YOUR_AD_UNIT_ID_2", "YOUR_AD_UNIT_ID_3_YOUR_AD_UNIT_ID_4", "YOUR_AD_UNIT_ID_5_YOUR_AD_UNIT_ID_6")) {
            assertTrue("no request for $key", inter.adsCache.containsKey(key))
            assertNull(inter.adsCache[key])
        }
        // the tab interstitial has nothing to show: the tab changes anyway
        rule.onNodeWithText("CREATE IMAGE").performClick()
        pass(1000)
        rule.onNodeWithText("CREATE IMAGE").assertIsSelected()
    }

    @Test
    fun aPurchasedUserGetsNoAdRequests() {
        pass(1000)
        val activity: Activity = rule.activity
        val events = mutableListOf<String>()
        suspend fun load(id: String) = inter.loadAdWhenReady(
            WeakReference(activity), "${id}_hi", "${id}_lo", RemoteConfigKeys.SHOW_INTER_NAV_HIGH, RemoteConfigKeys.SHOW_INTER_NAV,
            updateLoadingState = { events += "loading:$it" }, generateFailed = { events += "failed" }, generateSuccess = { events += "loaded" },
        )
        suspend fun nativeAllowed() = NativeAdManager2.buildNativeConfig(
            RemoteConfigKeys.SHOW_NATIVE_LOADING_HIGH, RemoteConfigKeys.SHOW_NATIVE_LOADING, "n_hi", "n_lo", 0,
        ).canShowAds
        // free: a native may be requested
        assertTrue(runBlocking { nativeAllowed() })

        // the store reports the user's purchase
        AppPurchase.getInstance().onPurchasesUpdated(ok, listOf(Purchase(
            """{"orderId":"GPA.1","productId":"vsl_premium_weekly","purchaseState":0,"purchaseToken":"t","acknowledged":true}""", "")))
        assertTrue(AppPurchase.getInstance().isPurchased)

        // interstitial: nothing is requested, the caller hears "failed" at once and no slot is taken
        runBlocking { load("paid") }
        assertEquals(listOf("loading:true", "loading:false", "failed"), events)
        assertFalse(inter.adsCache.containsKey("paid_hi_paid_lo"))
        // showing goes straight on to the next screen
        events.clear()
        inter.showInterstitial(activity, "YOUR_AD_UNIT_ID_5" to "YOUR_AD_UNIT_ID_6", { events += "shown" }, { events += "closed" }, { events += "next" })
        assertEquals(listOf("closed", "next"), events)
        // native: the config forbids ads, so no preload is made
        assertFalse(runBlocking { nativeAllowed() })
    }
}
