// Stand-in for the Google Mobile Ads SDK mediation API (com.google.android.gms.ads.mediation, not served here).
// Only the members the project calls: the assets an adapter maps from its network's native ad.
package com.google.android.gms.ads.mediation;

import android.view.View;

import com.google.android.gms.ads.formats.NativeAd;

import java.util.List;
import java.util.Map;

public class UnifiedNativeAdMapper {
    private String headline;
    private String body;
    private String callToAction;
    private String price;
    private Double starRating;
    private String store;
    private String advertiser;
    private NativeAd.Image icon;
    private List<NativeAd.Image> images;
    private float mediaContentAspectRatio;
    private boolean hasVideoContent;
    private boolean overrideClickHandling;
    private boolean overrideImpressionRecording;

    public void setHeadline(String headline) { this.headline = headline; }
    public void setBody(String body) { this.body = body; }
    public void setCallToAction(String callToAction) { this.callToAction = callToAction; }
    public void setPrice(String price) { this.price = price; }
    public void setStarRating(Double starRating) { this.starRating = starRating; }
    public void setStore(String store) { this.store = store; }
    public void setAdvertiser(String advertiser) { this.advertiser = advertiser; }
    public void setIcon(NativeAd.Image icon) { this.icon = icon; }
    public void setImages(List<NativeAd.Image> images) { this.images = images; }
    public void setMediaContentAspectRatio(float ratio) { this.mediaContentAspectRatio = ratio; }
    public void setHasVideoContent(boolean hasVideoContent) { this.hasVideoContent = hasVideoContent; }
    public void setOverrideClickHandling(boolean override) { this.overrideClickHandling = override; }
    public void setOverrideImpressionRecording(boolean override) { this.overrideImpressionRecording = override; }

    public void trackViews(View containerView, Map<String, View> clickableAssetViews, Map<String, View> nonClickableAssetViews) {
    }

    public void untrackView(View view) {
    }

    public void handleClick(View view) {
    }

    public void recordImpression() {
    }
}
