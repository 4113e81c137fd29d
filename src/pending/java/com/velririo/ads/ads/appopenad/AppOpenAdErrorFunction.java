/*
 * Kotlin Function1 that delivers a stored AdMob AdError to an app-open listener's show-failure
 * handler, with index choosing which of two same-named AppOpenListener types the argument is cast
 * to.
 */
package com.velririo.ads.ads.appopenad;

import com.google.android.gms.ads.AdError;
import com.velririo.tutorial.core.ads.appopenad.AdmobAppOpen$loadAdmobAppOpen$1$onAdLoaded$1;

import kotlin.jvm.functions.Function1;

public final class AppOpenAdErrorFunction implements Function1 {

    public final AdError error;
    public final int index;

    public AppOpenAdErrorFunction(AdError adError, int i) {
        this.index = i;
        this.error = adError;
    }

    @Override
    public final Object invoke(Object obj) {
        // Index 0 targets this package's AppOpenListener and every other value the tutorial.core
        // one, so a wrong listener type throws ClassCastException.
        switch (this.index) {
            case 0:
                return AdmobAppOpenAd$loadAdmobAppOpen$1$onAdLoaded$1.notifyAdFailedToShow(this.error, (AppOpenListener) obj);
            default:
                return AdmobAppOpen$loadAdmobAppOpen$1$onAdLoaded$1.notifyAdFailedToShow(this.error, (com.velririo.tutorial.core.ads.appopenad.AppOpenListener) obj);
        }
    }
}
