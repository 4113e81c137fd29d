/*
 * Serves both as the mediation rewarded ad and as the full-screen callback of the loaded rewarded
 * ad. RewardedLoadCallback fills in mediationCallback and rewardedAd after a successful load.
 * showAd then displays the stored ad in an Activity, and each full-screen event is forwarded to
 * mediationCallback when it is set. Dismissal or a failed show clears rewardedAd, so a later
 * showAd reports that no ad is ready.
 */
package ads.adapter;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.velririo.ads.helper.banner.adapter.max.ListenerDispatcher;
import logging.Logger2;
import org.jetbrains.annotations.NotNull;

public final class RewardedAdAdapter extends FullScreenContentCallback implements MediationRewardedAd {

  public final @NotNull MediationRewardedAdConfiguration configuration;
  public final @NotNull MediationAdLoadCallback loadCallback;

  /**
   * Null until a load succeeds; each forwarding method reads it into a local and skips the report
   * when it is null.
   */
  public MediationRewardedAdCallback mediationCallback;
  /**
   * Set on load success and cleared on load failure, dismissal and a failed show.
   */
  public RewardedAd rewardedAd;

  /**
   * Goes between the slash and the bracket of every log line, so the tag main gives
   * "[Rewarded/main] ad loaded".
   */
  public String logTag;

  public RewardedAdAdapter(@NotNull MediationRewardedAdConfiguration configuration, @NotNull MediationAdLoadCallback loadCallback) {
    this.configuration = configuration;
    this.loadCallback = loadCallback;

    this.logTag = "";
  }

  public void log(String message) {
    Logger2.log(String.format("[Rewarded/%s] %s", logTag, message));
  }

  @Override
  public void onAdClicked() {
    log("ad clicked");
    MediationRewardedAdCallback mediationCallback = this.mediationCallback;
    if (mediationCallback != null) {
      mediationCallback.reportAdClicked();
    }
  }

  @Override
  public void onAdDismissedFullScreenContent() {
    log("fullscreen ad content dismissed by user");
    // Clearing the ad before reporting closed means a further showAd fails with the not-ready
    // message instead of reusing a spent ad.
    rewardedAd = null;
    MediationRewardedAdCallback mediationCallback = this.mediationCallback;
    if (mediationCallback != null) {
      mediationCallback.onAdClosed();
    }
  }

  @Override
  public void onAdFailedToShowFullScreenContent(@NotNull AdError error) {
    log("fullscreen ad content failed to show due to " + error);
    rewardedAd = null;
    MediationRewardedAdCallback mediationCallback = this.mediationCallback;
    if (mediationCallback != null) {
      mediationCallback.onAdFailedToShow(error);
    }
  }

  @Override
  public void onAdImpression() {
    log("ad impression is recorded");
    MediationRewardedAdCallback mediationCallback = this.mediationCallback;
    if (mediationCallback != null) {
      mediationCallback.reportAdImpression();
    }
  }

  @Override
  public void onAdShowedFullScreenContent() {
    log("fullscreen ad content is shown");
    MediationRewardedAdCallback mediationCallback = this.mediationCallback;
    if (mediationCallback != null) {
      mediationCallback.onAdOpened();
    }
  }

  @Override
  public void showAd(@NotNull Context context) {
    log("ad is showing");
    // RewardedAd.show needs an Activity, so any other context fails at once, and rewardedAd is
    // kept for a later attempt.
    if (!(context instanceof Activity)) {
      log("ad failed to show as there was no activity context.");
      MediationRewardedAdCallback mediationCallback = this.mediationCallback;
      if (mediationCallback != null) {
        mediationCallback.onAdFailedToShow("ad failed to show as there was no activity context.");
      }
      return;
    }

    RewardedAd rewardedAd = this.rewardedAd;
    if (rewardedAd != null) {
      Activity activity = (Activity) context;
      // The ListenerDispatcher built around this adapter is passed as the listener for earned
      // rewards.
      rewardedAd.show(activity, new ListenerDispatcher(this, 15));
    } else {
      log("ad failed to show as the rewarded ad wasn't ready yet.");
      MediationRewardedAdCallback mediationCallback = this.mediationCallback;
      if (mediationCallback != null) {
        mediationCallback.onAdFailedToShow("ad failed to show as the rewarded ad wasn't ready yet.");
      }
    }
  }

}
