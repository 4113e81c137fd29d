/*
 * Carries the settings for one high-floor ad load and runs it when given a String, acting as a
 * one-argument Kotlin function. The constructor chosen fixes kind, and with it both the callback
 * type and the helper that invoke calls, so callers pick the ad type by picking a constructor.
 */
package com.velririo.tutorial.vsltemplate4.admanager.resume;

import com.velririo.ads.ads.AdEventCallback;
import com.velririo.ads.ads.appopenad.AppOpenListener;

import activity.ActivityHost;

import kotlin.jvm.functions.Function1;

// kind 0 loads an app open ad, any other kind an interstitial ad.
public final class ResumeAdFunction implements Function1 {
    public final String adUnit;
    public final ActivityHost config;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final int kind;
    /**
     * Stored as Object because it is an AppOpenListener for kind 0 and an AdEventCallback for kind
     * 1; invoke casts it back to the type its constructor took.
     */
    public final Object callback;
    public final String placement;
    public final String tag;

    public ResumeAdFunction(String adUnit, boolean flagOne, boolean flagTwo, ActivityHost config, String placement, String tag, AppOpenListener callback) {
        this.kind = 0;
        this.adUnit = adUnit;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.config = config;
        this.placement = placement;
        this.tag = tag;
        this.callback = callback;
    }

    /**
     * Differs from the first constructor only in placing the callback before the tag, which is
     * what selects kind 1.
     */
    public ResumeAdFunction(String adUnit, boolean flagOne, boolean flagTwo, ActivityHost config, String placement, AdEventCallback callback, String tag) {
        this.kind = 1;
        this.adUnit = adUnit;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.config = config;
        this.placement = placement;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument must be a String, or the cast throws ClassCastException; it is passed as
        // the last argument to the helper.
        Object recheck;
        switch (kind) {
            case 0: {
              String activity = (String) object;
              AppOpenListener avoid = (AppOpenListener) this.callback;
              recheck = AppOpenAdHelper.launchHighFloorLoad(adUnit, flagOne, flagTwo, config, placement, tag, avoid, activity);
              break;
            }
            default: {
              String maxConnection = (String) object;
              String tagValue = this.tag;
              AdEventCallback eventCallback = (AdEventCallback) this.callback;
              recheck = InterstitialAdHelper.launchHighFloorLoad(adUnit, flagOne, flagTwo, config, placement, eventCallback, tagValue, maxConnection);
              break;
            }
        }
        return recheck;
    }
}
