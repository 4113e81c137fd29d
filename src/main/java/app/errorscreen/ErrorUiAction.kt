package app.errorscreen

/**
 * The buttons of the failed-generation sheet.
 */
sealed interface ErrorUiAction {
    data object Retry : ErrorUiAction

    data object Feedback : ErrorUiAction

    data object Dismiss : ErrorUiAction
}
