/*
 * Receives the result of an app open ad load and hands it to the AppOpenAdAdapter. On success it
 * reports the adapter to the mediation load callback, keeps the returned callback and the ad, and
 * routes the ad's full-screen events to the adapter; on failure it forwards the load error.
 */
package ads.adapter;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback;
import org.jetbrains.annotations.NotNull;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

  public final @NotNull AppOpenAdAdapter adapter;

  public AppOpenLoadCallback(AppOpenAdAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onAdLoaded(@NotNull AppOpenAd appOpenAd) {
    AppOpenAdAdapter adapter = this.adapter;

    adapter.log("ad loaded");
    adapter.appOpenAdCallback = (MediationAppOpenAdCallback) adapter.getLoadCallback().onSuccess(adapter);

    adapter.adManagerAppOpenAd = appOpenAd;
    appOpenAd.setFullScreenContentCallback(adapter);
  }

  @Override
  public void onAdFailedToLoad(@NotNull LoadAdError error) {
    AppOpenAdAdapter adapter = this.adapter;

    adapter.log("ad load failed due to " + error);
    adapter.getLoadCallback().onFailure(error);
  }

}
