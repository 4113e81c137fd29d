/*
 * Runs a loading screen that waits and then shows a sheet offering reward-ad or premium routes to
 * a generation result. Its init block feeds several flows into the state: success toasts become
 * BillingSyncEvent, two remote reward switches become isOpenShowReward, premium status becomes
 * isPremiumUser, and the used count against the daily limit becomes isLockedGenerate. It also
 * starts LoadingTimeoutContinuation and LoadRemoteLimits. onEvent turns UI events into state
 * updates and one-off events; finished reward paths add one to attemptCount, resolve the style for
 * placement through fetchData, then send NavigateToResult. The closed flag and markLoaded are
 * shared with LoadingTimeoutContinuation.
 */
package app.generate

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.ai.generate.StyleRepositories
import app.analytics.MsLibAdsAnalytics
import app.billing.PremiumStatus
import app.batch.GenerationMode
import app.calendar.ActionHolder
import app.calendar.AltImageFlowProvider
import app.calendar.ImageFlowProvider
import app.calendar.VideoActionHolder
import app.data.ApiClient
import app.event.ToastEvent
import app.event.ToastNotifier
import app.viewmodel.BaseViewModel
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.RemoteConfigKeys
import com.velririo.billing.utils.VslBillingUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.launch
import resource.MessageSeverity

class FakeLoadingViewModel(
    val mode: GenerationMode,
    val placement: String?,
    val imageActionHolder: ActionHolder,
    val videoActionHolder: VideoActionHolder,
    val apiClient: ApiClient,
    val imageFlowProvider: ImageFlowProvider,
    val altImageFlowProvider: AltImageFlowProvider,
) : BaseViewModel<FakeLoadingState>(
    FakeLoadingState(isShowGeneratePremiumButton = VslBillingUtils.payWallPlacement.contains("generate_click"))
) {
    /**
     * Cancelled on back press and on sheet dismissal; the safe call makes a null job a no-op.
     */
    var loadJob: Job? = null

    /**
     * Set on back press and by LoadingTimeoutContinuation once it ends loading; while true, the
     * timeout path skips its own markLoaded.
     */
    var closed: Boolean = false

    /** Video modes read the video styles, counters and limits; the others the image ones. */
    val isVideo: Boolean
        get() = mode == GenerationMode.IMAGE_TO_VIDEO || mode == GenerationMode.VIDEO || mode == GenerationMode.AUDIO_TO_VIDEO

    /** The one-off events [ProcessingEventCollector] performs. */
    val processingEvents = eventFlow.filterIsInstance<ProcessingEvent>()

    // Image based modes read from the image repository, the others from the video one.
    suspend fun fetchData(key: String?): String? {
        // Either cast throws ClassCastException if the holder's action is not a StyleRepositories.
        // single() waits for the flow to complete and throws unless exactly one value was emitted.
        return if (isVideo) {
            val dataApi2 = videoActionHolder.action as StyleRepositories
            dataApi2.getVideoActionById(key).single()
        } else {
            val actionIM = imageActionHolder.action as StyleRepositories
            actionIM.getActionById(key).single()
        }
    }

    init {
        MsLibAdsAnalytics.trackRouteScreen(mode)

        // The safe cast turns non-ToastEvent values into null, so only success-severity toasts
        // trigger a billing sync.
        ToastNotifier.events.onEach {
            if ((it as? ToastEvent)?.severity == MessageSeverity.SUCCESS) {
                sendEvent(BillingSyncEvent)
            }
        }
            .launchIn(viewModelScope)

        // Launched in viewModelScope, so clearing the view model cancels the pending delay.
        viewModelScope.launch(Dispatchers.IO) {
            LoadingTimeoutContinuation(this@FakeLoadingViewModel).run()
        }

        val showReward = RemoteConfigKeys.SHOW_REWARD_IMG_VID_HIGH
        val showRewardD = RemoteConfigKeys.SHOW_REWARD_IMG_VID
        // combine emits only after both keys have produced a value, then again on each change; the
        // reward is open if either key is true.
        combine(
            flow = apiClient.observeValue(showReward),
            flow2 = apiClient.observeValue(showRewardD)
        ) { isRewardAvailable, isRewardAvailableD1 ->
            isRewardAvailable || isRewardAvailableD1
        }
            .onEach { isPrepared ->
                updateState { it.copy(isOpenShowReward = isPrepared) }
            }
            .launchIn(viewModelScope)

        PremiumStatus.isPremium
            .onEach { isPremium -> updateState { it.copy(isPremiumUser = isPremium) } }
            .launchIn(viewModelScope)

        // Uses the same isVideo split as fetchData, so the counter matches the style repository
        // being read.
        val becomePremiumUserFlow = if (isVideo) {
            this@FakeLoadingViewModel.altImageFlowProvider.createAltFlow()
        } else {
            this@FakeLoadingViewModel.imageFlowProvider.createFlow()
        }

        val limitFlow = if (isVideo) {
            apiClient.observeValue(key = RemoteConfigKeys.FREE_VIDEO_GENERATION_LIMIT_PER_DAY)
        } else {
            apiClient.observeValue(key = RemoteConfigKeys.FREE_IMAGE_GENERATION_LIMIT_PER_DAY)
        }

        // Free generation holds only while the used count is strictly below the daily limit.
        // With a limit of 3, counts 0 to 2 give true and 3 gives false; false locks generation.
        combine(becomePremiumUserFlow, limitFlow, transform = { usedCount, limit ->
            usedCount < limit
        })
            .onEach { isAutoFreeGenerate ->
                updateState { it.copy(isLockedGenerate = !isAutoFreeGenerate) }
            }
            .launchIn(viewModelScope)


        // Reads payWallPlacement again on IO after construction; the initial state already holds
        // the value read in the constructor.
        viewModelScope.launch(Dispatchers.IO) {
            updateState { it.copy(isShowGeneratePremiumButton = VslBillingUtils.payWallPlacement.contains("generate_click")) }
        }

        viewModelScope.launch {
            LoadRemoteLimits(this@FakeLoadingViewModel).run()
        }
    }

    fun onEvent(event: FakeLoadingEvent) {
        when (event) {
            is FakeLoadingEvent.OnBackClicked -> {
                // closed is set before markLoaded so the timeout path later leaves the state
                // alone.
                closed = true
                loadJob?.cancel()
                markLoaded()
            }

            is FakeLoadingEvent.OnDismissSheet -> {
                // closed stays false here, so the timeout may still call markLoaded, which gives
                // the same state.
                loadJob?.cancel()
                markLoaded()
            }

            FakeLoadingEvent.OnAutoGenerateDismissed -> {
                updateState { it.copy(showBottomSheet = false) }
            }

            FakeLoadingEvent.OnConfirmClicked -> {
                sendEvent(ConfirmAction)
            }

            FakeLoadingEvent.PrepareReward -> {
                // Reading the state again below picks up this increment. With adsRequireCount 2,
                // the first call gives 1 < 2 and only sends a sync; the second gives 2, resets the
                // count to 0 and navigates.
                updateState { it.copy(adsWatchedCount = it.adsWatchedCount + 1) }
                val adsWatchedCount = getState().adsWatchedCount
                val adsRequired = getState().adsRequireCount

                Log.d("FakeLoadingViewModel", " onclose ads + adsWatchedCount:: $adsWatchedCount")
                if (adsWatchedCount < adsRequired) {
                    Log.d("FakeLoadingViewModel", "preload reward ads becasue watedads: $adsWatchedCount / $adsRequired ")
                    sendEvent(BillingSyncEvent)
                } else {
                    // Computed before the update and captured, so the navigation carries this
                    // count even if the state changes while fetchData suspends.
                    val newAttemptCount = getState().attemptCount + 1
                    updateState { it.copy(
                            adsWatchedCount = 0,
                            attemptCount = newAttemptCount
                        ) }

                    viewModelScope.launch {
                        // If fetchData throws, the coroutine fails and no navigation is sent.
                        val data = fetchData(placement)
                        sendEvent(
                            NavigateToResult(
                                attemptCount = newAttemptCount,
                                requiredAttemptCount = getState().requiredAttemptCount,
                                styleMode = data
                            )
                        )
                    }
                }
            }

            FakeLoadingEvent.OnBuyPremiumClicked -> sendEvent(NavigateToPremiumScreen())

            // Accepted but ignored, so the when stays exhaustive.
            FakeLoadingEvent.RewardAd, FakeLoadingEvent.NotifyRewardShown -> {}

            FakeLoadingEvent.NotifyRewardEarned -> {
                val currentState = getState()

                // Only autoFreeGenerate decides; ad counters are not checked on this path.
                val hasGeneratedAutoFree =
                    currentState.autoFreeGenerate

                if (hasGeneratedAutoFree) {
                    val newAttemptCount = getState().attemptCount + 1
                    updateState { it.copy(
                            adsWatchedCount = 0,
                            attemptCount = newAttemptCount,
                        ) }

                    viewModelScope.launch {
                        val data = fetchData(placement)
                        sendEvent(
                            NavigateToResult(
                                attemptCount = newAttemptCount,
                                requiredAttemptCount = getState().requiredAttemptCount,
                                styleMode = data
                            )
                        )
                    }
                } else {
                    // When free generation is not allowed, the reward produces an error event
                    // instead of a result.
                    sendEvent(ErrorEvent())
                }
            }

            FakeLoadingEvent.NotifyRewardClosed -> {}
        }
    }

    /**
     * Ends loading and shows the sheet (the screen shows it to free users only). Calling it more
     * than once leaves the same state.
     */
    fun markLoaded() {
        // Sets both flags in one update so the UI never shows the sheet while the loading state is
        // still on.
        updateState { it.copy(showBottomSheet = true, isLoading = false) }

    }
}
