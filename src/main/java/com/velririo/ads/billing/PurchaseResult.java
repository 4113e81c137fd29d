/*
 * Turns Play Billing purchase data into a plain, mutable value object. fromPurchase parses a raw
 * JSON purchase string into a billing Purchase and delegates to fromBillingPurchase, which copies
 * each getter's value into the constructor. The result holds no reference back to the Purchase. A
 * parse failure is logged and reported as a null return, so callers must null-check.
 */
package com.velririo.ads.billing;

import android.util.Log;

import androidx.annotation.NonNull;

import com.android.billingclient.api.Purchase;

import java.util.List;

public class PurchaseResult {

    private String orderId;
    private String packageName;
    /**
     * Every product id in the purchase, as returned by getProducts; the list reference is kept as
     * given.
     */
    private List<String> productId;
    /**
     * A Purchase.PurchaseState constant as mapped by getPurchaseState, not the raw JSON number.
     */
    private int purchaseState;
    /**
     * Milliseconds since the epoch, as reported by the billing library.
     */
    private long purchaseTime;
    private String purchaseToken;
    private int quantity;
    private boolean autoRenewing;
    private boolean acknowledged;

    /**
     * Expects purchaseDetail to be the purchase JSON text; malformed input makes the Purchase
     * constructor throw, which the catch below absorbs.
     */
    public static PurchaseResult fromPurchase(@NonNull String purchaseDetail){
        try {
            // No signature is supplied; only the parsed JSON fields are read afterwards.
            Purchase purchase = new Purchase(purchaseDetail, "");
            return fromBillingPurchase(purchase);
        } catch (Exception e) {
            Log.e("fromPurchase", "Error parsing purchase detail: " + e.getMessage());
        }
        // Reached only when parsing or conversion threw.
        return null;
    }

    /**
     * Absent JSON fields fall back to the getters' defaults: quantity 1, acknowledged true,
     * autoRenewing false, purchaseTime 0.
     */
    public static PurchaseResult fromBillingPurchase(Purchase purchase) {
        // getPurchaseState maps only a raw state of 4 to PENDING; any other value, including a
        // missing field, is PURCHASED.
        return new PurchaseResult(
                purchase.getOrderId(), // orderId
                purchase.getPackageName(), // packageName
                purchase.getProducts(), // productIds
                purchase.getPurchaseTime(), // purchaseTime
                purchase.getPurchaseState(), // purchaseState
                purchase.getPurchaseToken(), // purchaseToken
                purchase.getQuantity(), // quantity
                purchase.isAutoRenewing(), // autoRenewing
                purchase.isAcknowledged() // acknowledged
        );
    }

    /**
     * Parameter order differs from field order: purchaseTime comes before purchaseState, so
     * positional callers must follow this signature, not the field list.
     */
    public PurchaseResult(String orderId, String packageName, List<String> productId, long purchaseTime, int purchaseState, String purchaseToken, int quantity, boolean autoRenewing, boolean acknowledged) {
        this.orderId = orderId;
        this.packageName = packageName;
        this.productId = productId;
        this.purchaseTime = purchaseTime;
        this.purchaseState = purchaseState;
        this.purchaseToken = purchaseToken;
        this.quantity = quantity;
        this.autoRenewing = autoRenewing;
        this.acknowledged = acknowledged;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPackageName() {
        return packageName;
    }

    public List<String> getProductId() {
        return productId;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getQuantity() {
        return quantity;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }

    public void setAcknowledged(boolean acknowledged) {
        this.acknowledged = acknowledged;
    }

    public void setAutoRenewing(boolean autoRenewing) {
        this.autoRenewing = autoRenewing;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Stores the reference without copying, so later changes to the caller's list show through
     * getProductId.
     */
    public void setProductId(List<String> productId) {
        this.productId = productId;
    }

    public void setPurchaseState(int purchaseState) {
        this.purchaseState = purchaseState;
    }

    public void setPurchaseTime(long purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
