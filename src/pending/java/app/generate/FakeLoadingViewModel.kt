package app.generate

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.ai.generate.RemoteConfigRepository
import app.ai.generate.StyleRepositories
import app.analytics.MsLibAdsAnalytics
import app.batch.GenerationMode
import app.billing.compose.ToolsBackgroundTask
import app.calendar.ActionHolder
import app.calendar.AltImageFlowProvider
import app.calendar.ImageFlowProvider
import app.calendar.VideoActionHolder
import app.common.ResultStatus
import app.config.ApiClient
import app.events.ToastNotifier
import app.viewmodel.BaseViewModel
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.RemoteConfigKeys
import com.velririo.billing.utils.VslBillingUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.launch
import resource.MessageSeverity

/**
 * Drives the loading screen shown before a generation. The initial state already sets
 * isGenerateClickPlacement from whether payWallPlacement contains "generate_click".
 */
internal class FakeLoadingViewModel(
    val mode: GenerationMode,
    val placement: String?,
    val imageActionHolder: ActionHolder,
    val videoActionHolder: VideoActionHolder,
    val apiClient: ApiClient,
    val imageFlowProvider: ImageFlowProvider,
    val altImageFlowProvider: AltImageFlowProvider,
) : BaseViewModel<FakeLoadingState>(
    FakeLoadingState(isGenerateClickPlacement = VslBillingUtils.payWallPlacement.contains("generate_click"))
) {
    /**
     * Cancelled on back press or sheet dismissal, just before markLoaded.
     */
    var loadJob: Job? = null

    /**
     * Once true, the timeout run skips its own markLoaded. It is set by a back press or by the
     * timeout itself.
     */
    var closed: Boolean = false

    // Image based modes read from the image repository, the others from the video one.
    suspend fun fetchData(key: String?): String {
        // Each GenerationMode needs a branch here, so a new mode will not compile until one is
        // added. The cast throws if the holder's action is not a StyleRepositories. single()
        // throws if the flow emits no value or more than one.
        return when (mode) {
            GenerationMode.IMAGE -> {
                val actionIM = imageActionHolder.action as StyleRepositories
                actionIM.getActionById(key).single()
            }

            GenerationMode.VIDEO -> {
                val dataApi2 = videoActionHolder.action as StyleRepositories
                dataApi2.getVideoActionById(key).single()
            }

            GenerationMode.IMAGE_TO_VIDEO -> {
                val actionIM = imageActionHolder.action as StyleRepositories
                actionIM.getActionById(key).single()
            }

            GenerationMode.AUDIO_TO_VIDEO -> {
                val dataApi2 = videoActionHolder.action as StyleRepositories
                dataApi2.getVideoActionById(key).single()
            }
        }
    }

    init {
        MsLibAdsAnalytics.trackRouteScreen(mode)

        // Every SUCCESS toast sends RewardAd for as long as viewModelScope is active.
        ToastNotifier.events.onEach {
            if (it.type == MessageSeverity.SUCCESS) {
                sendEvent(MyEvent.RewardAd)
            }
        }
            .launchIn(viewModelScope)

        // The timeout runs on IO, apart from the flows below. It reads isPremiumUser only after
        // its delay.
        viewModelScope.launch(Dispatchers.IO) {
            LoadingTimeoutContinuation(this@FakeLoadingViewModel).run()
        }

        val showReward = RemoteConfigKeys.SHOW_REWARD_IMG_VID_HIGH
        val showRewardD = RemoteConfigKeys.SHOW_REWARD_IMG_VID
        // combine waits until both flags have emitted once. After that, either one being true
        // marks reward ads as prepared.
        combine(
            flow = (apiClient as RemoteConfigRepository).observeValue(showReward),
            flow2 = (apiClient as RemoteConfigRepository).observeValue(showRewardD)
        ) { isRewardAvailable, isRewardAvailableD1 ->
            isRewardAvailable || isRewardAvailableD1
        }
            .onEach {
                // Repeats the write until compareAndSet succeeds. Every state change in this class
                // uses the same loop.
                do {
                    val oldValue = state.value
                    val newValue = getState().copy(isRewardAdsPrepared = it)
                } while (!state.compareAndSet(oldValue, newValue))
            }
            .launchIn(viewModelScope)

        val becomePremiumUserFlow = when (mode) {
            GenerationMode.IMAGE -> {
                this@FakeLoadingViewModel.imageFlowProvider.createFlow()
            }

            GenerationMode.VIDEO -> {
                this@FakeLoadingViewModel.altImageFlowProvider.createAltFlow()
            }

            GenerationMode.IMAGE_TO_VIDEO -> {
                this@FakeLoadingViewModel.imageFlowProvider.createFlow()
            }

            GenerationMode.AUDIO_TO_VIDEO -> {
                this@FakeLoadingViewModel.altImageFlowProvider.createAltFlow()
            }
        }

        val limitFlow = when (mode) {
            GenerationMode.IMAGE -> {
                (apiClient as RemoteConfigRepository).observeValue(key = RemoteConfigKeys.FREE_IMAGE_GENERATION_LIMIT_PER_DAY)
            }

            GenerationMode.VIDEO -> {
                (apiClient as RemoteConfigRepository).observeValue(key = RemoteConfigKeys.FREE_VIDEO_GENERATION_LIMIT_PER_DAY)
            }

            GenerationMode.IMAGE_TO_VIDEO -> {
                (apiClient as RemoteConfigRepository).observeValue(key = RemoteConfigKeys.FREE_IMAGE_GENERATION_LIMIT_PER_DAY)
            }

            GenerationMode.AUDIO_TO_VIDEO -> {
                (apiClient as RemoteConfigRepository).observeValue(key = RemoteConfigKeys.FREE_VIDEO_GENERATION_LIMIT_PER_DAY)
            }
        }

        // Auto free generation holds only while the used count is strictly below the daily limit.
        // With a limit of 3, counts 0 to 2 give true and 3 gives false.
        combine(becomePremiumUserFlow, limitFlow, transform = { usedCount, limit ->
            usedCount < limit
        })
            .onEach { isAutoFreeGenerate ->
                do {
                    val oldValue = state.value
                    val newValue = getState().copy(isAutoFreeGenerate = isAutoFreeGenerate)
                } while (!state.compareAndSet(oldValue, newValue))
            }
            .launchIn(viewModelScope)


        // Reads payWallPlacement again on IO after construction, so the flag follows its value at
        // this later point.
        viewModelScope.launch(Dispatchers.IO) {
            do {
                val oldValue = state.value
                val newValue = getState().copy(isGenerateClickPlacement = VslBillingUtils.payWallPlacement.contains("generate_click"))
            } while (!state.compareAndSet(oldValue, newValue))
        }

        viewModelScope.launch {
            ToolsBackgroundTask.execute()
        }
    }

    fun onEvent(event: android.support.v4.media.session.a) {
        when (event) {
            is FakeLoadingEvent.OnBackClicked -> {
                // Set before markLoaded so the pending timeout does not mark loading a second
                // time.
                closed = true
                loadJob?.cancel()
                markLoaded()
            }

            is FakeLoadingEvent.OnDismissSheet -> {
                // Unlike back, this leaves closed false, so the timeout may still call markLoaded
                // later.
                loadJob?.cancel()
                markLoaded()
            }

            // Hides only the sheet. isLoading is left unchanged.
            FakeLoadingEvent.OnAutoGenerateDismissed -> {
                do {
                    val oldValue = state.value
                    val newValue = getState().copy(showBottomSheet = false)
                } while (!state.compareAndSet(oldValue, newValue))
            }

            FakeLoadingEvent.OnConfirmClicked -> {
                sendEvent(MyEvent.CallInter)
            }

            FakeLoadingEvent.PrepareReward -> {
                // Each call counts one more watched ad. For example, with adsRequireCount 2, the
                // first call reaches 1 and asks for another reward ad. The second reaches 2,
                // resets the count to 0, adds one attempt and opens creation.
                do {
                    val oldValue = state.value
                    val newValue = getState().copy(adsWatchedCount = getState().adsWatchedCount + 1)
                } while (!state.compareAndSet(oldValue, newValue))
                // Read after the increment, so it includes the ad just counted.
                val adsWatchedCount = readOnlyState.stateFlow.value.adsWatchedCount
                val adsRequired = readOnlyState.stateFlow.value.adsRequireCount

                Log.d("FakeLoadingViewModel", " onclose ads + adsWatchedCount:: $adsWatchedCount")
                if (adsWatchedCount < adsRequired) {
                    Log.d("FakeLoadingViewModel", "preload reward ads becasue watedads: $adsWatchedCount / $adsRequired ")
                    sendEvent(MyEvent.PrepareReward)
                } else {
                    // Computed once, so state and GoCreate carry the same attempt number.
                    val newAttemptCount = readOnlyState.stateFlow.value.attemptCount + 1
                    do {
                        val oldValue = state.value
                        val newValue = getState().copy(
                            adsWatchedCount = 0,
                            attemptCount = newAttemptCount
                        )
                    } while (!state.compareAndSet(oldValue, newValue))

                    viewModelScope.launch {
                        val data = fetchData(placement)
                        sendEvent(
                            MyEvent.GoCreate(
                                attemptCount = newAttemptCount,
                                attemptRequired = readOnlyState.stateFlow.value.requiredAttemptCount,
                                response = data
                            )
                        )
                    }
                }
            }

            FakeLoadingEvent.OnBuyPremiumClicked -> sendEvent(MyEvent.GetPremium())

            FakeLoadingEvent.RewardAd, FakeLoadingEvent.NotifyRewardShown -> {}

            FakeLoadingEvent.NotifyRewardEarned -> {
                // Moves on to creation only when auto free generation is allowed, and reports
                // failure otherwise. adsWatchedCount is not checked here.
                val currentState = readOnlyState.stateFlow.value

                val hasGeneratedAutoFree =
                    currentState.isAutoFreeGenerate

                if (hasGeneratedAutoFree) {
                    val newAttemptCount = readOnlyState.stateFlow.value.attemptCount + 1
                    do {
                        val oldValue = state.value
                        val newValue = getState().copy(
                            adsWatchedCount = 0,
                            attemptCount = newAttemptCount,
                        )
                    } while (!state.compareAndSet(oldValue, newValue))

                    viewModelScope.launch {
                        val data = fetchData(placement)
                        sendEvent(
                            MyEvent.GoCreate(
                                attemptCount = newAttemptCount,
                                attemptRequired = readOnlyState.stateFlow.value.requiredAttemptCount,
                                response = data
                            )
                        )
                    }
                } else {
                    sendEvent(MyEvent.GenerateResult(ResultStatus.FAILURE))
                }
            }

            FakeLoadingEvent.NotifyRewardClosed -> {}
        }
    }

    /**
     * Sets only false values, so calling it more than once leaves the same state.
     */
    fun markLoaded() {
        do {
            val oldValue = state.value
            val newValue = getState().copy(showBottomSheet = false, isLoading = false)
        } while (!state.compareAndSet(oldValue, newValue))

    }
}
