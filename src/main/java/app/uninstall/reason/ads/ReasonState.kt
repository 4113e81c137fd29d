package app.uninstall.reason.ads

import androidx.annotation.StringRes

/**
 * The reasons offered on the Reason screen, the chosen one, and whether any was chosen yet.
 */
data class ReasonState(
    val selectedIndex: Int = -1,
    @StringRes val reasons: List<Int> = emptyList(),
    val hasSelectedReason: Boolean = false,
)
