/*
 * Forwards a Play Billing purchases query response to AppPurchase with the stored instance and a
 * boolean fixed at construction. Mode 0 goes to the in-app handler; any other value goes to the
 * subscription handler.
 */
package com.velririo.ads.billing;

import java.util.List;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

public final class PurchaseQueryHandler implements PurchasesResponseListener {
    /**
     * Passed unchanged to whichever handler runs; its meaning is decided there.
     */
    public final boolean flag;
    public final AppPurchase purchase;
    // Selects which AppPurchase callback this instance forwards to.
    public final int mode;

    public PurchaseQueryHandler(AppPurchase purchase, boolean flag, int mode) {
        this.mode = mode;
        this.purchase = purchase;
        this.flag = flag;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
        switch (mode){
            case 0:
                AppPurchase.onFlaggedInAppPurchasesQueried(purchase, flag, billingResult, purchases);
                break;
            default:
                AppPurchase.onFlaggedSubscriptionPurchasesQueried(purchase, flag, billingResult, purchases);
                break;
        }

    }
}
