/*
 * Receives the ProcessingEvents emitted by FakeLoadingViewModel and turns each one into a side
 * effect. NavigateToResult hands the screen's placeholders to onResult, and
 * NavigateToPremiumScreen opens the billing activity. BillingSyncEvent loads or reuses a rewarded
 * ad for users who are not premium. ConfirmAction shows that ad. Every ad path ends by sending
 * PrepareReward back to the view model, except the premium callback, which sends
 * OnAutoGenerateDismissed instead.
 */
package app.generate

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ads.RewardAdSource
import app.batch.GenerationMode
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.RemoteConfigKeys
import com.velririo.billing.ui.VslBillingActivity
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import resource.LocalAppState

/**
 * FlowCollector that collects [ProcessingEvent]s from
 * [FakeLoadingViewModel.processingEvents] and performs the
 * one-shot side effects (navigation, ads, toasts) in an
 * exhaustive [when] statement.
 */
class ProcessingEventCollector(
    private val activity: Activity?,
    private val onResult: (styleMode: GenerationMode, imageUrls: List<String>, herePlacement: String?, attemptCount: Int, requiredAttemptCount: Int, style: String?) -> Unit,
    private val styleMode: GenerationMode,
    private val resultImagePlaceholders: List<String>?,
    private val herePlacement: String?,
    private val context: Context,
    private val toaster: LocalAppState,
    private val rewardAdManager: RewardAdSource,
    private val viewModel: FakeLoadingViewModel,
    private val uiState: State<FakeLoadingState>,
    private val isShowRewardAd: MutableState<Boolean>,
    private val scope: CoroutineScope,
) : FlowCollector<ProcessingEvent> {
    override suspend fun emit(value: ProcessingEvent) {
        when (value) {
            is NavigateToResult -> {
                // A null placeholder list becomes an empty list. The last argument is the event's
                // own styleMode string, while the first is the screen's GenerationMode.
                onResult(
                    styleMode,
                    resultImagePlaceholders ?: emptyList(),
                    herePlacement,
                    value.attemptCount,
                    value.requiredAttemptCount,
                    value.styleMode
                )
            }

            is NavigateToPremiumScreen -> {
                // The fixed tag "generate_click" is passed as the placement.
                VslBillingActivity.start(context, "generate_click")
            }

            is BillingSyncEvent -> {
                // With no activity the event is dropped by returning from emit; collection goes on
                // with the next event.
                val currentActivity = activity ?: return
                if (!uiState.value.isPremiumUser) {
                    val adPlacement = Pair(
                        "ca-app-pub-0000000000000000/0000000000",
                        "ca-app-pub-0000000000000000/1111111111"
                    )
                    // The loaded-ad key joins the two unit ids with an underscore, so a pair ("a",
                    // "b") is checked as "a_b". If that ad is already loaded, PrepareReward is
                    // sent at once.
                    if (rewardAdManager.isAdLoaded(adPlacement.toList().joinToString(separator = "_"))) {
                        viewModel.onEvent(FakeLoadingEvent.PrepareReward)
                    } else {
                        // The activity is held through a WeakReference so the ad manager does not
                        // keep it alive. Both the success and the failure callbacks send
                        // PrepareReward, so the view model moves on whether or not an ad loads.
                        rewardAdManager.loadAdWhenReady(
                            activityWeakReference = WeakReference(currentActivity),
                            idHighPriority = adPlacement.first,
                            idNormal = adPlacement.second,
                            keyHighPriority = RemoteConfigKeys.SHOW_REWARD_IMG_VID_HIGH,
                            keyNormal = RemoteConfigKeys.SHOW_REWARD_IMG_VID,
                            updateLoadingState = {
                                isShowRewardAd.value = true
                            },
                            generateFailed = { viewModel.onEvent(FakeLoadingEvent.PrepareReward) },
                            generateSuccess = { viewModel.onEvent(FakeLoadingEvent.PrepareReward) }
                        )
                    }
                }
            }

            is ErrorEvent -> {
                // Every ErrorEvent shows the ad-load failure text along with the event's error.
                toaster.showError(
                    textRes = R.string.load_ads_failure,
                    error = value.error
                )
            }

            // ConfirmAction is matched by equality, not by a type check, and unlike
            // BillingSyncEvent it does not check the premium flag.
            ConfirmAction -> {
                val currentActivity = activity ?: return
                val adPlacement = Pair(
                    "ca-app-pub-0000000000000000/0000000000",
                    "ca-app-pub-0000000000000000/1111111111"
                )
                // onDismissed does nothing, so closing the ad without earning the reward leaves
                // the state as it was.
                rewardAdManager.showRewardAd(
                    activity = currentActivity,
                    reward = adPlacement,
                    onRewarded = {
                        scope.launch(Dispatchers.Main) {
                            // The reward callback is moved onto the main dispatcher inside the
                            // composition's scope. If the screen has already left, the cancelled
                            // scope never runs this block.
                            isShowRewardAd.value = false
                            viewModel.onEvent(FakeLoadingEvent.PrepareReward)
                        }
                    },
                    onPremium = {
                        viewModel.onEvent(FakeLoadingEvent.OnAutoGenerateDismissed)
                    },
                    onDismissed = {},
                )
            }
        }
    }
}
