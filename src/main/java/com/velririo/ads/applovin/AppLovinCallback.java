package com.velririo.ads.applovin;

import androidx.annotation.Nullable;

import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;

/** Events of a shown AppLovin Max ad. Every method does nothing, so a caller overrides only what it needs. */
public class AppLovinCallback {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToShow(@Nullable MaxError adError) {
    }

    public void onAdImpression() {
    }

    public void onUserRewarded(MaxReward reward) {
    }
}
