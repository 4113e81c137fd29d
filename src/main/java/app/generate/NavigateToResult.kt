package app.generate

// ── Events handled by [ProcessingEventCollector] ──────────────────────
sealed class ProcessingEvent : app.viewmodel.UiEvent

/**
 * Navigate to the result screen.
 */
data class NavigateToResult(
    val attemptCount: Int,
    val requiredAttemptCount: Int,
    val styleMode: String?,
) : ProcessingEvent()
