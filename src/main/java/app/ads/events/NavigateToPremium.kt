/*
 * ViewEvent carrying a placement label, defaulting to "generate_click" when none is given.
 */
package app.ads.events

data class NavigateToPremium(
    val placement: String = "generate_click"
) : ViewEvent()
