/*
 * Forwards the store connection events to AppPurchase and serves as the owner of the two
 * product-details results, whose static methods route them into the in-app or the subscription
 * product map.
 */
package com.velririo.ads.billing;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsResult;

/**
 * Store connection listener of AppPurchase; also receives the product details it asks for.
 */
public final class AppPurchase$4 implements BillingClientStateListener {
    public final AppPurchase purchase;

    public AppPurchase$4(AppPurchase purchase) {
        this.purchase = purchase;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // The setup result, success or failure, goes straight to AppPurchase, which decides
        // availability and when setup counts as finished.
        purchase.onSetupFinished(billingResult);
    }

    @Override
    public void onBillingServiceDisconnected() {
        purchase.onServiceDisconnected();
    }

    public static void onInAppProductDetails(AppPurchase$4 owner, BillingResult billingResult, QueryProductDetailsResult result) {
        // A null result is passed on as a null list, which putProductDetails drops after logging a
        // warning; false selects the in-app map.
        owner.purchase.putProductDetails(billingResult, result == null ? null : result.getProductDetailsList(), false);
    }

    public static void onSubscriptionProductDetails(AppPurchase$4 owner, BillingResult billingResult, QueryProductDetailsResult result) {
        owner.purchase.putProductDetails(billingResult, result == null ? null : result.getProductDetailsList(), true);
    }
}
