/*
 * Collects ViewEvent values and turns each one into an action: showing an interstitial or reward
 * ad, forwarding to navigation callbacks, opening the billing screen, showing a toast or launching
 * a preload job. Preload jobs run in launched coroutines, so emit returns without waiting for a
 * load. adsEnabled allows one interstitial before proceeding, and reward completion is reported
 * through AdEventBus instead of a return value.
 */
package app.generator.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ads.InterstitialAdManager2
import app.ads.RewardAdSource
import app.ads.events.ImageGenEventPreloadNative
import app.ads.events.ImageGenEventProceed
import app.ads.events.ImageGenEventWatchReward
import app.ads.events.ImageGenEventBackToStart
import app.ads.events.NavigateToLoading
import app.ads.events.NavigateToPremium
import app.ads.events.ShowError
import app.ads.events.ShowToast
import app.ads.events.ViewEvent
import app.events.AdEvent
import app.events.AdEventBus
import kotlinx.coroutines.flow.FlowCollector
import com.velririo.billing.ui.VslBillingActivity
import android.app.Activity
import resource.LocalAppState
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

/**
 * Routes view events to ads, navigation, and toasts.
 */
internal class UiEventHandler(
    private val adLoader: InterstitialAdManager2,
    private val activity: Activity,
    private val onProceed: () -> Unit,
    private val onEditError: (String, String?, String?, Int, Int) -> Unit,
    private val interstitialLoader: RewardAdSource,
    private val context: Context,
    private val scope: CoroutineScope,
    private val navigator: LocalAppState,
    private val backgroundScope: CoroutineScope,
    private val adsEnabled: MutableState<Boolean>,
    private val viewModel: ImageGenerateViewModel,
    private val loadingState: MutableState<Boolean>
) : FlowCollector<ViewEvent> {
    /**
     * Each event type has its own branch; ShowError has an empty branch.
     */
    override suspend fun emit(value: ViewEvent) {
        when (value) {
            is ImageGenEventProceed -> {
                when {
                    adsEnabled.value -> {
                        // The flag is cleared before the ad is shown, so a second Proceed event
                        // goes straight to onProceed instead of showing another interstitial.
                        adsEnabled.value = false
                        val interstitialAdUnit = "YOUR_INTER_BACK_HIGH_AD_UNIT_ID" to "YOUR_INTER_BACK_AD_UNIT_ID"
                        val showAdAction = { onProceed() }
                        val showAfterFailureAction = { onProceed() }
                        // Both actions call onProceed, so the user moves on whether the ad is
                        // shown or fails.
                        InterstitialAdManager2.showWithFallback(adLoader, activity, interstitialAdUnit, showAdAction, showAfterFailureAction)
                    }

                    else -> {
                        // With ads off, the user proceeds at once.
                        onProceed()
                    }
                }
            }

            is NavigateToLoading -> {
                // Forwarded as the graph's TextToImage callback takes them: prompt, style id, the
                // picture the generation screen shows, then the attempt counters.
                onEditError(value.prompt, value.styleId, value.backgroundUrl, value.attemptCount, value.requiredAttemptCount)
            }

            is ImageGenEventWatchReward -> {
                val rewardAdUnit = "YOUR_REWARD_HIGH_AD_UNIT_ID" to "YOUR_REWARD_AD_UNIT_ID"
                // A watched (or granted) ad, or a purchase that skips it, closes one ad for the
                // view model, which listens on AdEventBus.
                val onComplete = { AdEventBus.post(AdEvent.Closed) }
                // Dismissing the ad posts the same Closed event as completing it.
                val onDismiss = { AdEventBus.post(AdEvent.Closed) }
                // The third callback is a no-op.
                val fallbackCallback = {}
                // The reward ad is shown through interstitialLoader, the RewardAdSource.
                interstitialLoader.showRewardAd(
                    activity,
                    rewardAdUnit,
                    onComplete,
                    onDismiss,
                    fallbackCallback
                )
            }

            is NavigateToPremium -> {
                // Opens the billing screen with "generate_click" as its second argument.
                VslBillingActivity.start(context, "generate_click")
            }

            is ShowError -> {
            }

            is ImageGenEventBackToStart -> {
                scope.launch {
                    // loadingState is passed as this job's state, not adsEnabled.
                    RewardAdPreloadJob(activity, interstitialLoader, loadingState).run()
                }
            }

            is ShowToast -> {
                navigator.showToast(value.toastRes, value.variant)
            }

            is ImageGenEventPreloadNative -> {
                // The native preload runs in backgroundScope, separate from scope, which is used
                // for the reward preload.
                backgroundScope.launch {
                    NativeAdPreloadJob(context).run()
                }
            }
        }
    }
}
