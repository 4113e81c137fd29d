package com.velririo.ads.funtion;

import com.google.android.gms.ads.rewarded.RewardItem;

/** Events of a shown Admob rewarded ad. */
public interface RewardCallback {
    void onAdClicked();

    void onAdImpression();

    void onRewardedAdClosed();

    void onRewardedAdFailedToShow(int code);

    void onUserEarnedReward(RewardItem item);
}
