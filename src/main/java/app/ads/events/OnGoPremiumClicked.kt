/*
 * UiEvent with a placement label defaulting to "generate_click", the same default
 * NavigateToPremium uses.
 */
package app.ads.events

import app.events.UiEvent

data class OnGoPremiumClicked(
    val placement: String = "generate_click"
) : UiEvent()
