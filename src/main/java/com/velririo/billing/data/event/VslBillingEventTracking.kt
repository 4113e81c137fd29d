/*
 * Logs billing screen and purchase events to Firebase Analytics under fixed event names and
 * parameter keys. init must run first, because every log call goes through sendEvent, which
 * quietly does nothing while no analytics instance is set. Each public method builds a map of
 * parameters, and sendEvent turns it into a Bundle.
 */
package com.velririo.billing.data.event

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object VslBillingEventTracking {
    /**
     * Stays null until init is called, so events logged before then are dropped rather than
     * queued.
     */
    private var analytics: FirebaseAnalytics? = null

    fun init(context: Context) {
        // Later calls keep the first instance, even when they pass a different Context.
        if (analytics == null) {
            this.analytics = FirebaseAnalytics.getInstance(context)
        }
    }

    // Only String and Int values are put into the event bundle; other types are skipped.
    private fun sendEvent(eventName: String, params: Map<String, Any>) {
        // The safe call is the only guard: without init there is no error, no bundle and no log.
        analytics?.let {
            val bundle = Bundle()
            params.forEach { (key, value) ->
                when (value) {
                    is String -> bundle.putString(key, value)
                    is Int -> bundle.putInt(key, value)
                    else -> {}
                }
            }
            it.logEvent(eventName, bundle)
        }
    }

    fun logEventBillingView(conventNumber: Int, source: String) {
        sendEvent("iap_view", mapOf("convert_number" to conventNumber, "source" to source))
    }

    fun logEventBillingExit(conventNumber: Int, source: String) {
        sendEvent("iap_exit", mapOf("convert_number" to conventNumber, "source" to source))
    }

    fun logEventContinueClick(conventNumber: Int, source: String, packageId: String) {
        sendEvent("iap_btn_click", mapOf("convert_number" to conventNumber, "package_id" to packageId, "source" to source))
    }

    fun logEventPaySuccess(
        conventNumber: Int,
        packageId: String,
        purchaseOrderId: String,
        purchaseToken: String,
    ) {
        var firstPart = ""
        var secondPart = ""

        // A token longer than 100 characters is split at index 100. A 150-character token gives
        // part 1 of 100 characters and part 2 of 50; a token of 100 characters or fewer is sent
        // whole in part 1.
        if (purchaseToken.length > 100) {
            firstPart = purchaseToken.substring(0, 100)
            secondPart = purchaseToken.substring(100)
        } else {
            firstPart = purchaseToken
            // Short tokens still send a part 2 parameter, holding the literal "EMPTY".
            secondPart = "EMPTY"
        }

        sendEvent(
            "iap_successfull",
            mapOf(
                "convert_number" to conventNumber,
                "package_id" to packageId,
                "purchase_order_id" to purchaseOrderId,
                "purchase_token_part_1" to firstPart,
                "purchase_token_part_2" to secondPart
            )
        )
    }

    fun logEventPurchaseFail(msg: String, code: Int) {
        sendEvent("confirm_purchased_fail", mapOf("msg" to msg, "code" to code))
    }

    /**
     * Takes token parts the caller has already split, so they are sent exactly as given, with no
     * length handling here.
     */
    fun logEventConfirmGG(
        purchaseOrderId: String,
        purchaseTokenPart1: String,
        purchaseTokenPart2: String,
        packageId: String,
    ) {
        sendEvent(
            "confirm_purchased_with_google",
            mapOf(
                "purchase_order_id" to purchaseOrderId,
                "purchase_token_part_1" to purchaseTokenPart1,
                "purchase_token_part_2" to purchaseTokenPart2,
                "purchase_package_id" to packageId,
            )
        )
    }
}
