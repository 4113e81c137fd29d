/*
 * Runs the paywall screen. The view model loads the config and drives the store purchase. This
 * activity counts and logs each view, watches the purchase state, and turns the outcome into at
 * most one listener call followed by finish. The close and restore buttons, the back key and the
 * purchase-state collector reach the three result methods, and resultSent makes any later trigger
 * in the same instance do nothing.
 */
package com.velririo.billing.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import com.velririo.ads.billing.AppPurchase
import com.velririo.billing.R
import com.velririo.billing.base.VslBillingBaseComposeActivity
import com.velririo.billing.config.VslBillingConfig
import com.velririo.billing.data.event.vslBillingEventTracking
import com.velririo.billing.data.prefs.VslBillingSharedPrefsManager
import com.velririo.billing.ui.screen.BillingScreen
import com.velririo.billing.utils.VslBillingUtils
import kotlinx.coroutines.launch

/**
 * The paywall. It tells VslBillingConfig.listener how it ended (purchase, continue with ad or
 * close), passing the placement it was opened for.
 */
class VslBillingActivity : VslBillingBaseComposeActivity() {
    /**
     * Scoped by viewModels(), so it and its purchase state survive a configuration change.
     */
    private val viewModel: VslBillingViewModel by viewModels()

    /**
     * Read from the start intent on each access; without the extra the placement is an empty
     * string.
     */
    private val placement: String
        get() = intent.getStringExtra(EXTRA_PLACEMENT) ?: ""

    private var resultSent = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.billingConfig.getConfig(this)
        AppPurchase.getInstance().setPurchaseListener(viewModel)
        val prefs = VslBillingSharedPrefsManager.getInstance()
        // A recreated activity gets a saved state, so a rotation neither counts nor logs a second
        // view.
        if (savedInstanceState == null) {
            prefs.countViewBilling = prefs.countViewBilling + 1
            vslBillingEventTracking.logEventBillingView(prefs.countViewBilling, placement)
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back closes the paywall only once its close button is shown.
                if (viewModel.stateVisibleCloseButton.value) closeBilling()
            }
        })
        // Collects until the activity is destroyed. A purchased user with isContinueClick false
        // ends the paywall as a success. A click state carrying a real error shows a toast and
        // logs the failure.
        lifecycleScope.launch {
            viewModel.purchaseState.collect { state ->
                if (AppPurchase.getInstance().isPurchased && state.isContinueClick == false) {
                    onPurchaseSuccess()
                } else if (state.isContinueClick == true && isPurchaseInvalid(state.messageResult)) {
                    Toast.makeText(this@VslBillingActivity, getString(R.string.vsl_billing_error), Toast.LENGTH_SHORT).show()
                    vslBillingEventTracking.logEventPurchaseFail(state.messageResult, 0)
                    // Returns the flow to its default state, so this error is handled once and a
                    // later identical failure can still reach the collector.
                    viewModel.resetStateClick()
                }
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        BillingScreen(
            vslBillingViewModel = viewModel,
            onCloseClick = { closeBilling() },
            onPurchaseClick = { purchase() },
            onRestoreClick = { continueWithAd() },
            onTermsClick = { VslBillingUtils.openLinkTermOrPolicy(this, VslBillingConfig.term) },
            onPrivacyClick = { VslBillingUtils.openLinkTermOrPolicy(this, VslBillingConfig.policy) }
        )
    }

    /**
     * An empty message means the store has not answered yet, and a cancel is not an error, so ""
     * and USER_CANCELED give false while "error" gives true.
     */
    private fun isPurchaseInvalid(message: String): Boolean {
        return message.isNotEmpty() && message != VslBillingViewModel.USER_CANCELED
    }

    private fun purchase() {
        val selected = viewModel.packageSelected.value
        vslBillingEventTracking.logEventContinueClick(
            VslBillingSharedPrefsManager.getInstance().countViewBilling, placement, selected.packageId
        )
        viewModel.purchase(this)
    }

    private fun onPurchaseSuccess() {
        if (resultSent) return
        resultSent = true
        val selected = viewModel.packageSelected.value
        val owned = AppPurchase.getInstance().ownerIdSubs + AppPurchase.getInstance().ownerIdInApp
        // Prefers an owned item whose productId contains the selected id, else the first owned
        // item, else null. With "premium_monthly" selected and owned ids ["lifetime",
        // "premium_monthly"], the second is chosen.
        val result = owned.firstOrNull { it.productId.contains(selected.packageId) } ?: owned.firstOrNull()
        vslBillingEventTracking.logEventPaySuccess(
            VslBillingSharedPrefsManager.getInstance().countViewBilling,
            selected.packageId,
            result?.orderId ?: "",
            result?.purchaseToken ?: ""
        )
        VslBillingConfig.listener?.onPurchaseSuccess(placement)
        finish()
    }

    private fun continueWithAd() {
        if (resultSent) return
        resultSent = true
        VslBillingConfig.listener?.onContinueWithAd(placement)
        finish()
    }

    private fun closeBilling() {
        if (resultSent) return
        resultSent = true
        vslBillingEventTracking.logEventBillingExit(
            VslBillingSharedPrefsManager.getInstance().countViewBilling, placement
        )
        VslBillingConfig.listener?.onClose(placement)
        finish()
    }

    companion object {
        private const val EXTRA_PLACEMENT = "vsl_billing_placement"

        @JvmStatic
        fun start(context: Context, placement: String) {
            val intent = Intent(context, VslBillingActivity::class.java)
                .putExtra(EXTRA_PLACEMENT, placement)
            // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
            // context such as the application.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
