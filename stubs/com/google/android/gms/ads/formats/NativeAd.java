// Stand-in for the Google Mobile Ads SDK public API (com.google.android.gms.ads.formats, not served here).
// Only the members the project calls.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();

        public abstract Uri getUri();

        public abstract double getScale();
    }
}
