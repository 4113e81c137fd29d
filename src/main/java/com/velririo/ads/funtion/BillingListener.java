package com.velririo.ads.funtion;

/**
 * Told once the Play Billing connection has finished its setup, with the setup's response code.
 */
public interface BillingListener {
    void onInitBillingFinished(int responseCode);
}
