/*
 * Receives the SDK result of one interstitial load started by InterstitialAdManager2.showAd. A
 * loaded ad is stored in the owner's cache under adKey and then passed to the callback; a failed
 * load passes null instead. adLabel appears only in log messages.
 */
package app.ads;

import com.velririo.ads.ads.AdEventCallback;
import com.velririo.ads.ads.wrapper.ApAdError;
import com.velririo.ads.ads.wrapper.ApInterstitialAd;

import com.velririo.ads.ads.wrapper.ApAdBase;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InterstitialLoadCallback extends AdEventCallback {
    public final Function1<? super ApAdBase, Unit> callback;
    public final String adKey;
    public final String adLabel;
    public final InterstitialAdManager2 owner;

    public InterstitialLoadCallback(InterstitialAdManager2 interstitialAdManager2, String str, String str2, Function1<? super ApAdBase, Unit> resultCallback) {
        this.owner = interstitialAdManager2;
        this.adKey = str;
        this.adLabel = str2;
        this.callback = resultCallback;
    }

    @Override
    public final void onAdFailedToLoad(String message, ApAdError apAdError) {
        super.onAdFailedToLoad(message, apAdError);
        Log.d("inter_ads", "load inter ads failure " + this.adLabel);
        this.callback.invoke(null);
    }

    @Override
    public final void onInterstitialLoad(ApInterstitialAd ad) {
        // Caching comes before the callback, so code reacting to the result already finds the ad
        // in the cache.
        this.owner.getAdsCache().put(this.adKey, ad);
        super.onInterstitialLoad(ad);
        Log.d("inter_ads", "load inter ads success " + this.adLabel);
        this.callback.invoke(ad);
    }
}
