/*
 * Binds a string tag to an AppPurchase instance so one object can answer both a consume request
 * and a purchases query, each forwarded with the tag to a static AppPurchase handler.
 */
package com.velririo.ads.billing;

import java.util.List;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;

public final class PurchaseQueryCallback implements ConsumeResponseListener, PurchasesResponseListener {
    public final AppPurchase purchase;
    public final String tag;

    public PurchaseQueryCallback(AppPurchase purchase, String tag) {
        this.purchase = purchase;
        this.tag = tag;
    }

    @Override
    public final void onConsumeResponse(BillingResult billingResult, String purchaseDetail) {
        // The billing library passes the consumed purchase's token as this string, whatever the
        // parameter is called.
        AppPurchase.onPromptResult(purchase, tag, billingResult, purchaseDetail);
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
        AppPurchase.onTaggedPurchasesQueried(purchase, tag, billingResult, purchases);
    }
}
