/*
 * Event that carries the prompt, the source photo and the attempt counts to the loading screen.
 */
package app.welvevan

import app.events.UiEvent

data class NavigateToLoading(
    val prompt: String,
    val sourcePhotoUri: String?,
    val attemptCount: Int,
    val requiredAttemptCount: Int,
) : UiEvent()
