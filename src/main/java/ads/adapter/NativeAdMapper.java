/*
 * Adapts a loaded native ad into the mediation mapper form. The constructor copies its text
 * assets, rating, media details, icon and images, while the mapper takes over click handling and
 * impression recording. When views are tracked, the wrapped ad is bound to the container if it is
 * a NativeAdView. Clicks and impressions are reported through mediationCallback, which stays null
 * until something assigns it, so events before that are only logged.
 */
package ads.adapter;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import logging.Logger2;
import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class NativeAdMapper extends UnifiedNativeAdMapper {

    public final NativeAd nativeAd;
    public MediationNativeAdCallback mediationCallback;
    /**
     * Set on the first recordImpression call so that later calls report nothing.
     */
    public boolean impressionRecorded;

    public NativeAdMapper(NativeAd nativeAd) {
        this.nativeAd = nativeAd;

        // With both overrides on, the SDK calls handleClick and recordImpression here instead of
        // tracking clicks and impressions itself.
        setOverrideClickHandling(true);
        setOverrideImpressionRecording(true);

        setHeadline(String.valueOf(nativeAd.getHeadline()));
        setBody(String.valueOf(nativeAd.getBody()));
        setCallToAction(String.valueOf(nativeAd.getCallToAction()));
        setPrice(String.valueOf(nativeAd.getPrice()));
        Double starRating = nativeAd.getStarRating();
        // A missing rating becomes 0.0 rather than null.
        setStarRating(starRating == null ? Double.valueOf(0.0) : starRating);
        setStore(String.valueOf(nativeAd.getStore()));
        setAdvertiser(String.valueOf(nativeAd.getAdvertiser()));

        MediaContent mediaContent = nativeAd.getMediaContent();

        if (mediaContent != null) {
            setMediaContentAspectRatio(mediaContent.getAspectRatio());
            setHasVideoContent(mediaContent.hasVideoContent());
        }

        NativeAd.Image icon = nativeAd.getIcon();

        if (icon != null) {
            Drawable drawable = icon.getDrawable();
            Uri uri = icon.getUri();
            // The icon is set only when both its drawable and URI are present; otherwise the
            // mapper has no icon.
            if (drawable != null && uri != null) {
                setIcon(new NativeImage(drawable, uri));
            }
        }

        List<NativeAd.Image> images = nativeAd.getImages();
        // Images missing a drawable or URI are dropped, so mapped can end up shorter than images
        // or even empty; with no images at all, setImages is not called.
        if (!images.isEmpty()) {
            ArrayList<com.google.android.gms.ads.formats.NativeAd.Image> mapped = new ArrayList<>(images.size());
            for (NativeAd.Image next : images) {
                Drawable drawable = next.getDrawable();
                Uri uri = next.getUri();
                if (drawable != null && uri != null) {
                    mapped.add(new NativeImage(drawable, uri));
                }
            }
            setImages(mapped);
        }

    }

    public static void log(String msg) {
        Logger2.log("[NativeAd/] " + msg);
    }

    @Override
    public void trackViews(@NonNull View containerView,
                           @NotNull Map<String, View> clickableAssetViews,
                           @NotNull Map<String, View> nonClickableAssetViews) {

        super.trackViews(containerView, clickableAssetViews, nonClickableAssetViews);

        try {
            // Binding the ad to its NativeAdView lets the wrapped ad track the shown views; any
            // other container is left alone, and errors are logged, not thrown.
            if (containerView instanceof NativeAdView) {
                ((NativeAdView) containerView).setNativeAd(nativeAd);
            }
        } catch (Exception e) {
            log("trackViews failed: " + e.getMessage());
        }
    }

    @Override
    public void untrackView(@NotNull View view) {
        super.untrackView(view);
    }



    @Override
    public void handleClick(@NotNull View view) {
        log("handleClick() called");

        try {
            // Both reports are skipped while mediationCallback is null; a click is reported as a
            // click followed by an opened event.
            if (mediationCallback != null) {
                mediationCallback.reportAdClicked();
            }

            if (mediationCallback != null)
                mediationCallback.onAdOpened();

        } catch (Exception e) {
            log("reportAdClicked() failed: " + e.getMessage());
        }
    }

    @Override
    public void recordImpression() {
        // The flag is set before reporting, so a report that throws is not retried.
        if (!impressionRecorded) {
            log("recordImpression()");
            impressionRecorded = true;
            try {
                if (mediationCallback != null) {
                    mediationCallback.reportAdImpression();
                }
            } catch (Exception e) {
                log("reportAdImpression() failed: " + e.getMessage());
            }
        }
    }


}
