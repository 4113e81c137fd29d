/*
 * UI event that carries one message string, which has no default.
 */
package app.welvevan

import app.events.UiEvent

data class ShowError(
    val message: String,
) : UiEvent()
