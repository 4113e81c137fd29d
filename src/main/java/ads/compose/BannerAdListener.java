/*
 * Handles banner ad events. On a failed load or an impression, it first runs the matching caller
 * callback. If autoReload is set, it then adds one to the shared attempt counter, so a composable
 * keyed on that state can react. retryCount and maxRetries only appear in the failure log line.
 */
package ads.compose;

import android.util.Log;

import androidx.compose.runtime.MutableIntState;


import com.velririo.ads.ads.AdEventCallback;
import com.velririo.ads.ads.wrapper.ApAdError;

import kotlin.jvm.functions.Function0;

public final class BannerAdListener extends AdEventCallback {
    public final Function0 onAdImpression;
    public final boolean autoReload;
    public final MutableIntState attemptLoadingTimes$delegate;
    public final Function0 onAdFailed;
    public final int retryCount;
    public final int maxRetries;


    public BannerAdListener(Function0 onAdImpression, boolean autoReload, MutableIntState mutableIntState, Function0 onAdFailed, int retryCount, int maxRetries) {
        this.onAdImpression = onAdImpression;
        this.autoReload = autoReload;
        this.attemptLoadingTimes$delegate = mutableIntState;
        this.onAdFailed = onAdFailed;
        this.retryCount = retryCount;
        this.maxRetries = maxRetries;
    }

    @Override
    public final void onAdFailedToLoad(String str, ApAdError adError) {
        super.onAdFailedToLoad(str, adError);

        this.onAdFailed.invoke();

        MutableIntState value = this.attemptLoadingTimes$delegate;
        // Read before any increment, so the log shows the count as it was before this failure. For
        // example, it logs 3, and then "scheduled reload: 4".
        int tryCount = value.getIntValue();

        StringBuilder append = new StringBuilder("fail no: ").append(this.retryCount).append(" max: ").append(this.maxRetries).append(" reloadCount: ").append(tryCount).append(" should reload: ");

        Log.d("Banner_ad: ", append.append(this.autoReload).toString());
        // Without autoReload the counter stays as it is, and a failure produces only the callback
        // and the log.
        if (this.autoReload) {
            value.setIntValue(value.getIntValue() + 1);

            Log.d("Banner_ad: ", "scheduled reload: " + value.getIntValue());

        }
    }

    @Override
    public final void onAdImpression() {
        this.onAdImpression.invoke();
        Log.d("Banner_ad", "Banner ad successfully shows");
        // A successful impression also bumps the counter when autoReload is set, just as a failure
        // does.
        if (this.autoReload) {
            MutableIntState mutableIntState;
            mutableIntState = this.attemptLoadingTimes$delegate;
            mutableIntState.setIntValue(mutableIntState.getIntValue() + 1);
        }
    }
}
