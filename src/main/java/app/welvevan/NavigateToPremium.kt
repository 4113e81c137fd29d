/*
 * UI event holding a placement string, which defaults to "generate_click" when omitted.
 */
package app.welvevan

import app.events.UiEvent

data class NavigateToPremium(
    val placement: String = "generate_click",
) : UiEvent()
