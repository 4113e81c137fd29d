/*
 * Deferred show step that InterstitialAdManager2.showWhenStarted hands to the lifecycle wait.
 * Invoking it calls showInterstitial with the stored activity, key pair and callbacks, then
 * returns Unit.
 */
package app.ads;

import android.app.Activity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InterstitialShowAction implements Function0 {
    public final Activity activity;
    public final Function0 onDismiss;
    public final Function0 onFallback;
    public final Function0 onShow;
    public final InterstitialAdManager2 owner;
    public final Pair pair;

    public InterstitialShowAction(InterstitialAdManager2 interstitialAdManager2, Activity activity, Pair pair, Function0 function0, Function0 function02, Function0 function03) {
        this.owner = interstitialAdManager2;
        this.activity = activity;
        this.pair = pair;
        this.onShow = function0;
        this.onDismiss = function02;
        this.onFallback = function03;
    }

    @Override
    public final Object invoke() {
        // The callbacks go by position: onShow fills onClose, onDismiss fills onClosed and
        // onFallback fills onShow.
        this.owner.showInterstitial(this.activity, this.pair, this.onShow, this.onDismiss, this.onFallback);
        return Unit.INSTANCE;
    }
}
