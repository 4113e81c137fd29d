// Stand-in for the Google Mobile Ads SDK public API (com.google.android.gms.ads, not served here).
// Only the members the project calls. No ad is ever filled: every load fails with a no-fill error.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public Builder() {
        }

        public Builder addKeyword(String keyword) { return this; }

        public Builder addCustomTargeting(String key, String value) { return this; }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, android.os.Bundle extras) { return this; }

        public AdRequest build() { return new AdRequest(this); }
    }
}
