// Stand-in for the User Messaging Platform consent SDK (com.google.android.ump, not served here).
// Only the members the project calls. Consent is never required: status NOT_REQUIRED, ads may be requested, no form.
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static class Builder {
        public Builder setConsentDebugSettings(ConsentDebugSettings settings) { return this; }

        public Builder setTagForUnderAgeOfConsent(boolean underAge) { return this; }

        public ConsentRequestParameters build() { return new ConsentRequestParameters(); }
    }
}
