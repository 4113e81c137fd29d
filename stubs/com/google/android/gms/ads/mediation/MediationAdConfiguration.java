// Stand-in for the Google Mobile Ads SDK mediation API (com.google.android.gms.ads.mediation, not served here).
// Only the members the project calls. No ad is ever filled.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

/** What the mediation layer hands an adapter: the context and the server parameters of the slot. */
public class MediationAdConfiguration {
    private final Context context;
    private final Bundle serverParameters;

    public MediationAdConfiguration(Context context, Bundle serverParameters) {
        this.context = context;
        this.serverParameters = serverParameters;
    }

    public Context getContext() { return context; }

    public Bundle getServerParameters() { return serverParameters; }
}
