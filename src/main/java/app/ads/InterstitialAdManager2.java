/*
 * Manages interstitial ads on top of BaseAdManager. showAd asks AdSdk to load an ad, and
 * InterstitialLoadCallback puts each loaded ad into the shared ads cache. isLoaded and
 * showInterstitial later look the ad up under a pair of strings joined with an underscore.
 * showWhenStarted runs showInterstitial at once when the lifecycle is already STARTED on the main
 * thread; otherwise it defers the call through InterstitialShowAction. A purchase reported by
 * AppPurchase skips both loading and showing.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleDestroyedException;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.WithLifecycleStateKt;

import com.velririo.ads.ads.AdSdk;
import com.velririo.ads.ads.wrapper.ApAdBase;
import com.velririo.ads.ads.wrapper.ApInterstitialAd;
import com.velririo.ads.ads.wrapper.StatusAd;
import com.velririo.ads.billing.AppPurchase;


import app.data.ApiClient;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import org.jetbrains.annotations.NotNull;



public final class InterstitialAdManager2 extends BaseAdManager {

    public static boolean enabled;

    public InterstitialAdManager2(ApiClient apiClient) {
        super(apiClient);
    }

    @Override
    public final ApAdBase getLoadingAds() {
        // A new wrapper with status AD_LOADING is built on every call.
        return new ApInterstitialAd(StatusAd.AD_LOADING);
    }

    @Override
    @NotNull
    public final String getLogTag() {
        return "inter_ads";
    }

    @Override
    public final void showAd(Activity activity, String key, boolean isEnabled, String logTag, Function1<? super ApAdBase, Unit> onResult) {
        // Loading runs only when the caller enables it and nothing has been purchased. Otherwise
        // onResult gets null at once, the same value a failed load reports.
        if (isEnabled && !AppPurchase.getInstance().isPurchased()) {
            AdSdk.getInstance().getInterstitialAds(activity, key, new InterstitialLoadCallback(this, logTag, key, onResult));
        } else {
            onResult.invoke(null);
        }
    }

    public final boolean isLoaded(Pair<String, String> key) {
        // The cache key joins the two strings with an underscore, so ("home", "inter") is looked
        // up as "home_inter".
        return isAdLoaded(String.join("_", key.getFirst(), key.getSecond()));
    }

    // Shows right away when the lifecycle is already STARTED and no dispatch is needed; otherwise waits for STARTED.
    public final Object showWhenStarted(Activity activity, LifecycleOwner lifecycleOwner, Pair<String, String> key, Function0<Unit> onShow, Function0<Unit> onDismiss, Function0<Unit> onFallback, Continuation<? super Unit> continuation) {
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        Lifecycle.State state = Lifecycle.State.STARTED;
        MainCoroutineDispatcher dispatcher = Dispatchers.getMain().getImmediate();
        // With the immediate main dispatcher, no dispatch is needed when the coroutine already
        // runs on the main thread, so the lifecycle state can be checked directly.
        boolean dispatchNeeded = dispatcher.isDispatchNeeded(continuation.getContext());
        if (!dispatchNeeded) {
            // A destroyed lifecycle can never reach STARTED, so the wait is refused with
            // LifecycleDestroyedException.
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                throw new LifecycleDestroyedException();
            }
            // Both STARTED and RESUMED compare at or above STARTED.
            if (lifecycle.getCurrentState().compareTo(state) >= 0) {
                showInterstitial(activity, key, onShow, onDismiss, onFallback);
                return Unit.INSTANCE;
            }
        }
        // Otherwise the call suspends until STARTED, and InterstitialShowAction then calls
        // showInterstitial with the same arguments.
        Object withStateAtLeastUnchecked = WithLifecycleStateKt.suspendWithStateAtLeastUnchecked(lifecycle, state, dispatchNeeded, dispatcher,
                new InterstitialShowAction(this, activity, key, onShow, onDismiss, onFallback), continuation);
        // COROUTINE_SUSPENDED has to be passed back so that the caller suspends too.
        if (withStateAtLeastUnchecked == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return withStateAtLeastUnchecked;
        }
        return Unit.INSTANCE;
    }

    /**
     * Which callbacks run depends on the case. When purchased, onClosed runs and then onShow. With
     * no cached ad, onShow runs and then onClosed. With an ad that is not ready, only onShow runs.
     * A ready ad is handed to AdSdk together with an AdEventListener that carries these callbacks.
     */
    public final void showInterstitial(Activity activity, Pair<String, String> key, Function0<Unit> onClose, Function0<Unit> onClosed, Function0<Unit> onShow) {
        if (AppPurchase.getInstance().isPurchased()) {
            onClosed.invoke();
            onShow.invoke();
            return;
        }
        String adKey = String.join("_", key.getFirst(), key.getSecond());
        // The cache entry is cast to ApInterstitialAd, so a different ad type stored under the
        // same key would throw ClassCastException.
        ApInterstitialAd ad = (ApInterstitialAd) getAdsCache().get(adKey);
        if (ad == null) {
            Log.d("inter_ads", "inters ads is null");
            onShow.invoke();
            onClosed.invoke();
        } else if (ad.isReady()) {
            AdSdk.getInstance().forceShowInterstitial(activity, ad, new AdEventListener(onShow, this, adKey, onClose, onClosed, 0), false);
        } else {
            Log.d("inter_ads", "inter ad is not ready");
            onShow.invoke();
        }
    }

    /**
     * Static helper that takes the manager explicitly. onShow fills the last slot, so it runs in
     * the purchased, missing and not-ready cases.
     */
    public static void showWithFallback(InterstitialAdManager2 manager, Activity activity, Pair<String, String> key, Function0<Unit> onClose, Function0<Unit> onShow) {
        // A no-op fills the second callback slot.
        manager.showInterstitial(activity, key, onClose, () -> Unit.INSTANCE, onShow);
    }
}
