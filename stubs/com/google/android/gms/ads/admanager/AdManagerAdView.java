// Stand-in for the Google Mobile Ads SDK Ad Manager API (com.google.android.gms.ads.admanager, not served here).
// Only the members the project calls. No ad is ever filled.
package com.google.android.gms.ads.admanager;

import android.content.Context;

import com.google.android.gms.ads.BaseAdView;

public final class AdManagerAdView extends BaseAdView {
    public AdManagerAdView(Context context) {
        super(context);
    }
}
