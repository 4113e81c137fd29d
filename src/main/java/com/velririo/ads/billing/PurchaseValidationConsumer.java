/*
 * Takes key/result pairs and forwards each to a static validation handler, casting the key to
 * String and the result to the validation type chosen by mode.
 */
package com.velririo.ads.billing;

import com.appsflyer.internal.models.InAppPurchaseValidationResult;
import com.appsflyer.internal.models.SubscriptionValidationResult;

import java.util.function.BiConsumer;

public final class PurchaseValidationConsumer implements BiConsumer<Object, Object> {
    // 0 handles in-app validation results, anything else subscription results.
    public final int mode;

    public PurchaseValidationConsumer(int mode) {
        this.mode = mode;
    }

    @Override
    public final void accept(Object key, Object result) {
        // A result of the wrong type for the mode fails its cast with a ClassCastException before
        // any handler runs.
        switch (mode){
            case 0:
                AppPurchase$5.onValidationResult((String)key, (InAppPurchaseValidationResult) result);
                break;
            default:
                AppPurchase$6.onValidationResult((String)key, (SubscriptionValidationResult) result);
                break;
        }

    }
}
