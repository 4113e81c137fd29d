package app.generator.ui

import androidx.lifecycle.viewModelScope
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.RemoteConfigKeys
import com.velririo.billing.utils.VslBillingUtils
import app.ads.events.ActionType
import app.ads.events.GenerationStarted
import app.ads.events.ImageGenEventBackToStart
import app.ads.events.NavigateToLoading
import app.ads.events.NavigateToPremium
import app.ads.events.OnAdModalDismissed
import app.ads.events.OnBackClicked
import app.ads.events.OnCloseAds
import app.ads.events.OnGenerateClicked
import app.ads.events.OnGoPremiumClicked
import app.ads.events.OnLoadAdSuccess
import app.ads.events.OnPromptChanged
import app.ads.events.OnRetryLoadStyles
import app.ads.events.OnSourcePhotoUriChanged
import app.ads.events.OnStyleImageSelected
import app.ads.events.OnWatchAdClicked
import app.ads.events.ClearData
import app.ads.events.IncreaseWatchedAdCount
import app.ads.events.ResetAdsWatched
import app.ads.events.ResetAttemptCount
import app.ads.events.ShowAdModalAfterReset
import app.ads.events.ShowFailureAd
import app.ads.events.ShowRewardAd
import app.ads.events.ShowError
import app.ads.events.ShowToast
import app.ads.events.TextToImageState
import app.ai.generate.RemoteConfigRepository
import app.bus.AdEventBus
import app.bus.RewardAdEvent
import app.calendar.DailyLimitRepository
import app.calendar.GenerationRepository
import app.calendar.ImageFlowProvider
import app.session.SessionState
import app.viewmodel.BaseViewModel
import app.viewmodel.UiEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import resource.MessageSeverity

class ImageGenerateViewModel (
    sourcePhotoUri: String?,
    private val generationRepository: GenerationRepository,
    private val preferences: RemoteConfigRepository,
    private val subscriptionFlow: ImageFlowProvider,
    private val usageTracker: DailyLimitRepository
) : BaseViewModel<TextToImageState, UiEvent>(
    initialState = TextToImageState(
        "",
        sourcePhotoUri,
        emptyList(),
        null,
        false,
        null,
        true,
        true,
        false,
        0,
        0,
        false,
        VslBillingUtils.payWallPlacement.contains("generate_click"),
        0,
        0,
        true,
        false,
        0,
        0,
        false
    )
) {
    /**
     * Each reward-ad outcome is mapped to an event and routed through onEvent, so it follows the
     * same paths as UI events.
     */
    init {
        // Reward ad callbacks arrive on the shared ad event stream
        AdEventBus.events
            .filterIsInstance<RewardAdEvent.Earned>()
            .map { IncreaseWatchedAdCount }
            .onEach { onEvent(it) }
            .launchIn(viewModelScope)

        AdEventBus.events
            .filterIsInstance<RewardAdEvent.Closed>()
            .map { OnCloseAds }
            .onEach { onEvent(it) }
            .launchIn(viewModelScope)

        AdEventBus.events
            .filterIsInstance<RewardAdEvent.Failed>()
            .map { ShowFailureAd }
            .onEach { onEvent(it) }
            .launchIn(viewModelScope)

        // This is set after the initial state is built, so a failed reward ad follows the
        // free-generation branch of ShowFailureAd while the flag stays true.
        update { copy(autoFreeGenerate = true) }

        // distinctUntilChanged skips state updates when the DAO re-emits an equal style list.
        generationRepository.localDataSource.styleDao.getAll()
            .map { entities -> entities.map { it.toDomain() } }
            .distinctUntilChanged()
            .onEach {
                update { copy(styles = it) }
            }.launchIn(viewModelScope)

        SessionState.adsPerGeneration.asStateFlow()
            .onEach {
                update { copy(adsPerGeneration = it) }
            }.launchIn(viewModelScope)

        // Rewarded ads are shown only when both remote flags are true. combine emits only after
        // each flag has produced a value.
        preferences.observeValue(RemoteConfigKeys.SHOW_REWARD_IMG_VID_HIGH).combine(
            preferences.observeValue(RemoteConfigKeys.SHOW_REWARD_IMG_VID)
        ) { rewardImgVidHigh, rewardImgVid ->
            rewardImgVid && rewardImgVidHigh
        }.onEach {
            update { copy(showRewardedAds = it) }
        }.launchIn(viewModelScope)

        // Both this flow and the next write isPremiumUser. Each starts updating only once both of
        // its sources have emitted.
        subscriptionFlow.createFlow().combine(
            preferences.observeValue(RemoteConfigKeys.FREE_IMAGE_GENERATION_LIMIT_PER_DAY)
        ) { isUserPremium, dayLimit ->
            isUserPremium to dayLimit
        }.onEach { (isUserPremium, dayLimit) ->
            update { copy(isPremiumUser = isUserPremium, freeLimit = dayLimit) }
        }.launchIn(viewModelScope)

        subscriptionFlow.createFlow().combine(usageTracker.getDailyLimitFlow()) { isUserPremium, usageTracker ->
            isUserPremium to usageTracker
        }.onEach { (isUserPremium, usage) ->
            update { copy(isPremiumUser = isUserPremium, remainingCredit = usage.imageUsed) }
        }.launchIn(viewModelScope)

        // Runs on the IO dispatcher. The styles in state come only from the styleDao flow above.
        viewModelScope.launch(Dispatchers.IO) { generationRepository.refreshStyles() }
    }
    fun onEvent(event: app.events.UiEvent){
        when (event) {
            is OnBackClicked -> {
                sendEvent(ActionType)
            }

            is OnSourcePhotoUriChanged -> {
                update { copy(sourcePhotoUri = event.sourcePhotoUri) }
            }

            is OnPromptChanged -> {
                update {
                    copy(
                        prompt = event.prompt,
                        errorMessage = null
                    )
                }
            }

            is OnStyleImageSelected -> {
                setState { copy(selectedStyleId = event.styleId) }
            }

            is OnGenerateClicked -> {
                // GenerationStarted is sent before the check, so it fires even for clicks that are
                // then blocked. If canGenerate is false and neither case below matches, nothing
                // else happens.
                sendEvent(GenerationStarted)
                if (!state.value.canGenerate) {
                    when {
                        state.value.isPremiumUser && state.value.isSubLockedGenerate -> {
                            sendEvent(ShowToast(R.string.sub_daily_limit_reached, MessageSeverity.FAILURE))
                        }
                        state.value.prompt.isBlank() -> {
                            update { copy(errorMessage = "Please enter a prompt") }
                            sendEvent(ShowError("Please enter a prompt"))
                        }
                    }
                } else {
                    // Premium users generate directly. Others go back to the start screen with the
                    // ad modal requested.
                    if (state.value.isPremiumUser) {
                        viewModelScope.launch { generateImage() }
                    } else {
                        sendEvent(ImageGenEventBackToStart)
                        update { copy(showAdWhenReady = true) }
                    }
                }
            }

            is OnAdModalDismissed -> {
                update { copy(showAdWhenReady = false) }
            }

            is OnWatchAdClicked -> {
                sendEvent(ShowRewardAd)
            }

            is OnGoPremiumClicked -> {
                sendEvent(NavigateToPremium())
            }

            is OnRetryLoadStyles -> {
                viewModelScope.launch { generationRepository.refreshStyles() }
            }
            IncreaseWatchedAdCount -> {
                update { copy(watchedAdCount = watchedAdCount + 1) }
                // This compares the already incremented count, so the last required ad does not
                // send a return to the start screen.
                if (readOnlyState.value.watchedAdCount < readOnlyState.value.adsPerGeneration) {
                    sendEvent(ImageGenEventBackToStart)
                }
            }

            OnCloseAds -> {
                generateImage()
            }

            ShowFailureAd -> {
                if (!state.value.autoFreeGenerate) {
                    sendEvent(ImageGenEventBackToStart)
                    sendEvent(ShowToast(R.string.load_ads_failure, MessageSeverity.FAILURE))
                } else {
                    // With autoFreeGenerate set, a failed ad counts as the full quota:
                    // generateImage then adds one more, so the count passes adsPerGeneration and
                    // the flow goes straight to loading. For example, with 3 ads per generation,
                    // the count is set to 3, bumped to 4, and loading starts.
                    update { copy(watchedAdCount = adsPerGeneration) }
                    generateImage()
                }
            }

            // These events are accepted but have no effect here.
            OnLoadAdSuccess,
            ResetAdsWatched,
            ResetAttemptCount,
            ShowAdModalAfterReset -> Unit

            // Styles and ad and attempt counters are kept. Only the input fields and the
            // generation and ad flags are cleared.
            ClearData -> update {
                copy(
                    prompt = "",
                    sourcePhotoUri = null,
                    selectedStyleId = null,
                    isGenerating = false,
                    showAdWhenReady = false
                )
            }
        }
    }

    /**
     * Each call counts one ad. Below adsPerGeneration it only returns to the start screen. At or
     * past it, the count resets to 0 and loading starts with the next attempt number. For example,
     * with 2 ads per generation, the first call sends ImageGenEventBackToStart and the second
     * navigates.
     */
    fun generateImage() {
        update { copy(watchedAdCount = watchedAdCount + 1) }
        if (readOnlyState.value.watchedAdCount < readOnlyState.value.adsPerGeneration) {
            sendEvent(ImageGenEventBackToStart)
        } else {
            // The attempt number is computed once, so the state and the navigation event carry the
            // same value.
            val newAttemptCount = state.value.attemptCount + 1
            update { copy(watchedAdCount = 0, attemptCount = newAttemptCount) }
            sendEvent(
                NavigateToLoading(
                    prompt = state.value.prompt,
                    styleImageUrl = state.value.findSelectedStyle()?.imageUrl,
                    styleId = state.value.findSelectedStyle()?.styleId,
                    attemptCount = newAttemptCount,
                    requiredAttemptCount = state.value.requiredAttemptCount,
                )
            )
        }
    }
}
