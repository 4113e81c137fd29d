/*
 * Holds the Reason screen's selection as a StateFlow and sends one-off effects through two
 * separate buffered channels. ReasonEffect goes to the Reason screen through allEvent, and
 * UninstallEffect goes through uiEffect to whoever calls handleEvent. Every send is launched in
 * viewModelScope, so effects are delivered asynchronously, and pending sends are cancelled when
 * the view model is cleared.
 */
package app.uninstall.reason.ads

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.feature.uninstall.uninstall.UninstallEffect
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.feature.uninstall.uninstall.UninstallEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * View model of the uninstall flow: the Uninstall screen's buttons ([handleEvent]) and the Reason
 * screen's choice ([onAction]).
 */
class ReasonViewModel : ViewModel() {

    /**
     * Starts with the five REASONS, no selection (-1) and Submit disabled.
     */
    val mutableState = MutableStateFlow(ReasonState(reasons = REASONS))
    val state: StateFlow<ReasonState> = mutableState.asStateFlow()
    /**
     * state and readOnlyState are the same read-only view of mutableState. ReasonScreen reads
     * readOnlyState.
     */
    val readOnlyState: StateFlow<ReasonState> = state

    /**
     * With BUFFERED, sends complete without a collector up to the default buffer size. After that,
     * the launched send suspends until something collects.
     */
    private val effectChannel = Channel<UninstallEffect>(Channel.BUFFERED)
    val uiEffect: Flow<UninstallEffect> = effectChannel.receiveAsFlow()

    private val reasonChannel = Channel<ReasonEffect>(Channel.BUFFERED)
    val allEvent: Flow<ReasonEffect> = reasonChannel.receiveAsFlow()

    fun currentState(): ReasonState = mutableState.value

    /**
     * Public, so callers outside onAction can also push ReasonEffects onto the same stream.
     */
    fun sendEvent(effect: ReasonEffect) {
        viewModelScope.launch { reasonChannel.send(effect) }
    }

    private fun sendEffect(effect: UninstallEffect) {
        viewModelScope.launch { effectChannel.send(effect) }
    }

    /**
     * Maps each UninstallEvent to one UninstallEffect. Back and DontUninstall share UiBack.
     * Reload, TryAgain and AccessFullStorage each send UiUninstall with their own title and
     * description strings, and of those only AccessFullStorage also sets requestGalleryPermission.
     */
    fun handleEvent(event: UninstallEvent) {
        when (event) {
            UninstallEvent.Back, UninstallEvent.DontUninstall -> sendEffect(UninstallEffect.UiBack)
            UninstallEvent.Uninstall -> sendEffect(UninstallEffect.UiNavigationAtMain)
            UninstallEvent.Reload -> sendEffect(
                UninstallEffect.UiUninstall(R.string.uninstall_title_reload_bt, R.string.uninstall_description_reload_bt)
            )
            UninstallEvent.TryAgain -> sendEffect(
                UninstallEffect.UiUninstall(R.string.uninstall_title_try_again_bt, R.string.uninstall_description_try_againt_bt)
            )
            UninstallEvent.AccessFullStorage -> sendEffect(
                UninstallEffect.UiUninstall(
                    R.string.uninstall_title_access_bt,
                    R.string.uninstall_description_access_bt,
                    requestGalleryPermission = true,
                )
            )
        }
    }

    fun onAction(action: ReasonAction) {
        when (action) {
            // Dismiss and back both send this same effect to leave the screen.
            ReasonAction.OnDismiss, ReasonAction.OnBackClicked -> sendEvent(ReasonEffect.HideBottomSheet)
            is ReasonAction.OnReasonSelected -> {
                // Read before the update so that EnableSubmit goes out only on the first selection.
                val previous = state.value.hasSelectedReason
                // A new ReasonState is built instead of a copy, so selectedIndex and the flag
                // change together while reasons is carried over. Example: selecting index 2 and
                // then index 4 sends EnableSubmit once and leaves selectedIndex at 4.
                mutableState.update { ReasonState(action.index, it.reasons, true) }
                if (!previous) {
                    sendEvent(ReasonEffect.EnableSubmit)
                }
            }
            ReasonAction.OnSubmit -> {
                // The flag is checked again here, so an OnSubmit that arrives before any selection
                // sends nothing.
                if (state.value.hasSelectedReason) {
                    sendEvent(ReasonEffect.Submit)
                }
            }
        }
    }

    companion object {
        /**
         * The order sets the index each row reports: index 0 is too many ads and index 4 is other.
         */
        val REASONS = listOf(
            R.string.reason_too_many_ads,
            R.string.reason_results_not_good,
            R.string.reason_too_slow,
            R.string.reason_not_needed,
            R.string.reason_other,
        )
    }
}
