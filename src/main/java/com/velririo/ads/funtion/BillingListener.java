package com.velririo.ads.funtion;

/** Told once the billing client has finished its setup. */
public interface BillingListener {
    void onInitBillingFinished(int resultCode);
}
