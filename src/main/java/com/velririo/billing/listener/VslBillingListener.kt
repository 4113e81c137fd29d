/*
 * Callbacks for purchase, continue-with-ad and close, each given a source string.
 */
package com.velririo.billing.listener

interface VslBillingListener {
    fun onPurchaseSuccess(source: String)
    fun onContinueWithAd(source: String)
    fun onClose(source: String)
}
