// Stand-in for the Google Mobile Ads SDK public API (com.google.android.gms.ads, not served here).
// Only the members the project calls. No ad is ever filled: every load fails with a no-fill error.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
