package com.velririo.ads.billing;

import java.util.List;

import adapter.BillingOutcome;
import adapter.PromptContinuation;
import adapter.ErrorViewModel;

/**
 * Both callbacks pass the same tag, so every result reaches AppPurchase with the tag this instance
 * was created with.
 */
public final class PurchaseQueryCallback implements PromptContinuation, ErrorViewModel {
    public final AppPurchase purchase;
    public final String tag;

    public PurchaseQueryCallback(AppPurchase purchase, String tag) {
        this.purchase = purchase;
        this.tag = tag;
    }

    @Override
    public final void onPrompt(BillingOutcome billingResult, String purchaseDetail) {
        AppPurchase.onPromptResult(purchase, tag, billingResult, purchaseDetail);
    }

    @Override
    public final void onQueryPurchasesResponse(BillingOutcome billingResult, List purchases) {
        AppPurchase.onTaggedPurchasesQueried(purchase, tag, billingResult, purchases);
    }
}
