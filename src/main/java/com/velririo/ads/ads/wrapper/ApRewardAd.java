/*
 * Wraps a rewarded ad from Admob or Max; either setter marks the wrapper loaded, and isReady also
 * asks a Max ad itself whether it is ready.
 */
package com.velririo.ads.ads.wrapper;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

/** A wrapped rewarded ad: Admob or AppLovin Max. */
public class ApRewardAd extends ApAdBase {
    private RewardedAd admobReward;
    private MaxRewardedAd maxReward;

    public ApRewardAd(StatusAd status) {
        super(status);
    }

    public RewardedAd getAdmobReward() {
        return admobReward;
    }

    public void setAdmobReward(RewardedAd admobReward) {
        this.admobReward = admobReward;
        this.status = StatusAd.AD_LOADED;
    }

    public MaxRewardedAd getMaxReward() {
        return maxReward;
    }

    public void setMaxReward(MaxRewardedAd maxReward) {
        this.maxReward = maxReward;
        this.status = StatusAd.AD_LOADED;
    }

    /** Drops the shown ad: a rewarded ad is shown once. */
    public void clean() {
        admobReward = null;
        maxReward = null;
    }

    @Override
    public boolean isReady() {
        // An Admob ad counts as ready whenever one is held; a Max ad must also report ready.
        return admobReward != null || (maxReward != null && maxReward.isReady());
    }
}
