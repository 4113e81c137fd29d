/*
 * Completes a rewarded ad load for a RewardedAdAdapter. On success the mediation load callback is
 * told first and the callback it returns is stored; then the ad is kept and its full-screen events
 * are routed to the adapter. On failure the stored ad is cleared, so showAd reports not ready
 * instead of showing an older ad, and the error is forwarded.
 */
package ads.adapter;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import org.jetbrains.annotations.NotNull;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {

  public final @NotNull RewardedAdAdapter adapter;

  public RewardedLoadCallback(RewardedAdAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onAdLoaded(@NotNull RewardedAd rewardedAd) {

    RewardedAdAdapter adapter = this.adapter;

    adapter.log("ad loaded");
    adapter.mediationCallback = (MediationRewardedAdCallback) adapter.loadCallback.onSuccess(adapter);

    adapter.rewardedAd = rewardedAd;
    rewardedAd.setFullScreenContentCallback(adapter);
  }

  @Override
  public void onAdFailedToLoad(@NotNull LoadAdError error) {
    RewardedAdAdapter adapter = this.adapter;

    adapter.log("ad load failed due to " + error);
    adapter.rewardedAd = null;
    adapter.loadCallback.onFailure(error);
  }

}
