/*
 * Kotlin Function1 that carries one MaxError and, when invoked, hands it with the argument to one
 * of five failure handlers chosen by index.
 */
package com.velririo.ads.ads.appopenad;

import com.applovin.mediation.MaxError;
import com.velririo.ads.ads.AdEventCallback;
import com.velririo.ads.helper.banner.adapter.max.BannerMaxAdapter$internalLoadAd$3;

import kotlin.jvm.functions.Function1;

public final class MaxAppOpenErrorFunction implements Function1 {

    /**
     * Shared by every case; each handler receives this same error object alongside the argument.
     */
    public final MaxError error;
    public final int index;

    public MaxAppOpenErrorFunction(MaxError maxError, int i) {
        this.index = i;
        this.error = maxError;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            // Indices 0 and 1 report load and display failures to this package's AppOpenListener.
            case 0:
                return MaxAppOpen$loadMaxAppOpen$listener$1.notifyAdLoadFailed(this.error, (AppOpenListener) obj);
            case 1:
                return MaxAppOpen$loadMaxAppOpen$listener$1.notifyAdDisplayFailed(this.error, (AppOpenListener) obj);
            case 2:
                // Index 2 reports a MAX banner display failure and casts the argument to
                // AdEventCallback, not to a listener.
                return BannerMaxAdapter$internalLoadAd$3.invokeDisplayFailed(this.error, (AdEventCallback) obj);
            case 3:
                // Index 3 and any other value use the tutorial.core MaxAppOpen and AppOpenListener
                // types, so the same events need those listener types here.
                return com.velririo.tutorial.core.ads.appopenad.MaxAppOpen$loadMaxAppOpen$listener$1.notifyAdLoadFailed(this.error, (com.velririo.tutorial.core.ads.appopenad.AppOpenListener) obj);
            default:
                return com.velririo.tutorial.core.ads.appopenad.MaxAppOpen$loadMaxAppOpen$listener$1.notifyAdDisplayFailed(this.error, (com.velririo.tutorial.core.ads.appopenad.AppOpenListener) obj);
        }
    }
}
