/*
 * Receives the outcome of an interstitial ad load for an InterstitialAdAdapter. A loaded ad first
 * makes the mediation load callback succeed, and the adapter keeps the callback it returns for
 * later event reports; then the ad is stored and its full-screen events are sent to the adapter. A
 * failed load only logs and forwards the error.
 */
package ads.adapter;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import org.jetbrains.annotations.NotNull;

public final class InterstitialLoadCallback extends AdManagerInterstitialAdLoadCallback {

  public final @NotNull InterstitialAdAdapter adapter;

  public InterstitialLoadCallback(InterstitialAdAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onAdLoaded(@NotNull AdManagerInterstitialAd interstitialAd) {

    InterstitialAdAdapter adapter = this.adapter;

    adapter.log("ad loaded");
    adapter.interstitialAdCallback = (MediationInterstitialAdCallback) adapter.getLoadCallback().onSuccess(adapter);

    adapter.adManagerInterstitialAd = interstitialAd;
    interstitialAd.setFullScreenContentCallback(adapter);

  }

  @Override
  public void onAdFailedToLoad(@NotNull LoadAdError error) {
    InterstitialAdAdapter adapter = this.adapter;

    adapter.log("ad load failed due to " + error);
    adapter.getLoadCallback().onFailure(error);
  }

}
