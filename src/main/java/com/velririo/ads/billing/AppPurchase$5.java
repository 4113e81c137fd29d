/*
 * Logs the purchase connector's validation results for in-app purchases: a result map is visited
 * entry by entry, and a failure is logged with its message and cause.
 */
package com.velririo.ads.billing;

import android.util.Log;

import com.appsflyer.api.PurchaseClient;
import com.appsflyer.internal.models.InAppPurchaseValidationResult;

import java.util.Map;

/**
 * Receives the purchase connector's validation results of in-app purchases and logs each one.
 */
public final class AppPurchase$5 implements PurchaseClient.InAppPurchaseValidationResultListener {

    @Override
    public void onResponse(Map<String, InAppPurchaseValidationResult> result) {
        if (result != null) {
            // A null map is skipped; each entry is handed to a PurchaseValidationConsumer built
            // with 0.
            result.forEach(new PurchaseValidationConsumer(0));
        }
    }

    @Override
    public void onFailure(String result, Throwable error) {
        Log.e("AppPurchase", "Validation of in-app purchase failed: " + result, error);
    }

    /**
     * Each key and result are logged at debug level, with no other effect.
     */
    public static void onValidationResult(String key, InAppPurchaseValidationResult result) {
        Log.d("AppPurchase", "Validation of in-app purchase " + key + ": " + result);
    }
}
