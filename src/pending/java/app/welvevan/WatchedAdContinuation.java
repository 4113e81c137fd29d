/*
 * A coroutine body with three variants chosen by kind, each receiving one Boolean and writing it
 * into the view model's state flow. Kind 0 treats the flag as a new-video signal: if the flag is
 * true and uiState shows the ad modal, it launches a kind 1 GenerationStartContinuation in the
 * view-model scope. Kind 0 then writes a copy in which a true flag passes false for both the modal
 * and the premium button. Kinds 1 and 2 pass the flag into different argument positions of a state
 * copy. create stores the flag on a fresh instance and invoke runs it at once.
 */
package app.welvevan;

import androidx.lifecycle.ViewModelKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import continuations.SuspendLambda;
import coroutines.Continuation;
import app.ui.compose.MutableStateFlow;
import intrinsics.CoroutineSingletons;
import scope.CoroutineHelper;
import scope.CoroutineScope;

public final class WatchedAdContinuation extends SuspendLambda implements Function2 {
    /**
     * The Boolean received through create. A null value would throw NullPointerException when
     * unboxed there.
     */
    public boolean enabled;
    // Selects which of the merged lambda bodies runs
    public final int kind;
    public final ImageEditorViewModel viewModel;

    public WatchedAdContinuation(ImageEditorViewModel viewModel, Continuation $completion, int kind) {
        super(2, $completion);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        WatchedAdContinuation c;
        switch (this.kind) {
            case 0:
                c = new WatchedAdContinuation(this.viewModel, $completion, 0);
                c.enabled = ((Boolean) value).booleanValue();
                break;
            case 1:
                c = new WatchedAdContinuation(this.viewModel, $completion, 1);
                c.enabled = ((Boolean) value).booleanValue();
                break;
            default:
                c = new WatchedAdContinuation(this.viewModel, $completion, 2);
                c.enabled = ((Boolean) value).booleanValue();
                break;
        }
        return c;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // All three branches are identical; the kind reaches invokeSuspend through create.
        switch (this.kind) {
            case 0:
                return ((WatchedAdContinuation) create(((Boolean) obj).booleanValue(), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((WatchedAdContinuation) create(((Boolean) obj).booleanValue(), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((WatchedAdContinuation) create(((Boolean) obj).booleanValue(), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                boolean isNewVideo = this.enabled;
                CoroutineSingletons it = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Reads showAdModal from uiState before the write below, so the launch decision
                // uses the modal state from before this update.
                if (isNewVideo && ((ImageEditorUiState) this.viewModel.uiState.delegate.getValue()).showAdModal) {
                    CoroutineScope $this$launch$default$iv = ViewModelKt.getViewModelScope(this.viewModel);
                    // The launched generation is not awaited. It may run after this update, and
                    // both write the same flow through compareAndSet loops.
                    CoroutineHelper.launch$default($this$launch$default$iv, null, null, new GenerationStartContinuation(this.viewModel, null, 1), 3);
                }
                MutableStateFlow $this$update$iv = this.viewModel.state;
                while (true) {
                    Object prevValue$iv = $this$update$iv.getValue();
                    ImageEditorUiState currentState = (ImageEditorUiState) this.viewModel.getState();
                    // With the flag true, both the premium button and the modal get false. With
                    // the flag false, both values are taken from currentState unchanged.
                    boolean showGeneratePremiumButton = isNewVideo ? false : currentState.showGeneratePremiumButton;
                    boolean showAdModal = currentState.showAdModal && !isNewVideo;
                    // The flag itself is passed alongside the two derived values.
                    boolean bol$iv$iv = $this$update$iv.compareAndSet(prevValue$iv, ImageEditorUiState.copy$default(currentState, null, null, false, null, false, false, showAdModal, 0, 0, isNewVideo, showGeneratePremiumButton, 0, 0, 0, 0, false, 0, 0, false, 1045375));
                    if (bol$iv$iv) {
                        return Unit.INSTANCE;
                    }
                }
            case 1:
                boolean isNewVideo3 = this.enabled;
                CoroutineSingletons it3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                MutableStateFlow $this$update$iv2 = this.viewModel.state;
                while (true) {
                    Object prevValue$iv2 = $this$update$iv2.getValue();
                    // Kind 1 passes the flag as the sixth argument after currentState; kind 2
                    // passes it as the fifth instead.
                    boolean bol$iv$iv2 = $this$update$iv2.compareAndSet(prevValue$iv2, ImageEditorUiState.copy$default((ImageEditorUiState) this.viewModel.getState(), null, null, false, null, false, isNewVideo3, false, 0, 0, false, false, 0, 0, 0, 0, false, 0, 0, false, 1048511));
                    if (bol$iv$iv2) {
                        return Unit.INSTANCE;
                    }
                }
            default:
                boolean isNewVideo5 = this.enabled;
                CoroutineSingletons it5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                MutableStateFlow $this$update$iv3 = this.viewModel.state;
                while (true) {
                    Object prevValue$iv3 = $this$update$iv3.getValue();
                    // As with the other kinds, the loop rebuilds from getState() until
                    // compareAndSet accepts, then returns Unit.
                    boolean bol$iv$iv3 = $this$update$iv3.compareAndSet(prevValue$iv3, ImageEditorUiState.copy$default((ImageEditorUiState) this.viewModel.getState(), null, null, false, null, isNewVideo5, false, false, 0, 0, false, false, 0, 0, 0, 0, false, 0, 0, false, 1048543));
                    if (bol$iv$iv3) {
                        return Unit.INSTANCE;
                    }
                }
        }
    }
}
