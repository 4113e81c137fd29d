package app.ads.events

import com.facebook.applinks.b

/**
 * Placement defaults to "generate_click", matching NavigateToPremium unless the caller overrides
 * it.
 */
data class OnGoPremiumClicked(
    val placement: String = "generate_click"
) : b()
