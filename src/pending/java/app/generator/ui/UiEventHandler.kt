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
import app.events.DelegatingAction
import kotlinx.coroutines.flow.FlowCollector
import com.velririo.billing.ui.VslBillingActivity
import callbacks.ImageStyleSelectHandler
import host.ActivityHost
import adapter.AdapterFactory
import resource.LocalAppState
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

/**
 * Routes view events to ads, navigation, and toasts.
 */
internal class UiEventHandler(
    private val adLoader: InterstitialAdManager2,
    private val activity: ActivityHost,
    private val onProceed: () -> Unit,
    private val onEditError: ImageStyleSelectHandler,
    private val interstitialLoader: RewardAdSource,
    private val context: Context,
    private val scope: CoroutineScope,
    private val navigator: LocalAppState,
    private val backgroundScope: CoroutineScope,
    private val adsEnabled: MutableState<Boolean>,
    private val viewModel: OpenTemplate,
    private val loadingState: MutableState<Boolean>
) : FlowCollector<ViewEvent> {
    override suspend fun emit(value: ViewEvent) {
        when (value) {
            is ImageGenEventProceed -> {
                when {
                    // adsEnabled is cleared before showing, so only the first Proceed while ads
                    // are on goes through the interstitial. Later ones call onProceed directly.
                    adsEnabled.value -> {
                        adsEnabled.value = false
                        val interstitialAdUnit = "YOUR_INTER_BACK_HIGH_AD_UNIT_ID" to "YOUR_INTER_BACK_AD_UNIT_ID"
                        val showAdAction = DelegatingAction(onProceed, 7)
                        val showAfterFailureAction = DelegatingAction(onProceed, 8)
                        // Both callbacks wrap onProceed.
                        adLoader.showWithFallback(activity, interstitialAdUnit, showAdAction, showAfterFailureAction)
                    }

                    else -> {
                        onProceed()
                    }
                }
            }

            is NavigateToLoading -> {
                // Event fields are forwarded in this order, which onEditError's parameters must
                // match.
                onEditError(value.prompt, value.backgroundUrl, value.styleId, value.attemptCount, value.requiredAttemptCount)
            }

            is ImageGenEventWatchReward -> {
                val rewardAdUnit = "YOUR_REWARD_HIGH_AD_UNIT_ID" to "YOUR_REWARD_AD_UNIT_ID"
                val onComplete = ViewModelAction(viewModel, 7)
                val onDismiss = ViewModelAction(viewModel, 8)
                val fallbackCallback = AdapterFactory(11)
                // The reward ad is shown through interstitialLoader, the RewardAdSource.
                // Completion and dismissal both route to viewModel.
                interstitialLoader.showRewardAd(
                    activity,
                    rewardAdUnit,
                    onComplete,
                    onDismiss,
                    fallbackCallback
                )
            }

            is NavigateToPremium -> {
                VslBillingActivity.start(context, "generate_click")
            }

            is ShowError -> {
            }

            ImageGenEventBackToStart -> {
                // Gated by loadingState, not adsEnabled. launch returns at once, so emit does not
                // wait for the preload.
                scope.launch {
                    RewardAdPreloadJob(activity, interstitialLoader, loadingState).run()
                }
            }

            is ShowToast -> {
                LocalAppState.showToast(navigator, value.toastRes, value.variant)
            }

            ImageGenEventPreloadNative -> {
                // Launched on backgroundScope instead of scope. emit returns without waiting for
                // the load.
                backgroundScope.launch {
                    NativeAdPreloadJob(context).run()
                }
            }
        }
    }
}
