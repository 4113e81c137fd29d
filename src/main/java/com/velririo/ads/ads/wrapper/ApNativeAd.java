/*
 * Wraps a loaded Admob native ad together with the unit id it came from; status is AD_LOADED from
 * construction.
 */
package com.velririo.ads.ads.wrapper;

import com.google.android.gms.ads.nativead.NativeAd;

/** A wrapped Admob native ad, with the ad unit it was loaded from. */
public class ApNativeAd extends ApAdBase {
    private final String adUnitId;
    private NativeAd admobNativeAd;

    public ApNativeAd(String adUnitId, NativeAd admobNativeAd) {
        this.adUnitId = adUnitId;
        this.admobNativeAd = admobNativeAd;
        this.status = StatusAd.AD_LOADED;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public NativeAd getAdmobNativeAd() {
        return admobNativeAd;
    }

    /**
     * Replacing or clearing the ad leaves status unchanged, so isReady, which checks only for a
     * non-null ad, is what tracks a cleared ad.
     */
    public void setAdmobNativeAd(NativeAd admobNativeAd) {
        this.admobNativeAd = admobNativeAd;
    }

    @Override
    public boolean isReady() {
        return admobNativeAd != null;
    }
}
