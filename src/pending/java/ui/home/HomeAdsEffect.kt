/*
 * Suspend helpers for the home screen's ad flow. The gallery helper either shows an interstitial
 * or, once the view model's paywallShown flag is set, passes the current style selection straight
 * to the result callback. The reason helper ties a ReasonViewModel's event stream to a handler
 * built from the given callbacks, native ad holder and ad loader.
 */
package ui.home

import app.ads.InterstitialAdManager2
import android.util.Log
import androidx.compose.foundation.lazy.j_2
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner
import callback.StyleCallbackLambda
import events.AdEventCallback2
import androidx.activity.ComponentActivity
import io.ktor.util.c_2
import uninstall.reason.ads.NativeAdHolder
import uninstall.reason.ads.ReasonEventHandler
import reason.ReasonViewModel

internal suspend fun showGalleryAds(
    viewModel: HomeViewModel,
    adLoader: InterstitialAdManager2,
    adContext: ComponentActivity?,
    owner: LifecycleOwner,
    onResult: AdEventCallback2,
    stateHolder: State<HomeState>,
) {
    Log.d(
        "HomeScreen",
        "show ads on gallery request"
    )
    // When the paywall has already been shown, no interstitial is requested.
    if (!viewModel.paywallShown) {
        adLoader.showInterstitialAd(
            adContext,
            owner,
            "YOUR_AD_UNIT_ID_1" to "YOUR_AD_UNIT_ID_2",
            j_2(viewModel, onResult, stateHolder, 11),
            c_2(12),
            StyleCallbackLambda(4, onResult, stateHolder)
        )
    } else {
        with(stateHolder.value.styleSelection) {
            // Reads stateHolder.value at call time, so whatever selection the state holds then is
            // sent, with false as the final argument.
            onResult(generateType, styleId, stylePrompt, styleMode, styleBackgroundUrl, imageLimit, false)
        }
    }
}

@Suppress("LongParameterList")
internal suspend fun collectReasonEvents(
    reasonViewModel: ReasonViewModel,
    onDismiss: () -> Unit,
    onAction: () -> Unit,
    nativeAdHolder: NativeAdHolder,
    adLoader: InterstitialAdManager2,
    adContext: ComponentActivity?,
) {
    // collect suspends the calling coroutine for as long as events keep arriving, and one handler
    // instance receives every event.
    reasonViewModel.allEvent.collect(
        ReasonEventHandler(
            onDismiss = onDismiss,
            onAction = onAction,
            nativeAdHolder = nativeAdHolder,
            adLoader = adLoader,
            adContext = adContext
        )
    )
}
