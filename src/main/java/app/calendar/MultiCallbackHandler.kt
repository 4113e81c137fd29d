package app.calendar

import app.core.scope.AppScopes
import com.velririo.billing.listener.VslBillingListener

/**
 * Billing callbacks for paywalls opened from the main screen. A purchase marks the user premium
 * app-wide at once; closing the paywall or going on with ads changes nothing.
 */
class MultiCallbackHandler : VslBillingListener {
    override fun onPurchaseSuccess(source: String) {
        AppScopes.purchaseFlow.value = true
    }

    override fun onContinueWithAd(source: String) {
    }

    override fun onClose(source: String) {
    }
}
