// Stand-in for the AppsFlyer purchase connector's SubscriptionValidationResult (not served here); the stand-in client
// never produces one.
package com.appsflyer.internal.models;

public final class SubscriptionValidationResult {
    private final boolean success;

    public SubscriptionValidationResult(boolean success) {
        this.success = success;
    }

    public boolean getSuccess() {
        return success;
    }

    @Override
    public String toString() {
        return "SubscriptionValidationResult(success=" + success + ")";
    }
}
