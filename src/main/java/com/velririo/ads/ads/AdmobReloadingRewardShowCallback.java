/*
 * Relays a rewarded ad's show events to an AdEventCallback and hands the ad off for follow-up work
 * after each impression. Clicks and impressions reach the callback only when it is non-null, while
 * close, show failure and earned reward call it without a check. Close and show failure both call
 * clean() on the ApRewardAd before notifying the caller. After an impression, DispatchRunnable
 * runs on the UI thread with the Activity and reward ad.
 */
package com.velririo.ads.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.velririo.ads.ads.wrapper.ApAdError;
import com.velririo.ads.ads.wrapper.ApRewardAd;
import com.velririo.ads.ads.wrapper.ApRewardItem;
import com.velririo.ads.funtion.AdType;
import com.velririo.ads.funtion.RewardCallback;
import com.velririo.ads.helper.extension.AdDebugLogger;

class AdmobReloadingRewardShowCallback implements RewardCallback {
   final AdSdk this$0;
   final AdEventCallback callback;
   final ApRewardAd rewardAd;
   final Activity val$activity;

   public AdmobReloadingRewardShowCallback(AdSdk adSdk, AdEventCallback callback, ApRewardAd rewardAd, Activity activity) {
      this.this$0 = adSdk;
      this.callback = callback;
      this.rewardAd = rewardAd;
      this.val$activity = activity;
   }

   /**
    * Logs the ad unit id to AdDebugLogger as a REWARDED unit. The id is read through
    * getAdmobReward(), so that call must return a non-null ad here.
    */
   private static void logRewardAdUnit(Activity activity, ApRewardAd rewardAd) {
      AdDebugLogger.INSTANCE.showAdUnit(activity, AdType.REWARDED, rewardAd.getAdmobReward().getAdUnitId());
   }

   /**
    * Public pass-through to the private logger, taking the same Activity and reward ad.
    */
   public static void logRewardAdUnitForActivity(Activity activity, ApRewardAd rewardAd) {
      logRewardAdUnit(activity, rewardAd);
   }

   @Override
   public void onAdClicked() {
      if (this.callback != null) {
         this.callback.onAdClicked();
      }
   }

   @Override
   public void onAdImpression() {
      if (this.callback != null) {
         this.callback.onAdImpression();
      }
      final Activity activity = this.val$activity;
      final ApRewardAd rewardAd = this.rewardAd;
      // runOnUiThread runs the work at once if already on the UI thread, otherwise posts it. The
      // only difference from AdmobRewardShowCallback is this first argument, 1 versus 0.
      activity.runOnUiThread(new DispatchRunnable(1, activity, rewardAd));
   }

   @Override
   public void onRewardedAdClosed() {
      this.rewardAd.clean();
      // clean() runs first, so when onNextAction reaches the caller this ad has already been
      // cleaned.
      this.callback.onNextAction();
   }

   @Override
   public void onRewardedAdFailedToShow(int code) {
      this.rewardAd.clean();
      // Builds an AdMob AdError from the int code with fixed message and domain strings, then
      // wraps it in ApAdError for the caller.
      this.callback
         .onAdFailedToShow(new ApAdError(new AdError(code, "note msg", "Reward")));
   }

   @Override
   public void onUserEarnedReward(RewardItem item) {
      // The SDK RewardItem is wrapped in ApRewardItem before it reaches the caller.
      this.callback.onUserEarnedReward(new ApRewardItem(item));
   }
}
