/*
 * Routes each UiEvent from a view model's event flow to an ad, navigation, billing, permission or
 * toast action. emit switches on the event type and handles one event per call. NavigateBack may
 * show the back interstitial before calling onDismiss. ShowRewardAd shows a reward ad whose reward
 * or premium callback posts AdEvent.Closed. LoadRewardAd and LoadNativeAd start load jobs in two
 * different scopes. showLoadingState decides whether the interstitial is tried, and showAdsState
 * is handed to the reward load, which sets it to true on success.
 */
package app.welvevan

import android.content.Context
import androidx.compose.runtime.MutableState
import com.velririo.billing.ui.VslBillingActivity
import app.ads.InterstitialAdManager2
import app.ads.RewardAdSource
import app.batch.GenerationMode
import android.app.Activity
import app.language.InterstitialController
import app.language.PermissionRequester
import app.events.AdEvent
import app.events.AdEventBus
import app.viewmodel.UiEvent
import resource.LocalAppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class AdEventCollector(
    private val adManager: InterstitialAdManager2,
    private val activityRef: Activity?,
    private val onDismiss: () -> Unit,
    private val onNavigate: (String, String?, GenerationMode, Int, Int) -> Unit,
    private val analytics: GenerationMode,
    private val controller: InterstitialController,
    private val adManagerSecondary: RewardAdSource,
    private val context: Context,
    private val scope: CoroutineScope,
    private val generationHelper: LocalAppState,
    private val scopeSecondary: CoroutineScope,
    private val showLoadingState: MutableState<Boolean>,
    private val viewModel: ImageEditorViewModel,
    private val showAdsState: MutableState<Boolean>,
) : FlowCollector<UiEvent> {
    override suspend fun emit(event: UiEvent) {
        when (event) {
            is NavigateBack -> {
                // The interstitial is tried only while showLoadingState is true. Clearing it first
                // means a second NavigateBack goes straight to onDismiss.
                if (showLoadingState.value) {
                    showLoadingState.value = false
                    // Both callbacks passed here call onDismiss, so the screen is left whichever
                    // one fires.
                    InterstitialAdManager2.showWithFallback(
                        adManager,
                        activityRef,
                        "ca-app-pub-0000000000000000/0000000001" to "ca-app-pub-0000000000000000/0000000002",
                        { onDismiss.invoke() },
                        { onDismiss.invoke() },
                    )
                } else {
                    onDismiss.invoke()
                }
            }
            is NavigateToLoading -> {
                // Navigate to loading screen
                onNavigate.invoke(
                    event.prompt,
                    event.sourcePhotoUri,
                    analytics,
                    event.attemptCount,
                    event.requiredAttemptCount,
                )
            }
            is RequestPermission -> {
                // Request permission through controller
                (controller as PermissionRequester).request()
            }
            is ShowRewardAd -> {
                // Start reward ad flow. A watched (or granted) ad, or a purchase that skips it,
                // closes one ad for the view model, which listens on AdEventBus.
                val activity = activityRef ?: return
                // This call is reached only with a non-null activity, because a null activityRef
                // ends emit on the line above. Dismissing without a reward posts nothing.
                adManagerSecondary.showRewardAd(
                    activity = activity,
                    reward = "ca-app-pub-0000000000000000/0000000003" to "ca-app-pub-0000000000000000/0000000004",
                    onRewarded = { AdEventBus.post(AdEvent.Closed) },
                    onPremium = { AdEventBus.post(AdEvent.Closed) },
                    onDismissed = {},
                )
            }
            is NavigateToPremium -> {
                // Opens the billing screen with the "generate_click" tag, using the collector's
                // context.
                VslBillingActivity.start(
                    context,
                    "generate_click",
                )
            }
            is ShowError -> {}
            is LoadRewardAd -> {
                // The load is launched in scope, so emit returns at once and the flow keeps
                // delivering events while the ad loads.
                scope.launch { loadRewardAdJob(showAdsState = showAdsState, adManager = adManagerSecondary, activityRef = activityRef) }
            }
            is ShowToast -> {
                generationHelper.showToast(
                    event.toastRes,
                    event.variant,
                )
            }
            is LoadNativeAd -> {
                // The native load runs in scopeSecondary rather than scope, so cancelling the
                // collecting scope does not end it.
                scopeSecondary.launch { loadNativeAdJob(context) }
            }
        }
    }
}
