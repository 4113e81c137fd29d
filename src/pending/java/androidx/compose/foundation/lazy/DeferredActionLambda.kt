/*
 * Defers one of fourteen no-argument actions until invoke, keeping three objects and an integer
 * kind that selects the action. Each branch casts the stored objects to the types its target
 * needs, so pairing a kind with the wrong objects fails with ClassCastException only when the
 * action runs. Most branches return whatever their target returns, while kinds 10 and 11 perform
 * side effects and then return Unit.
 */
package androidx.compose.foundation.lazy

import app.welvevan.ImageEditorUiState
import ads.AdEventCallback2
import android.util.Log
import androidx.compose.foundation.pager.e
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.runtime.Anchor
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.State
import androidx.compose.runtime.changelist.OperationErrorContext
import androidx.compose.runtime.changelist.a
import androidx.compose.runtime.internal.AwaiterQueue
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.a
import androidx.work.Data
import androidx.work.WorkRequest
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkerUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import app.batch.GenerationMode
import ui.home.HomeState
import ui.home.HomeViewModel
import java.util.UUID
import kotlin.jvm.internal.n0
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.parameter.parametersOf
import app.permission.MediaCategory

/** Runs one of several deferred actions, chosen by [kind]. */
class DeferredActionLambda(
    val first: Any,
    val second: Any,
    val third: Any,
    val kind: Int,
) : Function0<Any> {
    /**
     * Takes the State last but stores it as first, so callers can keep that order while every
     * branch still reads the State from first; kind passes through unchanged.
     */
    constructor(
        second: Any,
        third: Any,
        first: State<*>,
        kind: Int,
    ) : this(first, second, third, kind)

    override operator fun invoke(): Any {
        // Kinds 0 to 12 are matched exactly; any other value, including negative ones, reaches the
        // final connection branch.
        return when (kind) {
            0 ->
                b(
                    first as State<*>,
                    second as LazyListState,
                    third as LazyItemScopeImpl,
                )
            1 ->
                e(
                    first as State<*>,
                    second as State<*>,
                    third as (() -> Any),
                )
            2 ->
                BringIntoViewResponderNode.a(
                    first as BringIntoViewResponderNode,
                    second as LayoutCoordinates,
                    third as (() -> Any),
                )
            3 ->
                a(
                    first as Anchor,
                    second as SlotWriter,
                    third as OperationErrorContext,
                )
            4 ->
                AwaiterQueue.a(
                    first as AwaiterQueue.Awaiter,
                    second as AwaiterQueue,
                    third as n0<Any>,
                )
            5 ->
                a(
                    first as LifecycleOwner,
                    second as Lifecycle.State,
                    third as (() -> Any),
                )
            // Passes third ahead of first and second, so for this kind the WorkRequest must be
            // stored in third even though the target takes it first.
            6 ->
                WorkerUpdater.a(
                    third as WorkRequest,
                    first as WorkManagerImpl,
                    second as String,
                )
            7 ->
                WorkProgressUpdater.a(
                    first as WorkProgressUpdater,
                    second as UUID,
                    third as Data,
                )
            // The third object is passed through without a cast, so any value is accepted for it
            // here.
            8 ->
                ScopedInstanceFactory.c(
                    first as ScopedInstanceFactory<Any>,
                    second as String,
                    third,
                )
            9 ->
                parametersOf(
                    first as String,
                    second as String,
                    third as MediaCategory,
                )
            // Reads the current generation mode from the mutable state in third and the prompt
            // from the ImageEditorUiState held by the State in first. It then calls the callback
            // in second with both and discards the callback's result.
            10 -> {
                (second as (GenerationMode?, String) -> Unit)(
                    (third as MutableState<GenerationMode?>).value,
                    ((first as State<*>).value as ImageEditorUiState).prompt,
                )
                Unit
            }
            // Sets paywallShown on the view model before anything is read or logged, so the flag
            // is already true when the ad callback runs.
            11 -> {
                (second as HomeViewModel).paywallShown = true
                Log.d("HomeScreen", "gallery on next action of ads")
                // Each of the six style fields is read through state.value separately rather than
                // from one captured snapshot, and the callback receives them followed by a fixed
                // true.
                val state = first as State<HomeState>
                (third as AdEventCallback2).invoke(
                    state.value.styleSelection.generateType,
                    state.value.styleSelection.styleId,
                    state.value.styleSelection.stylePrompt,
                    state.value.styleSelection.styleMode,
                    state.value.styleSelection.styleBackgroundUrl,
                    state.value.styleSelection.imageLimit,
                    true,
                )
                Unit
            }
            // Kind 12 and the final branch both read first as a CertificatePinner: this one pairs
            // it with a list and a host string, and the last one pairs it with a Handshake and an
            // Address.
            12 ->
                CertificatePinner.a(
                    first as CertificatePinner,
                    second as MutableList<Any>,
                    third as String,
                )
            else ->
                ConnectPlan.a(
                    first as CertificatePinner,
                    second as Handshake,
                    third as Address,
                )
        }
    }
}
