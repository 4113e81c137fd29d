package app.generate

/**
 * Navigate the user to the Premium / in-app purchase screen.
 *
 * @property placement Billing screen placement tag.
 */
data class NavigateToPremiumScreen(
    val placement: String = "generate_click",
) : ProcessingEvent()
