/*
 * Packs one of four deferred static calls into a Runnable so it can be posted to a thread, with
 * index choosing the call and target and argument supplying its two inputs.
 */
package com.velririo.ads.ads;

import android.app.Activity;

import com.velririo.ads.ads.wrapper.ApRewardAd;
import com.velririo.ads.config.AdConfig;

public final class DispatchRunnable implements Runnable {

    /**
     * Held as Object so one class can carry every case; the casts in run() are the only type check
     * on these values.
     */
    public final Object argument;
    public final int index;
    public final Object target;

    public DispatchRunnable(int i, Object runnable, Object obj) {
        this.index = i;
        this.target = runnable;
        this.argument = obj;
    }

    @Override
    public final void run() {
        // Indices 0 to 2 need an Activity target and an ApRewardAd argument, and any other index
        // expects an AdSdk target and an AdConfig argument, so a mismatched index and payload
        // fails with ClassCastException only when run() executes, not at construction.
        switch (this.index) {
            case 0:
                AdmobRewardShowCallback.logRewardAdUnitForActivity((Activity) this.target, (ApRewardAd) this.argument);
                return;
            case 1:
                AdmobReloadingRewardShowCallback.logRewardAdUnitForActivity((Activity) this.target, (ApRewardAd) this.argument);
                return;
            case 2:
                MaxRewardShowCallback.logRewardedAdUnitOnUi((Activity) this.target, (ApRewardAd) this.argument);
                return;
            default:
                AdSdk.applyAdConfig((AdSdk) this.target, (AdConfig) this.argument);
                return;
        }
    }
}
