/*
 * Builds the banner DisposableEffect body. Each invocation creates a fresh BannerAdListener from
 * the captured callbacks and counter, and registers it on the ui config. It then returns a
 * BannerAdDisposable, which unregisters that same listener and may cancel the config.
 */
package ads.compose;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableIntState;

import com.velririo.ads.compose.banner.BannerAdUiConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BannerAdEffectLambda implements Function1 {
    public final Function0 $onAdFailed;
    public final Function0 $onAdImpression;
    public final BannerAdUiConfig $uiState;
    public final MutableIntState attemptLoadingTimes$delegate;
    public final boolean autoReload;
    public final boolean shouldReload;
    public final int maxRetries;
    public final int retryCount;

    public BannerAdEffectLambda(BannerAdUiConfig uiState, Function0 onAdImpression, boolean shouldReload, MutableIntState attemptLoadingTimes, Function0 onAdFailed, int retryCount, int maxRetries, boolean autoReload) {
        this.$uiState = uiState;
        this.$onAdImpression = onAdImpression;
        this.shouldReload = shouldReload;
        this.attemptLoadingTimes$delegate = attemptLoadingTimes;
        this.$onAdFailed = onAdFailed;
        this.retryCount = retryCount;
        this.maxRetries = maxRetries;
        this.autoReload = autoReload;
    }

    @Override
    public final Object invoke(Object obj) {
        ((DisposableEffectScope) obj).getClass();
        // shouldReload becomes the listener's autoReload. The autoReload field here reaches only
        // the disposable, where it blocks cancellation.
        BannerAdListener bannerAdListener = new BannerAdListener(this.$onAdImpression, this.shouldReload, this.attemptLoadingTimes$delegate, this.$onAdFailed, this.retryCount, this.maxRetries);
        BannerAdUiConfig adUiState = this.$uiState;
        adUiState.registerAdListener(bannerAdListener);

        // The disposable must receive the same listener instance that was registered, or
        // unregistering would miss it.
        return new BannerAdDisposable(adUiState, bannerAdListener, this.retryCount, this.maxRetries, this.autoReload);
    }
}
