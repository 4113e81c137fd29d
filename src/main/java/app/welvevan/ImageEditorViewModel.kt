/*
 * Drives the generation screen by turning UI events and ad bus events into state updates and
 * one-shot events, and decides when to move on to the loading screen. The init block subscribes to
 * ad events, premium status, remote config and daily count flows in viewModelScope. Each of these
 * feeds updateState for as long as the view model lives. A generate click either opens the ad
 * modal or, for premium users, goes straight to handleAdWatched. handleAdWatched counts watched
 * ads and, once adsPerGeneration is reached, bumps the attempt count for the mode and sends
 * NavigateToLoading.
 */
package app.welvevan

import androidx.lifecycle.viewModelScope
import app.ai.generate.RemoteConfigRepository
import app.batch.GenerationMode
import app.billing.PremiumStatus
import app.calendar.AltImageFlowProvider
import app.calendar.ConfigKeyStore
import app.calendar.DailyLimitRepository
import app.calendar.ImageFlowProvider
import app.events.AdEvent
import app.events.AdEventBus
import app.ads.events.OnPromptChanged
import app.ads.events.OnSourcePhotoUriChanged
import app.viewmodel.BaseViewModel
import app.viewmodel.UiEvent
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.RemoteConfigKeys
import com.velririo.billing.utils.VslBillingUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import resource.MessageSeverity

/**
 * ViewModel for the image/video generation screen.
 * Workflow: User enters prompt and/or selects image -> Ad Modal -> After ads, generate -> Loading screen with data passed
 */
class ImageEditorViewModel (
    generationMode: GenerationMode,
    internal val remoteConfigRepository: RemoteConfigRepository,
    imageFlowProvider: ImageFlowProvider,
    altImageFlowProvider: AltImageFlowProvider,
    dailyLimitRepository: DailyLimitRepository,
    configKeyStore: ConfigKeyStore

) : BaseViewModel<ImageEditorUiState>(
    ImageEditorUiState(
        mode = generationMode,
        isShowGeneratePremiumButton = VslBillingUtils.payWallPlacement.contains(
            "generate_click",
            ignoreCase = false),
    )
){

    init {
        // The same event flow is collected three times below, once per ad event type, and each
        // collector filters out the other types.
        val adEvents = AdEventBus.events
        adEvents
            .filter { it is AdEvent.RewardEarned }
            .map { IncreaseWatchedAdCount.INSTANCE }
            .onEach { onEvent(it) }
            .launchIn(viewModelScope)
        adEvents
            .filter { it is AdEvent.LoadFailed }
            .map { ShowFailureAd.INSTANCE }
            .onEach { onEvent(it) }
            .launchIn(viewModelScope)
        // The mapped OnCloseAds value is not used: closing an ad calls handleAdWatched directly,
        // and that call counts one more watched ad.
        adEvents
            .filter { it is AdEvent.Closed }
            .map { OnCloseAds.INSTANCE }
            .onEach { handleAdWatched() }
            .launchIn(viewModelScope)

        PremiumStatus.isPremium
            .onEach { isPremium -> updateState { it.copy(isPremiumUser = isPremium) } }
            .launchIn(viewModelScope)

        // The reward option is open when either remote config flag is true, and combine emits only
        // after both flags have produced a value.
        combine(
            remoteConfigRepository.observeValue(RemoteConfigKeys.SHOW_REWARD_IMG_VID_HIGH),
            remoteConfigRepository.observeValue(RemoteConfigKeys.SHOW_REWARD_IMG_VID)
        ) { showHigh, show -> showHigh || show }
            .onEach { showReward -> updateState { it.copy(isOpenShowReward = showReward) } }
            .launchIn(viewModelScope)

        // Daily usage counter and free limit depend on whether the screen generates videos or images
        val dailyCount = if (getState().mode == GenerationMode.VIDEO) {
            altImageFlowProvider.createAltFlow()
        } else {
            imageFlowProvider.createFlow()
        }
        val freeLimit = if (getState().mode == GenerationMode.VIDEO) {
            remoteConfigRepository.observeValue(RemoteConfigKeys.FREE_VIDEO_GENERATION_LIMIT_PER_DAY)
        } else {
            remoteConfigRepository.observeValue(RemoteConfigKeys.FREE_IMAGE_GENERATION_LIMIT_PER_DAY)
        }
        // isLockedGenerate turns true once today's count reaches the free limit. For example,
        // count 3 with limit 3 locks and count 2 does not, while a limit of 0 locks at a count of
        // 0.
        combine(dailyCount, freeLimit) { count, limit -> count to limit }
            .onEach { (count, limit) -> updateState { it.copy(isLockedGenerate = count >= limit) } }
            .launchIn(viewModelScope)

        // The subscriber limit comes from a separate source for each mode, while dailyCount is the
        // same flow that is used against the free limit above.
        val subLimit = when (getState().mode) {
            GenerationMode.VIDEO -> configKeyStore.getVideoDailyLimitFlow()
            else -> dailyLimitRepository.getDailyLimitFlow()
        }
        // Each emission stores both numbers and sets isSubLockedGenerate, which canGenerate checks
        // for premium users.
        combine(dailyCount, subLimit) { count, limit -> count to limit }
            .onEach { (count, limit) ->
                updateState {
                    it.copy(
                        subDailyCount = count,
                        subDailyLimit = limit,
                        isSubLockedGenerate = count >= limit
                    )
                }
            }
            .launchIn(viewModelScope)

        // generationAdCountUpdater receives this view model and runs on the IO dispatcher, off the
        // main thread.
        viewModelScope.launch(Dispatchers.IO) {
            generationAdCountUpdater(this@ImageEditorViewModel)
        }
    }

    /**
     * Dispatches each UI event to a state update or a one-shot event, and an event type not listed
     * here throws NoWhenBranchMatchedException.
     */
    fun onEvent(event: UiEvent) {
        when (event) {
            is OnBackClicked -> sendEvent(NavigateBack.INSTANCE)
            is OnSourcePhotoUriChanged -> {
                updateState { it.copy(sourcePhotoUri = event.sourcePhotoUri) }
            }
            is OnUploadImageClicked -> sendEvent(RequestPermission)
            is OnRemoveImageClicked -> updateState { it.copy(sourcePhotoUri = null) }
            is OnPromptChanged -> updateState { it.copy(prompt = event.prompt, error = null) }
            is OnGenerateClicked -> {
                // The native ad load is requested on every click before the state is checked, so
                // it is sent even when generation is refused.
                sendEvent(LoadNativeAd)
                val currentState = getState()
                if (currentState.canGenerate) {
                    // Premium users skip the ad modal and go straight to the watched-ad path, with the
                    // ad count already full.
                    if (currentState.isPremiumUser) {
                        // Both steps run in a coroutine in viewModelScope, so they are cancelled
                        // if the view model is cleared first.
                        viewModelScope.launch {
                            // With adsPerGeneration 2, watchedAdCount becomes 2 and
                            // handleAdWatched raises it to 3. That is not below 2, so the screen
                            // navigates at once.
                            updateState { it.copy(watchedAdCount = it.adsPerGeneration) }
                            handleAdWatched()
                        }
                    } else {
                        sendEvent(LoadRewardAd)
                        updateState { it.copy(showAdModal = true) }
                    }
                } else if (currentState.isPremiumUser && currentState.isSubLockedGenerate) {
                    sendEvent(ShowToast(R.string.sub_daily_limit_reached, MessageSeverity.FAILURE))
                } else if (currentState.prompt.isBlank()) {
                    // The error kept in state is cleared again by the next OnPromptChanged.
                    updateState { it.copy(error = "Please enter a prompt") }
                    sendEvent(ShowError("Please enter a prompt"))
                }
            }
            is OnAdModalDismissed -> {
                updateState { it.copy(showAdModal = false) }
            }
            is OnWatchAdClicked -> sendEvent(ShowRewardAd)
            is OnPremiumClicked -> sendEvent(NavigateToPremium())
            is IncreaseWatchedAdCount -> {
                // Counts one rewarded ad and asks for the next ad while the required number is not
                // reached; unlike handleAdWatched, this path never navigates.
                updateState {
                    it.copy(watchedAdCount = it.watchedAdCount + 1)
                }
                if (getState().watchedAdCount < getState().adsPerGeneration) {
                    sendEvent(LoadRewardAd)
                }
            }
            is ShowFailureAd -> {
                // With autoFreeGenerate set, a failed ad load counts as a full set of watched ads
                // and generation goes ahead. Otherwise a reload is requested and the user is told
                // that the ad failed.
                if (getState().autoFreeGenerate) {
                    updateState { it.copy(watchedAdCount = it.adsPerGeneration) }
                    handleAdWatched()
                } else {
                    sendEvent(LoadRewardAd)
                    sendEvent(ShowToast(R.string.load_ads_failure, MessageSeverity.FAILURE))
                }
            }

            is OnCloseAds -> {
                handleAdWatched()
            }
            is LoadAdSuccess -> {
                // No action needed
            }
            is ResetAttemptCount -> {
                // No action needed
            }
            is ResetAdsWatched -> {
                // No action needed
            }
            is ShowAdModalAfterReset -> {
                // No action needed
            }
            is ClearData -> {
                // Resets only the input and progress fields, so the ad and attempt counters keep
                // their values.
                updateState {
                    it.copy(
                        prompt = "",
                        sourcePhotoUri = null,
                        isGenerating = false,
                        showAdModal = false
                    )
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Each call counts one watched ad. With adsPerGeneration 2, the first close takes the count
     * from 0 to 1 and requests another ad. The next close takes it to 2, resets it to 0,
     * increments the attempt count for the mode and navigates.
     */
    fun handleAdWatched() {
        updateState {
            it.copy(watchedAdCount = it.watchedAdCount + 1)
        }
        if (getState().watchedAdCount < getState().adsPerGeneration) {
            sendEvent(LoadRewardAd)
        } else {
            if (getState().mode == GenerationMode.VIDEO) {
                updateState { it.copy(watchedAdCount = 0, videoAttemptCount = it.videoAttemptCount + 1) }
            } else {
                updateState { it.copy(watchedAdCount = 0, imageAttemptCount = it.imageAttemptCount + 1) }
            }
            // The loading screen receives the prompt, the photo URI, the attempt count just
            // incremented and the required count, and both counts are chosen by mode.
            sendEvent(
                NavigateToLoading(
                getState().prompt,
                getState().sourcePhotoUri,
                if (getState().mode == GenerationMode.VIDEO) {
                    getState().videoAttemptCount
                } else {
                    getState().imageAttemptCount
                },
                if (getState().mode == GenerationMode.VIDEO) {
                    getState().requiredVideoAttemptCount
                } else {
                    getState().requiredImageAttemptCount
                }
            ))
        }
    }


}
