// Stand-in for the User Messaging Platform consent SDK (com.google.android.ump, not served here).
// Only the members the project calls. Consent is never required: status NOT_REQUIRED, ads may be requested, no form.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener listener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
