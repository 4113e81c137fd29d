/*
 * Keeps the language list and selected code in a state flow and sends one-off events to the screen
 * through a channel. A tapped row first writes its code into the state, then a launched coroutine
 * runs saveLanguage, which reads that code back, so the update must come before the launch.
 */
package language

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.LocalStore
import app.language.LanguageConfig2
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The in-app language list: a tap selects the language, stores its code under language_code,
 * applies it to the app and tells the screen to go back.
 */
class LanguageViewModel(
    val localStore: LocalStore,
) : ViewModel() {

    val mutableState = MutableStateFlow(
        LanguageState(
            languages = LanguageConfig2.supportedLanguages,
            selectedLanguageCode = LanguageConfig2.languageFlow.value,
        )
    )
    val readOnlyState: StateFlow<LanguageState> = mutableState.asStateFlow()

    /**
     * Buffered, so send rarely suspends while the screen is not collecting; receiveAsFlow hands
     * each event to only one collector.
     */
    private val eventChannel = Channel<Any>(Channel.BUFFERED)
    val event: Flow<Any> = eventChannel.receiveAsFlow()

    val state: LanguageState
        get() = mutableState.value

    fun currentState(): LanguageState = mutableState.value

    suspend fun send(event: Any) {
        eventChannel.send(event)
    }

    fun handleEvent(event: LanguageEvent) {
        when (event) {
            is OnLanguageSelected -> {
                mutableState.update { LanguageState(it.languages, event.code) }
                viewModelScope.launch { saveLanguage() }
            }
            LanguageEvent.SaveLanguageCode -> viewModelScope.launch { saveLanguage() }
        }
    }

    suspend fun saveLanguage() {
        // Read before the save call, so a selection made during that call does not change the code
        // applied below.
        val code = state.selectedLanguageCode
        saveLanguageCode()
        LanguageConfig2.setAppLanguage(code)
    }
}
