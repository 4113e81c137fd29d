/*
 * Forwards each Adjust advertising-ID read result straight to AdSdk.handleAdidRead.
 */
package com.velririo.ads.ads;

import com.adjust.sdk.OnAdidReadListener;

public final class AdidReadListener implements OnAdidReadListener {
    @Override
    public final void onAdidRead(final String adid) {
        AdSdk.handleAdidRead(adid);
    }
}
