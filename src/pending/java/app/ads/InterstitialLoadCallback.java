package app.ads;

import com.velririo.ads.ads.AdEventCallback;
import com.velririo.ads.ads.wrapper.ApAdError;
import com.velririo.ads.ads.wrapper.ApInterstitialAd;

import java.util.LinkedHashMap;

public final class InterstitialLoadCallback extends AdEventCallback {
    public final ResultCallback callback;
    public final String adKey;
    public final String adLabel;
    public final InterstitialAdManager2 owner;

    public InterstitialLoadCallback(InterstitialAdManager2 interstitialAdManager2, String str, String str2, ResultCallback resultCallback) {
        this.owner = interstitialAdManager2;
        this.adKey = str;
        this.adLabel = str2;
        this.callback = resultCallback;
    }

    @Override
    public final void onAdFailedToLoad(String message, ApAdError apAdError) {
        super.onAdFailedToLoad(message, apAdError);
        androidx.datastore.preferences.protobuf.a.v("load inter ads failure ", this.adLabel, "inter_ads");
        // Failure is reported as a null ad, so the waiter still resumes.
        this.callback.invoke(null);
    }

    @Override
    public final void onInterstitialLoad(ApInterstitialAd ad) {
        ((LinkedHashMap) this.owner.host).put(this.adKey, ad);
        super.onInterstitialLoad(ad);
        androidx.datastore.preferences.protobuf.a.v("load inter ads success ", this.adLabel, "inter_ads");
        this.callback.invoke(ad);
    }
}
