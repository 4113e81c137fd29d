/*
 * Merges the account store's two category flows, the banner, connectivity, one remote-config value
 * and the purchase flag into a single HomeState. It also turns Home's HomeEvents into state
 * updates or one-shot NavAction events. The init block starts all five flow collections in
 * viewModelScope, so they stop when the view model is cleared. A style tap takes two steps: the
 * chosen style is first written into styleSelection, then ShowInterStyle is sent, and actionLoad
 * reads the selection back from uiState once the gallery permission is granted.
 */
package ui.home

import androidx.lifecycle.viewModelScope
import app.batch.GenerationMode
import app.core.scope.AppScopes
import app.data.AccountStore
import app.data.ApiClient
import app.download.AppDownloadRepository
import app.permission.MediaCategory
import app.viewmodel.BaseViewModel
import app.welvevan.toThumbnailBanner
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.RemoteConfigKeys
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.toCategory
import com.velririo.billing.utils.VslBillingUtils
import feature.home.components.CardType
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Home: the style catalogue as category rows for the three tabs, the feature carousel's banner,
 * the network state, and the navigation the user's taps ask for (sent as [NavAction] events).
 */
class HomeViewModel(
    private val repository: AccountStore,
    downloadRepository: AppDownloadRepository,
    remoteConfig: ApiClient,
) : BaseViewModel<HomeState>(
    HomeState(
        isLoading = true,
        // Premium styles are marked (and open the paywall) only for the style_click placement.
        isShowPremiumStyle = VslBillingUtils.getPayWallPlacement().equals("style_click", ignoreCase = true),
        isPurchase = AppScopes.purchaseFlow.value,
    ),
) {

    /** Set once an ad flow before the gallery has finished; no further interstitial is asked for. */
    var paywallShown = false

    /**
     * Exposes BaseViewModel's readOnlyState; actionLoad reads styleSelection from here rather than
     * from an event.
     */
    val uiState: StateFlow<HomeState>
        get() = readOnlyState

    init {
        // Home shows every category; the create tabs show the image and the video ones.
        combine(repository.getImageToImageCategories(), repository.getImageToVideoCategories()) { image, video ->
            val isShowPremiumStyle = state.isShowPremiumStyle
            // combine emits only after both category flows have emitted once, so isLoading stays
            // true until then. A null categories list counts as empty, and categories that
            // toCategory maps to null are dropped. The premium flag is read again on each
            // emission.
            image.categories.orEmpty().mapNotNull { it.toCategory(isShowPremiumStyle) } to
                video.categories.orEmpty().mapNotNull { it.toCategory(isShowPremiumStyle) }
        }.onEach { (imageCategories, videoCategories) ->
            updateState {
                // For example, image categories [A, B] and video categories [C] give [A, B, C] for
                // Home, [A, B] for the image tab and [C] for the video tab.
                it.copy(
                    isLoading = false,
                    categories = imageCategories + videoCategories,
                    imageToImageCategory = imageCategories,
                    imageToVideoCategory = videoCategories,
                )
            }
        }.launchIn(viewModelScope)

        repository.getThumbnailBanner()
            .onEach { banner -> updateState { it.copy(thumbnailBanner = banner.toThumbnailBanner()) } }
            .launchIn(viewModelScope)

        // The same connectivity flow MainViewModel reads: false shows the network dialog.
        downloadRepository.isAnyDownloading
            .onEach { hasInternet ->
                updateState { it.copy(hasInternet = hasInternet, shouldShowNetWorkDialog = !hasInternet) }
            }
            .launchIn(viewModelScope)

        remoteConfig.observeValue(RemoteConfigKeys.INTER_STYLE_FAIL_TIME)
            .onEach { failTime -> updateState { it.copy(interStyleFailTime = failTime) } }
            .launchIn(viewModelScope)

        AppScopes.purchaseFlow
            .onEach { isPurchase -> updateState { it.copy(isPurchase = isPurchase) } }
            .launchIn(viewModelScope)
    }

    /**
     * Tab selection has two paths: OnTabSelected writes selectedTab directly, while OnTabClicked
     * only asks for the tab interstitial. A click on the tab already shown does nothing.
     */
    fun onEvent(event: HomeEvent) {
        when (event) {
            is OnTabSelected -> updateState { it.copy(selectedTab = event.tab) }
            is OnTabClicked -> if (event.tab != state.selectedTab) sendEvent(ShowInterNav(event.tab))
            is OnStyleClicked -> {
                val style = event.style
                // The paywall opens only when all three hold: the style is premium, the placement
                // marks premium styles, and the purchase flow currently reads false. A purchased
                // user, or any other placement, goes on to the gallery even for a premium style.
                if (style.isPremium() && state.isShowPremiumStyle && !AppScopes.purchaseFlow.value) {
                    sendEvent(NavigateToPremium)
                } else {
                    updateState {
                        it.copy(
                            styleSelection = StyleSelection(
                                generateType = event.category.categoryType,
                                styleId = style.id,
                                stylePrompt = style.prompt,
                                styleMode = style.styleMode,
                                styleBackgroundUrl = style.imageUrl,
                                imageLimit = style.imageLimit,
                            ),
                        )
                    }
                    // This is sent after the update above because ShowInterStyle carries no style;
                    // the gallery flow reads styleSelection from uiState instead.
                    sendEvent(ShowInterStyle)
                }
            }
            is OnSeeAllClicked -> {
                val category = event.category
                // Only IMAGE_TO_VIDEO categories open the video grid; every other generation mode
                // opens the image grid.
                val type = if (category.categoryType == GenerationMode.IMAGE_TO_VIDEO) {
                    MediaCategory.CATEGORY_VIDEO
                } else {
                    MediaCategory.CATEGORY_IMAGE
                }
                sendEvent(NavigateToCategoryDetail(category.id, category.title, type))
            }
            is OnFeatureClicked -> when (event.type) {
                CardType.TEXT_TO_IMAGE -> sendEvent(NavigateToTextToImage)
                CardType.IMAGE_TO_IMAGE -> sendEvent(NavigateToGenerateWithPrompt(GenerationMode.IMAGE_TO_IMAGE_PROMPT))
                // The video card opens the prompt editor in GenerationMode.VIDEO, not in
                // IMAGE_TO_VIDEO.
                CardType.IMAGE_TO_VIDEO -> sendEvent(NavigateToGenerateWithPrompt(GenerationMode.VIDEO))
            }
            OnSettingClicked -> sendEvent(NavigateToSetting)
            // Closing hides the dialog but leaves hasInternet as it is, and the next false from
            // the connectivity flow shows the dialog again.
            OnDismissNetworkDialog -> updateState { it.copy(shouldShowNetWorkDialog = false) }
            // Retry checks the last known connectivity: offline keeps the dialog and online closes
            // it.
            OnRetryClicked -> updateState { it.copy(shouldShowNetWorkDialog = !it.hasInternet) }
        }
    }
}
