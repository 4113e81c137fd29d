package app.category

/**
 * Tells the category screen to leave (the user pressed back).
 */
object ConfirmAction : UiEvent
