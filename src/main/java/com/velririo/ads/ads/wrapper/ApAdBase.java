package com.velririo.ads.ads.wrapper;

/** Common part of the wrapped ads: the load state, and whether an ad is ready to show. */
public abstract class ApAdBase {
    protected StatusAd status = StatusAd.AD_INIT;

    public ApAdBase() {
    }

    public ApAdBase(StatusAd status) {
        this.status = status;
    }

    public StatusAd getStatus() {
        return status;
    }

    public void setStatus(StatusAd status) {
        this.status = status;
    }

    public abstract boolean isReady();

    public boolean isNotReady() {
        return !isReady();
    }
}
