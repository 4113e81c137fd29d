package app.errorscreen

import app.viewmodel.UiEvent

/**
 * What the error screen's view model asks the navigation to do; [ErrorEventCollector] maps each to
 * one callback.
 */
sealed class ErrorEvent : UiEvent

/** Leave the error screen: true goes back to earn the credits again, false to the input screens. */
data class BottomSheetVisibilityChanged(val isVisible: Boolean) : ErrorEvent()

/** The user gave up: back to Home or the input screens. */
data object ErrorDismissed : ErrorEvent()
