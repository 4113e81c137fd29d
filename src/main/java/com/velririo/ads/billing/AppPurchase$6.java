/*
 * Logs the purchase connector's validation results for subscriptions: each entry of a result map
 * is visited, and a failure is logged with its message and cause.
 */
package com.velririo.ads.billing;

import android.util.Log;

import com.appsflyer.api.PurchaseClient;
import com.appsflyer.internal.models.SubscriptionValidationResult;

import java.util.Map;

/**
 * Receives the purchase connector's validation results of subscription purchases and logs each one.
 */
public final class AppPurchase$6 implements PurchaseClient.SubscriptionPurchaseValidationResultListener {

    @Override
    public void onResponse(Map<String, SubscriptionValidationResult> result) {
        if (result != null) {
            // A null map is skipped; each entry is handed to a PurchaseValidationConsumer built
            // with 1.
            result.forEach(new PurchaseValidationConsumer(1));
        }
    }

    @Override
    public void onFailure(String result, Throwable error) {
        Log.e("AppPurchase", "Validation of subscription purchase failed: " + result, error);
    }

    /**
     * Each key and result are logged at debug level, with no other effect.
     */
    public static void onValidationResult(String key, SubscriptionValidationResult result) {
        Log.d("AppPurchase", "Validation of subscription purchase " + key + ": " + result);
    }
}
