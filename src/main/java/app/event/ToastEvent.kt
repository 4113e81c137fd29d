package app.event

import androidx.annotation.StringRes
import app.viewmodel.UiEvent
import resource.MessageSeverity

/**
 * A toast posted on the app-wide bus by code that has no screen (downloads, say); the navigation
 * graph shows it.
 */
data class ToastEvent(@StringRes val message: Int, val severity: MessageSeverity) : NavigateToResult, UiEvent
