package app.event

/**
 * Screen lifecycle events posted on the app-wide bus.
 */
sealed interface ScreenEvent : NavigateToResult {
    /** The app came back to the foreground with the config synced. */
    data object Resume : ScreenEvent

    /** The user left a finished or failed generation for Home or the input screen. */
    data object BackToHome : ScreenEvent

    /** The user asked to try a failed generation again; retried tells whether it was retried. */
    data class Retry(val retried: Boolean) : ScreenEvent
}
