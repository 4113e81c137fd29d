package app.event

/**
 * Screen lifecycle events posted on the app-wide bus.
 */
sealed interface ScreenEvent : NavigateToResult {
    /** The app came back to the foreground with the config synced. */
    data object Resume : ScreenEvent
}
