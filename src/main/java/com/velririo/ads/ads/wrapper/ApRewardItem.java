/*
 * Carries the reward from one network: the constructor used decides which getter returns the item,
 * and the other getter returns null.
 */
package com.velririo.ads.ads.wrapper;

import com.applovin.mediation.MaxReward;
import com.google.android.gms.ads.rewarded.RewardItem;

/** The reward the user earned, from Admob or AppLovin Max. */
public class ApRewardItem {
    private RewardItem admobRewardItem;
    private MaxReward maxRewardItem;

    public ApRewardItem(RewardItem admobRewardItem) {
        this.admobRewardItem = admobRewardItem;
    }

    public ApRewardItem(MaxReward maxRewardItem) {
        this.maxRewardItem = maxRewardItem;
    }

    public RewardItem getAdmobRewardItem() {
        return admobRewardItem;
    }

    public MaxReward getMaxRewardItem() {
        return maxRewardItem;
    }
}
