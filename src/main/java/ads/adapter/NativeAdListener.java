/*
 * Turns each native ad listener event into an event object and passes it to a single-argument
 * function. Impression, click, opened and closed send fixed instances, while a failed load sends a
 * LoadFailedResult carrying the error. Each handler runs the base method first, logs, then invokes
 * the sink, ignoring what it returns.
 */
package ads.adapter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import logging.Logger2;

/**
 * Forwards native ad events to the given sink.
 */
public final class NativeAdListener extends AdListener {

    public final kotlin.jvm.functions.Function1 sink;

    public NativeAdListener(kotlin.jvm.functions.Function1 sink) {
        this.sink = sink;
    }

    /**
     * Uses the same prefix as NativeAdMapper.log.
     */
    public static void log(String msg) {
        Logger2.log("[NativeAd/] " + msg);
    }


    @Override
    public void onAdImpression() {
        super.onAdImpression();
        log("onAdImpression");
        sink.invoke(OnAdImpressionEvent.INSTANCE);
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        log("onAdClicked");
        sink.invoke(OnAdClickedEvent.INSTANCE);

    }

    @Override
    public void onAdFailedToLoad(@androidx.annotation.NonNull LoadAdError error) {
        super.onAdFailedToLoad(error);
        log("onAdFailedToLoad " + error);
        sink.invoke(new LoadFailedResult(error));

    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        log("onAdOpened");
        sink.invoke(OnAdOpened.INSTANCE);

    }


    @Override
    public void onAdClosed() {
        super.onAdClosed();
        log("onAdClosed");
        sink.invoke(OnAdClosedEvent.INSTANCE);

    }
}
