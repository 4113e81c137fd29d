/*
 * Counts ad events into a shared Compose int state. When reloadOnFail is set, each failed load and
 * each impression adds one to reloadCount, so anything reading that state sees a new value after
 * either event; when it is false, neither callback touches the state.
 */
package ads.compose;

import androidx.compose.runtime.MutableIntState;

import com.velririo.ads.ads.AdEventCallback;
import com.velririo.ads.ads.wrapper.ApAdError;

public final class AdImpressionCounter extends AdEventCallback {
    public final boolean reloadOnFail;
    public final MutableIntState reloadCount;

    public AdImpressionCounter(boolean reloadOnFail, MutableIntState reloadCount) {
        this.reloadOnFail = reloadOnFail;
        this.reloadCount = reloadCount;
    }

    @Override
    public final void onAdFailedToLoad(String error, ApAdError apAdError) {
        // Throws NullPointerException for a null error before the superclass handler runs.
        error.getClass();
        super.onAdFailedToLoad(error, apAdError);
        if (this.reloadOnFail) {
            MutableIntState mutableIntState = this.reloadCount;
            mutableIntState.setIntValue(mutableIntState.getIntValue() + 1);
        }
    }

    @Override
    public final void onAdImpression() {
        if (this.reloadOnFail) {
            MutableIntState mutableIntState = this.reloadCount;
            mutableIntState.setIntValue(mutableIntState.getIntValue() + 1);
        }
    }
}
