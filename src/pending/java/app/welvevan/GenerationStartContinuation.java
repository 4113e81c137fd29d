/*
 * A coroutine body with two variants chosen by kind. Kind 0 is invoked with a ScreenEvent and only
 * passes AdManagerAction(16) to the view model's updateState. Kind 1 is invoked with a
 * CoroutineScope and starts a generation: it writes copies into the view model's state flow and
 * advances the image or video attempt counter according to the current mode's ordinal. It then
 * sends a NavigateToLoadingEvent with the prompt, source photo and attempt numbers. On any
 * Exception it writes an error message into state and sends ShowError. Neither variant suspends,
 * so each returns Unit directly.
 */
package app.welvevan;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.velririo.ads.manager.AdManagerAction;
import continuations.SuspendLambda;
import coroutines.Continuation;
import app.ui.compose.MutableStateFlow;
import intrinsics.CoroutineSingletons;
import results.ScreenEvent;
import scope.CoroutineScope;

public final class GenerationStartContinuation extends SuspendLambda implements Function2 {
    // Selects which of the merged lambda bodies runs
    public final int kind;
    /**
     * The view model whose state, getState, updateState and sendEvent both variants use. It is
     * passed on to every instance that create makes.
     */
    public final ImageEditorViewModel viewModel;

    /**
     * The arity is fixed at 2 to match invoke(receiver, continuation).
     */
    public GenerationStartContinuation(ImageEditorViewModel viewModel, Continuation $completion, int kind) {
        super(2, $completion);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        switch (this.kind) {
            case 0:
                return new GenerationStartContinuation(this.viewModel, $completion, 0);
            default:
                return new GenerationStartContinuation(this.viewModel, $completion, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts check the first argument's type, so a wrong type throws ClassCastException
        // before any state is touched. The new instance is run at once with Unit.
        switch (this.kind) {
            case 0:
                return ((GenerationStartContinuation) create((ScreenEvent) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((GenerationStartContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Pair<Integer, Integer> pair;
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // This is kind 0's only effect; the ScreenEvent's contents are never consulted.
                this.viewModel.updateState(new AdManagerAction(16));
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSuspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Each update loop reads the flow value, builds a copy from getState(), and
                // retries until compareAndSet accepts it. This first write passes true as the
                // third argument, before any generation work.
                MutableStateFlow $this$update$iv = this.viewModel.state;
                while (true) {
                    Object prevValue$iv = $this$update$iv.getValue();
                    boolean bol$iv$iv = $this$update$iv.compareAndSet(prevValue$iv, ImageEditorUiState.copy$default((ImageEditorUiState) this.viewModel.getState(), null, null, true, null, false, false, false, 0, 0, false, false, 0, 0, 0, 0, false, 0, 0, false, 1048423));
                    if (bol$iv$iv) {
                        break;
                    }
                }
                // Everything from the mode switch to the final write sits inside the try. An
                // exception from any state read, copy or sendEvent therefore lands in the catch
                // below, not in the caller.
                try {
                    // Switches on the raw ordinal of currentMode. Ordinal 3 advances the video
                    // count, while ordinal 2 and every other value advance the image count, so the
                    // case-2 and default bodies match.
                    switch (((ImageEditorUiState) this.viewModel.getState()).currentMode.ordinal()) {
                        case 2:
                            MutableStateFlow $this$update$iv2 = this.viewModel.state;
                            while (true) {
                                Object prevValue$iv2 = $this$update$iv2.getValue();
                                ImageEditorUiState currentState = (ImageEditorUiState) this.viewModel.getState();
                                // Passes currentState.imageAttemptCount + 1, so a stored 2 is sent
                                // as 3.
                                boolean bol$iv$iv2 = $this$update$iv2.compareAndSet(prevValue$iv2, ImageEditorUiState.copy$default(currentState, null, null, false, null, false, false, false, 0, 0, false, false, currentState.imageAttemptCount + 1, 0, 0, 0, false, 0, 0, false, 1044223));
                                if (bol$iv$iv2) {
                                    break;
                                }
                            }
                            // Reads the count and its required count back from state after the
                            // write, pairing them as (attempt, required).
                            pair = TuplesKt.to(Integer.valueOf(((ImageEditorUiState) this.viewModel.getState()).imageAttemptCount), Integer.valueOf(((ImageEditorUiState) this.viewModel.getState()).requiredImageAttemptCount));
                            break;
                        case 3:
                            MutableStateFlow $this$update$iv3 = this.viewModel.state;
                            while (true) {
                                Object prevValue$iv3 = $this$update$iv3.getValue();
                                ImageEditorUiState currentState = (ImageEditorUiState) this.viewModel.getState();
                                // The video counterpart: videoAttemptCount + 1 is passed, so a
                                // stored 0 is sent as 1.
                                boolean bol$iv$iv3 = $this$update$iv3.compareAndSet(prevValue$iv3, ImageEditorUiState.copy$default(currentState, null, null, false, null, false, false, false, 0, 0, false, false, 0, currentState.videoAttemptCount + 1, 0, 0, false, 0, 0, false, 1040127));
                                if (bol$iv$iv3) {
                                    break;
                                }
                            }
                            pair = TuplesKt.to(Integer.valueOf(((ImageEditorUiState) this.viewModel.getState()).videoAttemptCount), Integer.valueOf(((ImageEditorUiState) this.viewModel.getState()).requiredVideoAttemptCount));
                            break;
                        default:
                            MutableStateFlow $this$update$iv4 = this.viewModel.state;
                            while (true) {
                                Object prevValue$iv4 = $this$update$iv4.getValue();
                                ImageEditorUiState currentState = (ImageEditorUiState) this.viewModel.getState();
                                boolean bol$iv$iv4 = $this$update$iv4.compareAndSet(prevValue$iv4, ImageEditorUiState.copy$default(currentState, null, null, false, null, false, false, false, 0, 0, false, false, currentState.imageAttemptCount + 1, 0, 0, 0, false, 0, 0, false, 1044223));
                                if (bol$iv$iv4) {
                                    break;
                                }
                            }
                            pair = TuplesKt.to(Integer.valueOf(((ImageEditorUiState) this.viewModel.getState()).imageAttemptCount), Integer.valueOf(((ImageEditorUiState) this.viewModel.getState()).requiredImageAttemptCount));
                            break;
                    }
                    Pair<Integer, Integer> pair2 = pair;
                    // Unpacks the pair. With an image count of 3 and a required count of 5, the
                    // loading event gets attemptCount 3 and requiredAttemptCount 5.
                    int attemptCount = pair2.component1().intValue();
                    int requiredAttemptCount = pair2.component2().intValue();
                    // The loading event is sent before the final state write, so it carries the
                    // prompt and source photo as they stand at this moment.
                    this.viewModel.sendEvent(new NavigateToLoadingEvent(((ImageEditorUiState) this.viewModel.getState()).prompt, ((ImageEditorUiState) this.viewModel.getState()).sourcePhotoUri, attemptCount, requiredAttemptCount));
                    MutableStateFlow $this$update$iv5 = this.viewModel.state;
                    while (true) {
                        Object prevValue$iv5 = $this$update$iv5.getValue();
                        // This is the last write on the success path; every flag it passes is
                        // false.
                        boolean bol$iv$iv5 = $this$update$iv5.compareAndSet(prevValue$iv5, ImageEditorUiState.copy$default((ImageEditorUiState) this.viewModel.getState(), null, null, false, null, false, false, false, 0, 0, false, false, 0, 0, 0, 0, false, 0, 0, false, 1048567));
                        if (bol$iv$iv5) {
                            break;
                        }
                    }
                } catch (Exception e) {
                    MutableStateFlow $this$update$iv6 = this.viewModel.state;
                    while (true) {
                        Object prevValue$iv6 = $this$update$iv6.getValue();
                        ImageEditorUiState currentState = (ImageEditorUiState) this.viewModel.getState();
                        // Falls back to fixed text when the exception has no message, so the state
                        // copy never receives a null message.
                        String message = e.getMessage();
                        if (message == null) {
                            message = "Failed to start generation";
                        }
                        boolean bol$iv$iv6 = $this$update$iv6.compareAndSet(prevValue$iv6, ImageEditorUiState.copy$default(currentState, null, null, false, message, false, false, false, 0, 0, false, false, 0, 0, 0, 0, false, 0, 0, false, 1048551));
                        if (bol$iv$iv6) {
                            break;
                        }
                    }
                    // The message is read again for the event, and a null here yields a different
                    // fallback text than the one written into state.
                    String message1 = e.getMessage();
                    ShowError obj2 = new ShowError(message1 == null ? "An error occurred" : message1);
                    this.viewModel.sendEvent(obj2);
                }
                // Both the success and failure paths end here with Unit. The exception is not
                // rethrown, so the launching scope never sees it.
                return Unit.INSTANCE;
        }
    }
}
