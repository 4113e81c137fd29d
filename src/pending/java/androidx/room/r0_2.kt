/*
 * Runs one of several coroutine bodies, chosen by `kind`, each reading its inputs back out of the
 * shared untyped fields that its constructor filled. Kind 0 runs a block inside a Room transaction
 * context and resumes a waiting continuation with the result. Kind 1 collects table notifications
 * and calls `tracker.h.b` on failure. Kinds 2 and 4 drain view-model event or effect streams into
 * collectors. Kind 3 sends a report and posts a success or failure message. Kinds 5 to 7 carry
 * flow-sharing logic, with kind 7 delegating each sharing command to a kind-6 instance.
 */
package androidx.room

import android.content.Context
import app.viewmodel.BaseViewModel
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R
import dbcontext.DatabaseContexts
import effects.EffectsCollector
import effects.EffectsViewModel
import events.EventsCollector
import events.EventsViewModel
import feedback.MessageKind
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.onSuccess
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.NO_VALUE
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.internal.DONE
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import messages.MessageBus
import messages.UiMessage
import reasons.ReportReason
import report.ReportUiState
import report.ReportViewModel

// Several unrelated coroutine bodies share this class; `kind` selects which one runs.
@Suppress("UNCHECKED_CAST")
class r0_2 : suspend (Any?) -> Any? {
    /**
     * Constructors at fixed kinds use 5, 6 or 7, while the two generic constructors let the caller
     * choose, so the caller must pass a kind whose branch matches the values given.
     */
    val kind: Int
    /**
     * Slots whose meaning depends on kind; each branch casts them back, so a constructor/kind
     * mismatch surfaces as a ClassCastException only when invoke runs.
     */
    var subject: Any? = null
    val argument: Any?
    val extra: Any?
    var owner: Any? = null

    constructor(lastValue: kotlin.jvm.internal.p0_2, downstream: FlowCollector<Any?>) {
        kind = 5
        argument = lastValue
        extra = downstream
    }

    constructor(upstream: Flow<Any?>, shared: MutableSharedFlow<Any?>, initialValue: Any?) {
        kind = 6
        subject = upstream
        argument = shared
        extra = initialValue
    }

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        subject = first
        argument = second
        extra = third
    }

    constructor(
        viewModel: BaseViewModel,
        onFirst: () -> Unit,
        onSecond: () -> Unit,
        context: Context,
        kind: Int,
    ) {
        this.kind = kind
        owner = viewModel
        subject = onFirst
        argument = onSecond
        extra = context
    }

    constructor(
        started: SharingStarted,
        upstream: Flow<Any?>,
        shared: MutableSharedFlow<Any?>,
        initialValue: Any?,
    ) {
        kind = 7
        subject = started
        argument = upstream
        extra = shared
        owner = initialValue
    }

    override suspend fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            // The input must be a CoroutineScope whose context holds a ContinuationInterceptor, or
            // the `!!` throws.
            val interceptor = (input as CoroutineScope).coroutineContext[ContinuationInterceptor]!!
            val database = subject as RoomDatabase
            val transactionContext = interceptor + TransactionElement(interceptor)
            // Keeps the caller's interceptor, adds a TransactionElement, and binds the database's
            // transaction thread-local so that code running on that thread during the block sees
            // this context.
            val context = transactionContext +
                database.suspendingTransactionContext.asContextElement(transactionContext)
            val continuation = argument as CancellableContinuation<Any?>
            // An exception from the block escapes invoke, and the continuation is not resumed
            // here.
            continuation.resumeWith(
                Result.success(withContext(context, extra as suspend CoroutineScope.() -> Any?))
            )
            Unit
        }
        1 -> {
            val collector = input as FlowCollector<Any?>
            val tableIds = argument as IntArray
            val tracker = subject as u1_2
            if (tracker.h.a(tableIds)) {
                withContext(DatabaseContexts.contextFor(tracker.a_4, false), k1(0, tracker, null))
            }
            // Any failure or cancellation while collecting calls `tracker.h.b` with the same ids
            // before rethrowing.
            try {
                tracker.i.collect(
                    m1_2(kotlin.jvm.internal.p0_2(0), collector, extra as Array<String>, tableIds, 0)
                )
            } catch (e: Throwable) {
                tracker.h.b(tableIds)
                throw e
            }
        }
        // Suspends until the events flow completes, passing each item to a collector that holds
        // both callbacks and the context.
        2 -> {
            (owner as EventsViewModel).events.collect(
                EventsCollector(subject as () -> Unit, argument as () -> Unit, extra as Context, 0)
            )
            Unit
        }
        3 -> {
            val viewModel = subject as ReportViewModel
            // The report goes through the view model's sender, using the view model's report
            // source together with the two strings held in argument and extra.
            val result = viewModel.sender.send(
                "feedback@reports.example",
                argument as String,
                viewModel.reportSource,
                extra as String,
            )
            // On success, the state is rebuilt from the current state via copyOf with fixed
            // arguments before the success message is posted; on failure, the state is left
            // unchanged.
            result.onSuccess {
                viewModel.uiState.update {
                    ReportUiState.copyOf(
                        viewModel.currentState() as ReportUiState,
                        null,
                        false,
                        false,
                        ReportReason.INACCURATE_RESULT,
                        "",
                        31,
                    )
                }
                MessageBus.send(UiMessage(R.string.report_sent_success, MessageKind.SUCCESS))
            }
            result.onFailure {
                MessageBus.send(UiMessage(R.string.report_sent_fail, MessageKind.FAILURE))
            }
            Unit
        }
        4 -> {
            (owner as EffectsViewModel).effects.collect(
                EffectsCollector(subject as () -> Unit, argument as () -> Unit, extra as Context)
            )
            Unit
        }
        5 -> {
            // The `a` field keeps only the most recent element, because each success overwrites
            // it.
            val lastValue = argument as kotlin.jvm.internal.p0_2
            val downstream = extra as FlowCollector<Any?>
            (input as ChannelResult<Any?>)
                .onSuccess { lastValue.a = it }
                .onFailure { cause ->
                    cause?.let { throw it }
                    val last = lastValue.a
                    // A null field means there is nothing held to emit.
                    if (last != null) {
                        downstream.emit(if (last === NULL) null else last)
                    }
                    lastValue.a = DONE
                }
            Unit
        }
        6 -> {
            val shared = argument as MutableSharedFlow<Any?>
            // START suspends while upstream feeds shared; collectLatest in the default branch
            // cancels that collection when a different command arrives, so STOP needs no work
            // here.
            when (input as SharingCommand) {
                SharingCommand.START -> (subject as Flow<Any?>).collect(shared)
                SharingCommand.STOP -> {}
                // With no initial value, the replay cache is cleared; otherwise the initial value
                // is re-emitted, and the boolean from tryEmit is ignored.
                SharingCommand.STOP_AND_RESET_REPLAY_CACHE ->
                    if (extra === NO_VALUE) shared.resetReplayCache() else shared.tryEmit(extra)
            }
            Unit
        }
        else -> {
            // Here owner carries the initial value, which is forwarded to the kind-6 instance.
            val started = subject as SharingStarted
            val upstream = argument as Flow<Any?>
            val shared = extra as MutableSharedFlow<Any?>
            // Eagerly collects at once. Lazily waits for a subscriber and never stops. Other
            // strategies map subscriber counts to commands, with repeated commands dropped so a
            // running collection is not restarted.
            when {
                started === SharingStarted.Eagerly -> upstream.collect(shared)
                started === SharingStarted.Lazily -> {
                    // Suspends until subscriptionCount first exceeds zero.
                    shared.subscriptionCount.first { it > 0 }
                    upstream.collect(shared)
                }
                else -> started.command(shared.subscriptionCount)
                    .distinctUntilChanged()
                    .collectLatest(r0_2(upstream, shared, owner) as suspend (SharingCommand) -> Unit)
            }
            Unit
        }
    }
}
