/*
 * Acts as both an AppsFlyer purchase event data source and a Play Billing purchases query
 * listener, relaying each call with the stored AppPurchase to a static AppPurchase method. The
 * mode field picks the in-app or subscription variant for both callbacks, though the two switches
 * test it differently.
 */
package com.velririo.ads.billing;

import com.appsflyer.api.PurchaseClient;

import java.util.List;
import java.util.Map;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

public final class PurchaseEventRouter implements PurchaseClient.InAppPurchaseEventDataSource, PurchasesResponseListener, PurchaseClient.SubscriptionPurchaseEventDataSource {
    // Selects which AppPurchase callbacks this instance forwards to.
    public final int mode;
    public final AppPurchase purchase;

    public PurchaseEventRouter(AppPurchase purchase, int mode) {
        this.mode = mode;
        this.purchase = purchase;
    }

    @Override
    public final Map onNewPurchases(List purchaseList) {
        // Returns the map AppPurchase builds for the batch: mode 0 gives in-app event data and any
        // other value subscription event data.
        switch (mode){
            case 0:
                return AppPurchase.inAppEventData(purchase, purchaseList);
            default:
                return AppPurchase.subscriptionEventData(purchase, purchaseList);
        }
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
        // Unlike onNewPurchases, only mode 1 selects subscriptions here; 0 and every other value
        // go to onInAppPurchasesQueried.
        switch (mode){
            case 1:
                AppPurchase.onSubscriptionPurchasesQueried(purchase, billingResult, purchases);
                break;
            default:
                AppPurchase.onInAppPurchasesQueried(purchase, billingResult, purchases);
                break;
        }
    }

}
