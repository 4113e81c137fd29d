/*
 * Relays AppLovin MAX rewarded-ad show events to an AdEventCallback, wrapping the SDK's MaxReward
 * and MaxError in ApRewardItem and ApAdError. Each override calls the AppLovinCallback handler
 * first and then the callback. On impression it also posts ad-unit logging to the UI thread
 * through DispatchRunnable index 2. On close or show failure it cleans the shown ApRewardAd before
 * notifying the callback.
 */
package com.velririo.ads.ads;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.velririo.ads.ads.wrapper.ApAdError;
import com.velririo.ads.ads.wrapper.ApRewardAd;
import com.velririo.ads.ads.wrapper.ApRewardItem;
import com.velririo.ads.applovin.AppLovinCallback;
import com.velririo.ads.funtion.AdType;
import com.velririo.ads.helper.extension.AdDebugLogger;

class MaxRewardShowCallback extends AppLovinCallback {
    final /* synthetic */ AdSdk this$0;
    final /* synthetic */ AdEventCallback val$callback;
    final /* synthetic */ ApRewardAd val$loadedAdToShow;
    final /* synthetic */ Activity val$activity;

    public MaxRewardShowCallback(AdSdk this$0, AdEventCallback adEventCallback, ApRewardAd loadedAdToShow, Activity activity) {
        this.this$0 = this$0;
        this.val$callback = adEventCallback;
        this.val$loadedAdToShow = loadedAdToShow;
        this.val$activity = activity;
    }

    /**
     * Logs the REWARDED ad unit id read from the ad's getAdmobReward() object, so that object must
     * be non-null on loadedAdToShow when this runs.
     */
    private static void showRewardedAdUnit(Activity activity, ApRewardAd loadedAdToShow) {
        AdDebugLogger.INSTANCE.showAdUnit(activity, AdType.REWARDED, loadedAdToShow.getAdmobReward().getAdUnitId());
    }

    // Run on the UI thread through DispatchRunnable.
    public static void logRewardedAdUnitOnUi(Activity activity, ApRewardAd loadedAdToShow) {
        showRewardedAdUnit(activity, loadedAdToShow);
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        // Only this handler tolerates a null callback; the other overrides call val$callback
        // directly, so it must be non-null when they fire.
        if (this.val$callback != null) {
            this.val$callback.onAdClicked();
        }
    }

    @Override
    public void onUserRewarded(MaxReward reward) {
        super.onUserRewarded(reward);
        this.val$callback.onUserEarnedReward(new ApRewardItem(reward));
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        this.val$callback.onAdImpression();
        Activity activity = this.val$activity;
        ApRewardAd loadedAdToShow = this.val$loadedAdToShow;
        // Index 2 makes DispatchRunnable call logRewardedAdUnitOnUi; runOnUiThread runs it at once
        // if already on the UI thread, otherwise it queues it after this handler returns.
        activity.runOnUiThread(new DispatchRunnable(2, activity, loadedAdToShow));

    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        // Cleaning comes before onNextAction, so code reacting to the callback already sees the
        // ApRewardAd cleaned.
        this.val$loadedAdToShow.clean();
        this.val$callback.onNextAction();
    }

    @Override
    public void onAdFailedToShow(@Nullable MaxError adError) {
        super.onAdFailedToShow(adError);
        // Same order as on close: clean first, then report; adError may be null and is wrapped as
        // given.
        this.val$loadedAdToShow.clean();
        this.val$callback.onAdFailedToShow(new ApAdError(adError));
    }

}
