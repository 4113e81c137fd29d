/*
 * Holds a mutable product description: an item id, an optional trial id and an int type
 * constrained by the AppPurchase.TYPE_IAP annotation.
 */
package com.velririo.ads.billing;

public class PurchaseItem {
    private String itemId;
    @AppPurchase.TYPE_IAP
    private int type;
    private String trialId;

    /**
     * This constructor leaves trialId null, so getTrialId returns null until setTrialId is called.
     */
    public PurchaseItem(String itemId, int type) {
        this.itemId = itemId;
        this.type = type;
    }

    public PurchaseItem(String itemId, String trialId, int type) {
        this.itemId = itemId;
        this.trialId = trialId;
        this.type = type;
    }

    public String getItemId() {
        return itemId;
    }

    public String getTrialId() {
        return trialId;
    }

    public int getType() {
        return type;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setTrialId(String trialId) {
        this.trialId = trialId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
