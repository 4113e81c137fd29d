/*
 * Holds home-screen state in MainState and feeds it from flows started in init: remote config
 * banner flags, purchase status, and a Boolean stream from the download repository that drives
 * configSync. configSync fetches remote config until one fetch succeeds, then syncs billing and
 * records hasInternet. Banner ad events raise or clear a consecutive-failure count. Suspend
 * extensions in the same package read and write the data store and quota source through this
 * model.
 */
package app.home

import android.util.Log

import androidx.lifecycle.viewModelScope

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.LocalDataKeys
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.RemoteConfigKeys
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.velririo.ads.billing.AppPurchase
import com.velririo.billing.config.VslBillingSDK

import app.ai.generate.DataStoreRepository
import app.ai.generate.DownloadResultHandler
import app.ai.generate.RemoteConfigRepository

import app.viewmodel.BaseViewModel
import app.data.ApiClient
import app.data.LocalStore
import app.download.AppDownloadManager
import app.core.scope.AppScopes
import app.event.NavigateToResult
import app.event.ScreenEvent
import app.event.ToastNotifier
import app.download.AppDownloadRepository
import app.language.LanguageConfig2
import app.calendar.DataSourceHolder

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * dataStore and remoteConfig are cast to DataStoreRepository and RemoteConfigRepository
 * throughout, so any other implementation throws ClassCastException. The initial state has banners
 * off, counts at zero, purchase read from AppPurchase and hasInternet true.
 */
class MainViewModel(
    val dataStore: LocalStore,
    val syncSource: DataSourceHolder,
    val remoteConfig: ApiClient,
    downloadRepository: AppDownloadRepository
) : BaseViewModel<MainState>(
    MainState(false, false, 0, 0, false, AppPurchase.getInstance().isPurchased(), true)
) {

    /**
     * Set only after fetchConfig returns normally; configSync reads it to skip later fetches.
     */
    var initialized = false

    /**
     * Reads false until the store emits; Lazily starts collecting at the first subscriber and
     * keeps going for the scope's life.
     */
    val ratedApp = (dataStore as DataStoreRepository).getValue(LocalDataKeys.IS_RATED_APP)
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * Defaults to true until the remote value arrives.
     */
    val showRate = (remoteConfig as RemoteConfigRepository).getValue(RemoteConfigKeys.SHOW_RATE)
        .stateIn(viewModelScope, SharingStarted.Lazily, true)

    /**
     * take(1) applies only the first stored language code; later changes are ignored.
     */
    init {
        (dataStore as DataStoreRepository).getValue(LocalDataKeys.LANGUAGE_CODE)
            .take(1)
            .onEach { code -> LanguageConfig2.setAppLanguage(code) }
            .launchIn(viewModelScope)

        // flowOn sits below onEach, so configSync itself runs on Dispatchers.Default.
        downloadRepository.isAnyDownloading
            .onEach(::configSync)
            .flowOn(Dispatchers.Default)
            .launchIn(viewModelScope)

        // The bound reference creates one DownloadResultHandler here and reuses it for every
        // state.
        AppDownloadManager.getInstance().states
            .onEach(DownloadResultHandler()::onResult)
            .launchIn(viewModelScope)

        // Once purchaseFlow emits, its value overrides the AppPurchase value from the initial
        // state.
        AppScopes.purchaseFlow.asStateFlow()
            .onEach { isPurchase -> updateState { it.copy(isPurchase = isPurchase) } }
            .launchIn(viewModelScope)

        (remoteConfig as RemoteConfigRepository).getValue(RemoteConfigKeys.SHOW_HOME_BANNER_HIGH)
            .onEach { show -> updateState { it.copy(showHomeBannerHigh = show) } }
            .launchIn(viewModelScope)

        (remoteConfig as RemoteConfigRepository).getValue(RemoteConfigKeys.SHOW_HOME_BANNER)
            .onEach { show -> updateState { it.copy(showHomeBanner = show) } }
            .launchIn(viewModelScope)

        (remoteConfig as RemoteConfigRepository).getValue(RemoteConfigKeys.BANNER_FAIL_TIME)
            .onEach { bannerFailTime ->
                updateState { it.copy(bannerMaxConsecutiveFails = bannerFailTime) }
            }
            .launchIn(viewModelScope)

        // Runs once per view model creation.
        viewModelScope.launch {
            resetDailyCounts()
        }
    }

    /**
     * hasInternet always mirrors shouldEnable; only a true value fetches config, syncs billing and
     * sends Resume.
     */
    private suspend fun configSync(shouldEnable: Boolean) {
        if (shouldEnable) {
            if (!initialized) {
                // A failed fetch leaves initialized unset, so it is retried on the next emission
                try {
                    (remoteConfig as RemoteConfigRepository).fetchConfig()
                    initialized = true
                } catch (e: Exception) {
                }
            }
            // Unlike the fetch, billing sync and the Resume event repeat on every true value.
            VslBillingSDK.syncRemoteConfig(FirebaseRemoteConfig.getInstance())
            ToastNotifier.sendEvent(ScreenEvent.Resume)
        }
        // Written after the fetch attempt, so observers see hasInternet true only once config work
        // is done; a false value skips straight here.
        updateState { it.copy(hasInternet = shouldEnable) }
    }

    fun handleEvent(action: BannerAdEvent) {
        when (action) {
            is BannerAdSuccess -> {
                updateState { it.copy(bannerConsecutiveFailCount = 0, bannerHasEverSucceeded = true) }
            }

            is BannerAdFailed -> {
                // Each failure adds one; only a success or a reset returns the count to zero.
                updateState { it.copy(bannerConsecutiveFailCount = it.bannerConsecutiveFailCount + 1) }
                Log.d(
                    "Banner_ad: ",
                    "handleEvent: ${state.bannerConsecutiveFailCount}"
                )
            }

            is BannerAdReset -> {
                // Unlike success, a reset also clears bannerHasEverSucceeded.
                updateState { it.copy(bannerConsecutiveFailCount = 0, bannerHasEverSucceeded = false) }
                Log.d("Banner_ad: ", "Banner ad reset")
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * The send runs in viewModelScope, so a pending send is cancelled if the view model is
     * cleared.
     */
    fun postEvent(event: NavigateToResult) {
        viewModelScope.launch { ToastNotifier.sendEvent(event) }
    }
}

/**
 * Passes fields by position in MainState's constructor order; reordering either side would
 * silently swap same-typed Boolean or Int fields.
 */
private fun MainState.copy(
    showHomeBannerHigh: Boolean = this.showHomeBannerHigh,
    showHomeBanner: Boolean = this.showHomeBanner,
    bannerMaxConsecutiveFails: Int = this.bannerMaxConsecutiveFails,
    bannerConsecutiveFailCount: Int = this.bannerConsecutiveFailCount,
    bannerHasEverSucceeded: Boolean = this.bannerHasEverSucceeded,
    isPurchase: Boolean = this.isPurchase,
    hasInternet: Boolean = this.hasInternet,
) = MainState(
    showHomeBannerHigh, showHomeBanner, bannerMaxConsecutiveFails, bannerConsecutiveFailCount,
    bannerHasEverSucceeded, isPurchase, hasInternet,
)
