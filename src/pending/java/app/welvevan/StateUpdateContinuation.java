/*
 * A coroutine body with three variants chosen by kind, each taking one input value and acting on
 * the view model. Kind 0 takes a CategoryLists of attempt count, required count and flag, and
 * passes all three into a state-flow copy. Kind 1 takes an AdLoadResult and, when it is non-null,
 * sends ClearData through onEvent. Kind 2 takes a ModalResult and sends OnGenerateClicked when
 * confirmed, otherwise OnAdModalDismissed. create stores the input on a fresh instance and invoke
 * runs it at once; no variant suspends.
 */
package app.welvevan;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import continuations.SuspendLambda;
import coroutines.Continuation;
import app.ui.compose.MutableStateFlow;
import intrinsics.CoroutineSingletons;
import results.AdLoadResult;
import results.ModalResult;
import tuples.CategoryLists;

public final class StateUpdateContinuation extends SuspendLambda implements Function2 {
    /**
     * The value handed to create. Its real type depends on kind, and it is cast inside
     * invokeSuspend.
     */
    public Object input;
    // Selects which of the merged lambda bodies runs
    public final int kind;
    public final ImageEditorViewModel viewModel;

    public StateUpdateContinuation(ImageEditorViewModel viewModel, Continuation $completion, int kind) {
        super(2, $completion);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        StateUpdateContinuation c;
        switch (this.kind) {
            case 0:
                c = new StateUpdateContinuation(this.viewModel, $completion, 0);
                c.input = value;
                break;
            case 1:
                c = new StateUpdateContinuation(this.viewModel, $completion, 1);
                c.input = value;
                break;
            default:
                c = new StateUpdateContinuation(this.viewModel, $completion, 2);
                c.input = value;
                break;
        }
        return c;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast on the first argument runs before create, so a value of the wrong type throws
        // ClassCastException early.
        switch (this.kind) {
            case 0:
                return ((StateUpdateContinuation) create((CategoryLists) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((StateUpdateContinuation) create((AdLoadResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((StateUpdateContinuation) create((ModalResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                CategoryLists dialogState = (CategoryLists) this.input;
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Unboxes the triple in order. A CategoryLists holding other types throws
                // ClassCastException here.
                int attemptCount = ((Number) dialogState.first).intValue();
                int requiredAttemptCount = ((Number) dialogState.second).intValue();
                boolean show = ((Boolean) dialogState.third).booleanValue();
                MutableStateFlow $this$update$iv = this.viewModel.state;
                while (true) {
                    Object prevValue$iv = $this$update$iv.getValue();
                    // Passes the three values as the last data arguments of the copy: input (2, 5,
                    // false) sends 2, 5 and false.
                    boolean bol$iv$iv = $this$update$iv.compareAndSet(prevValue$iv, ImageEditorUiState.copy$default((ImageEditorUiState) this.viewModel.getState(), null, null, false, null, false, false, false, 0, 0, false, false, 0, 0, 0, 0, false, attemptCount, requiredAttemptCount, show, 65535));
                    if (bol$iv$iv) {
                        // Returns from inside the loop once compareAndSet succeeds; a failed
                        // attempt rebuilds the copy and retries.
                        return Unit.INSTANCE;
                    }
                }
            case 1:
                AdLoadResult adLoadResult = (AdLoadResult) this.input;
                CoroutineSingletons it2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Only the presence of a result matters here; its contents are not read.
                if (adLoadResult != null) {
                    ClearData obj2 = ClearData.INSTANCE;
                    this.viewModel.onEvent(obj2);
                    return Unit.INSTANCE;
                }
                // A null result takes this path and returns null instead of Unit.
                androidx.media3.exoplayer.source.chunk.a.t();
                return null;
            default:
                ModalResult result = (ModalResult) this.input;
                CoroutineSingletons it3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                if (result != null) {
                    // The choice rests solely on confirmed; no other ModalResult field is
                    // consulted.
                    if (result.confirmed) {
                        OnGenerateClicked obj3 = OnGenerateClicked.INSTANCE;
                        this.viewModel.onEvent(obj3);
                    } else {
                        OnAdModalDismissed obj4 = OnAdModalDismissed.INSTANCE;
                        this.viewModel.onEvent(obj4);
                    }
                    return Unit.INSTANCE;
                }
                // A null modal result takes this path and sends no event.
                androidx.media3.exoplayer.source.chunk.a.t();
                return null;
        }
    }
}
