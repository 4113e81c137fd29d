// Stand-in for the Google Mobile Ads SDK mediation API (com.google.android.gms.ads.mediation, not served here).
// Only the members the project calls. No ad is ever filled.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationRewardedAdCallback extends MediationAdCallback {
    void onAdFailedToShow(AdError adError);

    void onAdFailedToShow(String error);

    void onUserEarnedReward();
}
