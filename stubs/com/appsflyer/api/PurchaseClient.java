// Stand-in for the AppsFlyer purchase connector (com.appsflyer:purchase-connector, not served here):
// only the members the billing code calls. It observes no store and validates nothing, so no event
// source or validation listener is ever called.
package com.appsflyer.api;

import android.content.Context;

import com.appsflyer.internal.models.InAppPurchaseValidationResult;
import com.appsflyer.internal.models.SubscriptionValidationResult;

import java.util.List;
import java.util.Map;

public interface PurchaseClient {

    void startObservingTransactions();

    void stopObservingTransactions();

    interface InAppPurchaseEventDataSource {
        Map<String, Object> onNewPurchases(List<Object> purchaseEvents);
    }

    interface SubscriptionPurchaseEventDataSource {
        Map<String, Object> onNewPurchases(List<Object> purchaseEvents);
    }

    interface InAppPurchaseValidationResultListener {
        void onResponse(Map<String, InAppPurchaseValidationResult> result);

        void onFailure(String result, Throwable error);
    }

    interface SubscriptionPurchaseValidationResultListener {
        void onResponse(Map<String, SubscriptionValidationResult> result);

        void onFailure(String result, Throwable error);
    }

    final class Builder {
        private final Context context;
        private final Store store;

        public Builder(Context context, Store store) {
            this.context = context;
            this.store = store;
        }

        /**
         * Each setter here ignores its argument and returns the same builder, whereas in the
         * connector these setters configure the options and callbacks of the client that build()
         * returns.
         */
        public Builder logSubscriptions(boolean enabled) {
            return this;
        }

        public Builder autoLogInApps(boolean enabled) {
            return this;
        }

        public Builder setSandbox(boolean sandbox) {
            return this;
        }

        public Builder setInAppPurchaseEventDataSource(InAppPurchaseEventDataSource source) {
            return this;
        }

        public Builder setSubscriptionPurchaseEventDataSource(SubscriptionPurchaseEventDataSource source) {
            return this;
        }

        public Builder setInAppValidationResultListener(InAppPurchaseValidationResultListener listener) {
            return this;
        }

        public Builder setSubscriptionValidationResultListener(SubscriptionPurchaseValidationResultListener listener) {
            return this;
        }

        public PurchaseClient build() {
            return new PurchaseClient() {
                @Override
                public void startObservingTransactions() {
                }

                @Override
                public void stopObservingTransactions() {
                }
            };
        }
    }
}
