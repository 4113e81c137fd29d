/*
 * Snapshot the settings layout renders: card visibility, purchase status, current language.
 */
package app.setting

import app.language.LanguageItem
import app.viewmodel.UiState

data class SettingState(
    val isShowSubscriptionCard: Boolean,
    val isPurchased: Boolean,
    val currentLanguageItem: LanguageItem
) : UiState
