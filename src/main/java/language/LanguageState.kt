/*
 * Screen state: the available languages and the selected language code.
 */
package language

import app.viewmodel.UiState

data class LanguageState(
    val languages: List<app.language.LanguageItem>,
    val selectedLanguageCode: String,
) : UiState
