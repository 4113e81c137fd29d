/*
 * Dispose side of the banner effect. It always detaches the listener from the config, and cancels
 * the config only when the retry condition holds and destroyOnFinish is false.
 */
package ads.compose;

import android.util.Log;

import androidx.compose.runtime.DisposableEffectResult;

import com.velririo.ads.compose.banner.BannerAdUiConfig;

public final class BannerAdDisposable implements DisposableEffectResult {
    public final BannerAdUiConfig config;
    public final BannerAdListener listener;
    public final int maxRetries;
    public final boolean destroyOnFinish;
    public final int retryCount;


    /**
     * The two int arguments cross over: the retryCount argument is stored in maxRetries and the
     * maxRetries argument in retryCount.
     */
    public BannerAdDisposable(BannerAdUiConfig bannerAdUiConfig, BannerAdListener bannerAdListener, int retryCount, int maxRetries, boolean autoReload) {
        this.config = bannerAdUiConfig;
        this.listener = bannerAdListener;
        this.maxRetries = retryCount;
        this.retryCount = maxRetries;
        this.destroyOnFinish = autoReload;
    }

    @Override
    public final void dispose() {
        this.config.unregisterAdListener(listener);
        // With arguments retryCount 2 and maxRetries 3, the test is 2 >= 3 - 1, which is true, so
        // cancel runs unless autoReload was true.
        if (this.maxRetries >= this.retryCount - 1 && !this.destroyOnFinish) {
            this.config.cancel();
            Log.d("Banner_ad: ", "cancelled");
        }
    }
}
