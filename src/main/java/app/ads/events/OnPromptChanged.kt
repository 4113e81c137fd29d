/*
 * UiEvent carrying a prompt string; data-class equality compares by that prompt.
 */
package app.ads.events

import app.events.UiEvent

data class OnPromptChanged(val prompt: String) : UiEvent()
