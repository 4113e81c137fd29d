/*
 * Holds the Adjust app token, fixed at construction, and two optional event tokens that stay null
 * until set.
 */
package com.velririo.ads.config;

/** Adjust settings of the ads SDK: the app token and the event tokens it tracks. */
public class AdjustConfig {
    private final String adjustToken;
    private String eventAdImpression;
    private String eventNamePurchase;

    public AdjustConfig(String adjustToken) {
        this.adjustToken = adjustToken;
    }

    public String getAdjustToken() {
        return adjustToken;
    }

    public String getEventAdImpression() {
        return eventAdImpression;
    }

    public void setEventAdImpression(String eventAdImpression) {
        // AdEventLogger sends an ad-impression event with the paid value only when this is
        // non-null.
        this.eventAdImpression = eventAdImpression;
    }

    public String getEventNamePurchase() {
        return eventNamePurchase;
    }

    public void setEventNamePurchase(String eventNamePurchase) {
        this.eventNamePurchase = eventNamePurchase;
    }
}
