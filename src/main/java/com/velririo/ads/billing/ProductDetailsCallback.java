/*
 * Receives a product details query response from the Play Billing library and hands it, with the
 * stored AppPurchase$4 owner, to one of two static handlers picked by mode.
 */
package com.velririo.ads.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;

public final class ProductDetailsCallback implements ProductDetailsResponseListener {
    public final AppPurchase$4 owner;
    // Selects which AppPurchase$4 callback this instance forwards to.
    public final int mode;

    public ProductDetailsCallback(AppPurchase$4 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult productDetailsList) {
        switch (mode){
            case 0 :
                AppPurchase$4.onInAppProductDetails(owner, billingResult, productDetailsList);
                break;
            // Any mode other than 0, not only 1, is treated as a subscription details response.
            default:
                AppPurchase$4.onSubscriptionProductDetails(owner, billingResult, productDetailsList);
                break;
        }
    }
}
