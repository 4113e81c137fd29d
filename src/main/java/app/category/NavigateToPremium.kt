/*
 * UiEvent carrying a private placement, "style_click" unless another is given.
 */
package app.category

data class NavigateToPremium(
    private val placement: String = "style_click",
) : UiEvent
