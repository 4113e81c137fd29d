package app.uninstall.reason.ads

/**
 * One-off effects of the Reason screen.
 */
sealed class ReasonEffect {
    /** Leaves the Reason screen. */
    data object HideBottomSheet : ReasonEffect()

    /** The first reason was chosen, so Submit may be used. */
    data object EnableSubmit : ReasonEffect()

    /** The chosen reason is sent: the ThankYou screen follows. */
    data object Submit : ReasonEffect()
}
