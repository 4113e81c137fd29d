package com.velririo.ads.helper.banner.adapter.max;

import ads.adapter.RewardedAdAdapter;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * One ad listener shared by several call sites; kind picks what it does with target. Kind 15: the
 * reward of the mediation rewarded adapter's ad, passed on to its mediation callback.
 */
public final class ListenerDispatcher implements OnUserEarnedRewardListener {
    public final Object target;
    public final int kind;

    public ListenerDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        switch (this.kind) {
            case 15: {
                RewardedAdAdapter adapter = (RewardedAdAdapter) this.target;
                adapter.log("user earned reward");
                MediationRewardedAdCallback mediationCallback = adapter.mediationCallback;
                if (mediationCallback != null) {
                    mediationCallback.onUserEarnedReward();
                }
                return;
            }
        }
    }
}
