/*
 * Event carrying the prompt, an optional background URL and style id, plus attempt counts.
 */
package app.ads.events

data class NavigateToLoading(
    val prompt: String,
    val backgroundUrl: String?,
    val styleId: String?,
    val attemptCount: Int,
    val requiredAttemptCount: Int,
) : ViewEvent()
