// Stand-in for the Google Mobile Ads SDK Ad Manager API (com.google.android.gms.ads.admanager, not served here).
// Only the members the project calls. No ad is ever filled.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class AdManagerInterstitialAdLoadCallback extends AdLoadCallback<AdManagerInterstitialAd> {
}
