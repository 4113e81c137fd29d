/*
 * Kotlin Function1 that passes a stored AdMob LoadAdError to an app-open listener's load-failure
 * handler, with index selecting which AppOpenListener type is expected.
 */
package com.velririo.ads.ads.appopenad;

import com.google.android.gms.ads.LoadAdError;
import com.velririo.tutorial.core.ads.appopenad.AdmobAppOpen$loadAdmobAppOpen$1;

import kotlin.jvm.functions.Function1;

public final class AppOpenLoadErrorFunction implements Function1 {

    public final LoadAdError error;
    public final int index;

    public AppOpenLoadErrorFunction(LoadAdError loadAdError, int i) {
        this.index = i;
        this.error = loadAdError;
    }

    @Override
    public final Object invoke(Object obj) {
        // Index 0 expects this package's AppOpenListener and any other value the tutorial.core
        // one; a listener of the other type throws ClassCastException.
        switch (this.index) {
            case 0:
                return AdmobAppOpenAd$loadAdmobAppOpen$1.notifyAdFailedToLoad(this.error, (AppOpenListener) obj);
            default:
                return AdmobAppOpen$loadAdmobAppOpen$1.notifyAdFailedToLoad(this.error, (com.velririo.tutorial.core.ads.appopenad.AppOpenListener) obj);
        }
    }
}
