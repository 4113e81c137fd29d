/*
 * Drives an image-generation screen by folding ad callbacks, stored styles, remote config flags,
 * premium status and daily usage counts into one TextToImageState. It also turns UI events into
 * one-shot navigation, ad and message events. The init block starts every subscription in
 * viewModelScope, so each one lives until the view model is cleared. A generate click either
 * starts generation at once for premium users or opens the ad modal for others. Rewarded and
 * closed ads then lead to generateImage, which counts watched ads against adsPerGeneration; once
 * the quota is met, it resets the count and emits NavigateToLoading with the next attempt number.
 */
package app.generator.ui

import androidx.lifecycle.viewModelScope
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.RemoteConfigKeys
import com.velririo.billing.utils.VslBillingUtils
import app.ads.events.ImageGenEventBackToStart
import app.ads.events.ImageGenEventPreloadNative
import app.ads.events.ImageGenEventProceed
import app.ads.events.ImageGenEventWatchReward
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
import app.ads.events.ShowError
import app.ads.events.ShowToast
import app.ads.events.TextToImageState
import app.billing.PremiumStatus
import app.data.ApiClient
import app.events.AdEvent
import app.events.AdEventBus
import app.calendar.DailyLimitRepository
import app.calendar.GenerationRepository
import app.calendar.ImageFlowProvider
import app.session.SessionState
import app.viewmodel.BaseViewModel
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.toDomain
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

/**
 * The initial state is built mostly by position, so the argument order must match the
 * TextToImageState constructor. The paywall flag is read from VslBillingUtils.payWallPlacement
 * once, here, so later changes to that list do not reach this state.
 */
class ImageGenerateViewModel (
    sourcePhotoUri: String?,
    private val generationRepository: GenerationRepository,
    private val preferences: ApiClient,
    private val subscriptionFlow: ImageFlowProvider,
    private val usageTracker: DailyLimitRepository
) : BaseViewModel<TextToImageState>(
    TextToImageState(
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
        isLoadingStyles = true,
        autoFreeGenerate = false,
        subDailyImageCount = 0,
        subDailyImageLimit = 0,
        isSubLockedGenerate = false
    )
) {
    /**
     * Ad bus events are mapped into this class's own UiEvents and passed back through onEvent, so
     * ad callbacks and screen clicks share one handling path.
     */
    init {
        // Reward ad callbacks arrive on the shared ad event stream
        AdEventBus.events
            .filterIsInstance<AdEvent.RewardEarned>()
            .map { IncreaseWatchedAdCount.INSTANCE }
            .onEach { onEvent(it) }
            .launchIn(viewModelScope)

        AdEventBus.events
            .filterIsInstance<AdEvent.Closed>()
            .map { OnCloseAds.INSTANCE }
            .onEach { onEvent(it) }
            .launchIn(viewModelScope)

        AdEventBus.events
            .filterIsInstance<AdEvent.LoadFailed>()
            .map { ShowFailureAd.INSTANCE }
            .onEach { onEvent(it) }
            .launchIn(viewModelScope)

        // With this flag set, a LoadFailed ad event fills the ad count and generates instead of
        // showing the failure toast in ShowFailureAd.
        updateState { it.copy(autoFreeGenerate = true) }

        // Styles reach the state only through this DAO stream. distinctUntilChanged drops a mapped
        // list equal to the previous one, so an identical reload causes no state update.
        generationRepository.localDataSource.styleDao.getAll()
            .map { entities -> entities.map { it.toDomain() } }
            .distinctUntilChanged()
            .onEach {
                updateState { state -> state.copy(styleImages = it) }
            }.launchIn(viewModelScope)

        SessionState.adsPerGeneration.asStateFlow()
            .onEach {
                updateState { state -> state.copy(adsPerGeneration = it) }
            }.launchIn(viewModelScope)

        // combine emits only after both flags have produced a value, and it recomputes on each
        // later change; the reward option is on only when both flags are true.
        preferences.observeValue(RemoteConfigKeys.SHOW_REWARD_IMG_VID_HIGH).combine(
            preferences.observeValue(RemoteConfigKeys.SHOW_REWARD_IMG_VID)
        ) { rewardImgVidHigh, rewardImgVid ->
            rewardImgVid && rewardImgVidHigh
        }.onEach {
            updateState { state -> state.copy(isOpenShowReward = it) }
        }.launchIn(viewModelScope)

        PremiumStatus.isPremium
            .onEach { isPremium -> updateState { it.copy(isPremiumUser = isPremium) } }
            .launchIn(viewModelScope)

        // Today's image count (the free or the subscriber counter, by purchase state) against the
        // free limit and the subscriber cap.
        subscriptionFlow.createFlow().combine(
            preferences.observeValue(RemoteConfigKeys.FREE_IMAGE_GENERATION_LIMIT_PER_DAY)
        ) { count, dayLimit ->
            count to dayLimit
        }.onEach { (count, dayLimit) ->
            updateState { it.copy(isLockedGenerate = count >= dayLimit) }
        }.launchIn(viewModelScope)

        // createFlow is called a second time, so this collector gets its own count stream. With a
        // subscriber limit of 5 and a count of 5, isSubLockedGenerate becomes true; a limit of 0
        // locks from a count of 0.
        subscriptionFlow.createFlow().combine(usageTracker.getDailyLimitFlow()) { count, subLimit ->
            count to subLimit
        }.onEach { (count, subLimit) ->
            updateState { it.copy(subDailyImageCount = count, subDailyImageLimit = subLimit, isSubLockedGenerate = count >= subLimit) }
        }.launchIn(viewModelScope)

        // The refresh runs on the IO dispatcher and its result is not used here; new styles appear
        // through the DAO flow above.
        viewModelScope.launch(Dispatchers.IO) { generationRepository.refreshStyles() }
    }
    /**
     * Handles every UiEvent, whether it came from the screen or from the ad bus mapping in init.
     */
    fun onEvent(event: app.events.UiEvent){
        when (event) {
            is OnBackClicked -> {
                sendEvent(ImageGenEventProceed)
            }

            is OnSourcePhotoUriChanged -> {
                updateState { it.copy(sourcePhotoUri = event.sourcePhotoUri) }
            }

            is OnPromptChanged -> {
                updateState {
                    it.copy(
                        prompt = event.prompt,
                        error = null
                    )
                }
            }

            is OnStyleImageSelected -> {
                updateState { it.copy(selectedStyleImageId = event.styleImageId) }
            }

            is OnGenerateClicked -> {
                // This is sent before the canGenerate check, so the native preload request goes
                // out on every click, including rejected ones.
                sendEvent(ImageGenEventPreloadNative)
                if (!getState().canGenerate) {
                    // The when has no else branch, so a click blocked for a reason not matched
                    // here ends with only the preload event sent.
                    when {
                        getState().isPremiumUser && getState().isSubLockedGenerate -> {
                            sendEvent(ShowToast(R.string.sub_daily_limit_reached, MessageSeverity.FAILURE))
                        }
                        getState().prompt.isBlank() -> {
                            updateState { it.copy(error = "Please enter a prompt") }
                            sendEvent(ShowError("Please enter a prompt"))
                        }
                    }
                } else {
                    if (getState().isPremiumUser) {
                        // The ad count starts full, so generateImage goes straight to loading.
                        updateState { it.copy(watchedAdCount = it.adsPerGeneration) }
                        viewModelScope.launch { generateImage() }
                    } else {
                        // For non-premium users nothing is generated yet; generation waits for the
                        // ad events handled below.
                        sendEvent(ImageGenEventBackToStart)
                        updateState { it.copy(showAdModal = true) }
                    }
                }
            }

            is OnAdModalDismissed -> {
                updateState { it.copy(showAdModal = false) }
            }

            is OnWatchAdClicked -> {
                sendEvent(ImageGenEventWatchReward)
            }

            is OnGoPremiumClicked -> {
                sendEvent(NavigateToPremium())
            }

            is OnRetryLoadStyles -> {
                viewModelScope.launch { generationRepository.refreshStyles() }
            }
            is IncreaseWatchedAdCount -> {
                // A reward increments the count here, and the later Closed event calls
                // generateImage, which increments it again before comparing.
                updateState { it.copy(watchedAdCount = it.watchedAdCount + 1) }
                if (readOnlyState.value.watchedAdCount < readOnlyState.value.adsPerGeneration) {
                    sendEvent(ImageGenEventBackToStart)
                }
            }

            is OnCloseAds -> {
                generateImage()
            }

            is ShowFailureAd -> {
                // Falls back to a toast only when autoFreeGenerate is false. Otherwise the count
                // is filled to adsPerGeneration, so generateImage's own increment passes the quota
                // and goes straight to loading.
                if (!getState().autoFreeGenerate) {
                    sendEvent(ImageGenEventBackToStart)
                    sendEvent(ShowToast(R.string.load_ads_failure, MessageSeverity.FAILURE))
                } else {
                    updateState { it.copy(watchedAdCount = it.adsPerGeneration) }
                    generateImage()
                }
            }

            is OnLoadAdSuccess,
            is ResetAdsWatched,
            is ResetAttemptCount,
            is ShowAdModalAfterReset -> Unit

            is ClearData -> updateState {
                // Only the inputs and flags are cleared; watchedAdCount, attemptCount and the
                // loaded styles are kept.
                it.copy(
                    prompt = "",
                    sourcePhotoUri = null,
                    selectedStyleImageId = null,
                    isGenerating = false,
                    showAdModal = false
                )
            }
        }
    }

    /**
     * Increments watchedAdCount first and then compares it with adsPerGeneration. With
     * adsPerGeneration 2 and a count of 0, the first call reaches 1, which is below 2, so
     * ImageGenEventBackToStart is sent. The next call reaches 2, resets the count to 0 and
     * navigates to loading.
     */
    fun generateImage() {
        updateState { it.copy(watchedAdCount = it.watchedAdCount + 1) }
        if (readOnlyState.value.watchedAdCount < readOnlyState.value.adsPerGeneration) {
            sendEvent(ImageGenEventBackToStart)
        } else {
            // The attempt number is computed once, so the state and the NavigateToLoading event
            // carry the same value.
            val newAttemptCount = getState().attemptCount + 1
            updateState { it.copy(watchedAdCount = 0, attemptCount = newAttemptCount) }
            sendEvent(
                NavigateToLoading(
                    prompt = getState().prompt,
                    backgroundUrl = getState().findSelectedStyle()?.imageUrl,
                    styleId = getState().findSelectedStyle()?.styleId,
                    attemptCount = newAttemptCount,
                    requiredAttemptCount = getState().requiredAttemptCount,
                )
            )
        }
    }
}
