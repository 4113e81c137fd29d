// Stand-in for the AppsFlyer purchase connector's InAppPurchaseValidationResult (not served here); the stand-in client
// never produces one.
package com.appsflyer.internal.models;

public final class InAppPurchaseValidationResult {
    private final boolean success;

    public InAppPurchaseValidationResult(boolean success) {
        this.success = success;
    }

    public boolean getSuccess() {
        return success;
    }

    @Override
    public String toString() {
        return "InAppPurchaseValidationResult(success=" + success + ")";
    }
}
