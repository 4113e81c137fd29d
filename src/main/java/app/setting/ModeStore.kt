/*
 * Holds the settings screen's state and turns its events into one-off actions. The state starts
 * from the current purchase flag and language, and two collectors started in init keep both fields
 * up to date. handleEvent maps each event to an action queued on a buffered channel, which the
 * screen reads through actions.
 */
package app.setting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.scope.AppScopes
import app.language.LanguageConfig2
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Settings view model: the purchase flag, the current app language, and the one-off actions of
 * the rows.
 */
class ModeStore : ViewModel() {

    val state = MutableStateFlow(
        SettingState(
            isShowSubscriptionCard = true,
            isPurchased = AppScopes.purchaseFlow.value,
            currentLanguageItem = languageItemOf(LanguageConfig2.languageFlow.value),
        )
    )
    val readOnlyState: StateFlow<SettingState> = state.asStateFlow()

    private val actionChannel = Channel<SettingAction>(Channel.BUFFERED)
    val actions: Flow<SettingAction> = actionChannel.receiveAsFlow()

    fun getState(): SettingState = state.value

    /**
     * Retries the reducer on the latest value until compareAndSet succeeds, so an update from a
     * collector and one from a caller cannot overwrite each other. The reducer may run more than
     * once, so it must stay free of side effects.
     */
    fun updateState(reducer: SettingState.() -> SettingState) {
        var current: SettingState
        do {
            current = state.value
        } while (!state.compareAndSet(current, current.reducer()))
    }

    /**
     * Sends run in viewModelScope, so actions still queued are dropped when the view model is
     * cleared, and receiveAsFlow hands each action to one collector only.
     */
    fun sendEvent(action: SettingAction) {
        viewModelScope.launch { actionChannel.send(action) }
    }

    init {
        viewModelScope.launch {
            AppScopes.purchaseFlow.collect { purchased -> updateState { copy(isPurchased = purchased) } }
        }
        viewModelScope.launch {
            LanguageConfig2.languageFlow.collectLatest { code ->
                updateState { copy(currentLanguageItem = languageItemOf(code)) }
            }
        }
    }

    fun handleEvent(event: SettingEvent) {
        when (event) {
            is OpenUrl -> sendEvent(OnOpenUrl(event.url))
            SettingEvent.ShowLanguage -> sendEvent(SettingAction.OnShowLanguage)
            is NavigateToPaywall -> {
                // Once the purchase flag is set, paywall navigation is suppressed.
                if (!getState().isPurchased) {
                    sendEvent(OnNavigateToPaywall(event.placement))
                }
            }
        }
    }

    companion object {
        const val PRIVACY_POLICY_URL = "https://policy.example/privacy"
        const val TERMS_OF_SERVICE_URL = "https://policy.example/terms"
        const val MANAGE_SUBSCRIPTIONS_URL = "https://play.google.com/store/account/subscriptions"

        /**
         * Maps a language code to its supported entry and falls back to en-US; first throws if
         * en-US is missing from the list.
         */
        private fun languageItemOf(code: String) =
            LanguageConfig2.supportedLanguages.firstOrNull { it.code == code }
                ?: LanguageConfig2.supportedLanguages.first { it.code == "en-US" }
    }
}
