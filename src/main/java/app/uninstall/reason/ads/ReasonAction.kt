/*
 * Actions the Reason screen passes to ReasonViewModel.onAction, which turns each one into a state
 * change or a ReasonEffect.
 */
package app.uninstall.reason.ads

/**
 * Taps on the Reason screen.
 */
sealed class ReasonAction {
    data object OnDismiss : ReasonAction()
    data class OnReasonSelected(val index: Int) : ReasonAction()
    data object OnBackClicked : ReasonAction()
    data object OnSubmit : ReasonAction()
}
