/*
 * Keeps the selected package and the last purchase result in StateFlows that the paywall activity
 * observes. purchase starts the store flow, and the store's callbacks replace the purchase state.
 * isContinueClick true with a message marks an error answer, while false marks a purchase or a
 * cancel.
 */
package com.velririo.billing.ui

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.velririo.ads.billing.AppPurchase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * State of the paywall: the loaded config, the selected package and how the last purchase ended.
 * Purchases go through AppPurchase; only the store's answer marks the user as premium.
 */
class VslBillingViewModel : ViewModel(), AppPurchase.PurchaseListener {
    val billingConfig = VslBillingConfigManager(this)

    val stateVisibleCloseButton: StateFlow<Boolean>
        get() = billingConfig.stateVisibleCloseButton

    private val _packageSelected = MutableStateFlow(PackageState())
    val packageSelected: StateFlow<PackageState> = _packageSelected.asStateFlow()

    private val _purchaseState = MutableStateFlow(PurchaseState())
    val purchaseState: StateFlow<PurchaseState> = _purchaseState.asStateFlow()

    val messageResultPurchase: String
        get() = _purchaseState.value.messageResult

    /**
     * Selects the first package shown, unless one is already selected.
     */
    fun setFirstPackageVisibleSelected(packageId: String, type: Int) {
        // Keeps a choice the user already made when the list reports its first visible package
        // again.
        if (_packageSelected.value.packageId.isEmpty()) {
            _packageSelected.value = PackageState(packageId, type)
        }
    }

    fun setPackageSelected(packageId: String, type: Int) {
        _packageSelected.value = PackageState(packageId, type)
    }

    /**
     * Starts the store's purchase flow for the selected package.
     */
    fun purchase(activity: Activity) {
        val selected = _packageSelected.value
        // With no package selected, nothing changes and the store is not called.
        if (selected.packageId.isEmpty()) return
        // A click with no message yet, which the activity ignores until a store callback replaces
        // it.
        _purchaseState.value = PurchaseState(messageResult = "", isContinueClick = true)
        val appPurchase = AppPurchase.getInstance()
        // Registers again right before the flow, so the answer comes here even if the listener was
        // changed after the activity's onCreate.
        appPurchase.setPurchaseListener(this)
        if (selected.type == AppPurchase.TYPE_IAP.SUBSCRIPTION) {
            appPurchase.subscribe(activity, selected.packageId)
        } else {
            appPurchase.purchase(activity, selected.packageId)
        }
    }

    fun resetStateClick() {
        _purchaseState.value = PurchaseState()
    }

    override fun onProductPurchased(orderId: String?, originalJson: String?) {
        _purchaseState.value = PurchaseState(messageResult = "", isContinueClick = false)
    }

    override fun displayErrorMessage(errorMessage: String?) {
        // A null message becomes "error", so the activity still treats it as a failure and shows
        // its toast.
        _purchaseState.value = PurchaseState(messageResult = errorMessage ?: "error", isContinueClick = true)
    }

    override fun onUserCancelBilling() {
        // isContinueClick false with USER_CANCELED keeps the activity from reporting a cancel as
        // an error.
        _purchaseState.value = PurchaseState(messageResult = USER_CANCELED, isContinueClick = false)
    }

    override fun onCleared() {
        AppPurchase.getInstance().setPurchaseListener(null)
        super.onCleared()
    }

    companion object {
        const val USER_CANCELED = "user_canceled"
    }
}
