/*
 * Writes a Boolean flag into the state flow of one of three view models, picked by kind. create
 * makes a fresh instance bound to the same store and kind and keeps the Boolean in enabled. invoke
 * runs create and then invokeSuspend right away with Unit. invokeSuspend builds a new state from
 * the view model's getState() and installs it with a compareAndSet retry loop.
 */
package app.category;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.events.ImageSelectionViewModel;
import app.events.LibraryState;
import app.setting.ModeStore;
import app.setting.SettingState;
import app.viewmodel.BaseViewModel;
import app.viewmodel.UiState;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * One suspend lambda shared by three view models. kind selects the state type to update, and store
 * must be the matching view model or create throws ClassCastException.
 */
public final class StateUpdateCoroutine extends SuspendLambda implements Function2 {
    /**
     * Only create sets this from its Boolean argument; an instance made straight from the
     * constructor keeps false.
     */
    public boolean enabled;
    /**
     * 0 pairs with StyleViewModel and CategoryDetailState, 1 with ImageSelectionViewModel and
     * LibraryState, and every other value with ModeStore and SettingState.
     */
    public final int kind;
    public final BaseViewModel store;

    public StateUpdateCoroutine(
        BaseViewModel baseViewModel, Continuation continuation, int i) {
        // Arity 2 matches Function2: the Boolean value plus the continuation.
        super(2, continuation);
        this.kind = i;
        this.store = baseViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Any kind other than 0 or 1 is given 2 in the new instance, so kind 7 becomes 2. A null
        // obj fails when it is unboxed, and a non-Boolean obj fails on the cast.
        int i = kind;
        BaseViewModel baseViewModel = this.store;
        switch (i) {
            case 0:
                StateUpdateCoroutine stateUpdateCoroutine = new StateUpdateCoroutine((StyleViewModel) baseViewModel, continuation, 0);
                stateUpdateCoroutine.enabled = ((Boolean) obj).booleanValue();
                return stateUpdateCoroutine;
            case 1:
                StateUpdateCoroutine stateUpdateCoroutine2 = new StateUpdateCoroutine((ImageSelectionViewModel) baseViewModel, continuation, 1);
                stateUpdateCoroutine2.enabled = ((Boolean) obj).booleanValue();
                return stateUpdateCoroutine2;
            default:
                StateUpdateCoroutine stateUpdateCoroutine3 = new StateUpdateCoroutine((ModeStore) baseViewModel, continuation, 2);
                stateUpdateCoroutine3.enabled = ((Boolean) obj).booleanValue();
                return stateUpdateCoroutine3;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = kind;
        // The argument is unboxed and boxed again before create, so a wrong type fails here before
        // any instance is built.
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                // Nothing in invokeSuspend suspends, so invoke returns Unit directly rather than
                // the suspended marker.
                return ((StateUpdateCoroutine) create(Boolean.valueOf(zBooleanValue), continuation)).invokeSuspend(Unit.INSTANCE);
            // Kinds 1 and 2 run the same steps as kind 0; only create's choice of store differs.
            case 1:
                return ((StateUpdateCoroutine) create(Boolean.valueOf(zBooleanValue), continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((StateUpdateCoroutine) create(Boolean.valueOf(zBooleanValue), continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutableStateFlow mutableStateFlow;
        Object value;
        UiState uiState;
        int i = kind;
        BaseViewModel baseViewModel = this.store;
        switch (i) {
            case 0:
                boolean z = this.enabled;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failure passed in as the resume result before any state is touched.
                ResultKt.throwOnFailure(obj);
                // Only a true emission rewrites the state; false leaves it as it is. The flag
                // itself is not stored in the copy.
                if (z) {
                    StyleViewModel styleViewModel = (StyleViewModel) baseViewModel;
                    mutableStateFlow = styleViewModel._state;
                    // Compare-and-set loop: if another writer changed the flow between the read
                    // and the set, it retries with the fresh value.
                    CategoryDetailState current;
                    // The compareAndSet expects value, read from the flow, while the replacement
                    // is built from the getState() result read in the same pass.
                    do {
                        value = mutableStateFlow.getValue();
                        uiState = (UiState) value;
                        current = (CategoryDetailState) styleViewModel.getState();
                    } while (!mutableStateFlow.compareAndSet(value, current.copy(current.getCategoryId(), current.getCategoryTitle(),
                            current.getItems(), current.isLoading(), current.getError(), current.getGenerateType(), false)));
                }
                return Unit.INSTANCE;
            case 1:
                boolean z2 = this.enabled;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ImageSelectionViewModel imageSelectionViewModel = (ImageSelectionViewModel) baseViewModel;
                MutableStateFlow mutableStateFlow2 = imageSelectionViewModel.state;
                // Unlike kind 0, both true and false are written into the copied state.
                Object value2;
                // Each pass reads the flow again so that compareAndSet has a current expected
                // value; the loop ends once a swap succeeds.
                do {
                    value2 = mutableStateFlow2.getValue();
                    UiState uiState2 = (UiState) value2;
                } while (!mutableStateFlow2.compareAndSet(value2, LibraryState.copy$default((LibraryState) imageSelectionViewModel.getState(), null, null, null, false, null, z2, 0, 0, false, 3839)));
                return Unit.INSTANCE;
            default:
                boolean z3 = this.enabled;
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failure result is rethrown here as in the other branches, so the state stays
                // untouched.
                ResultKt.throwOnFailure(obj);
                ModeStore modeStore = (ModeStore) baseViewModel;
                MutableStateFlow mutableStateFlow3 = modeStore.state;
                Object value3;
                do {
                    value3 = mutableStateFlow3.getValue();
                    UiState uiState3 = (UiState) value3;
                } while (!mutableStateFlow3.compareAndSet(value3, SettingState.copy$default((SettingState) modeStore.getState(), z3, null, 5)));
                return Unit.INSTANCE;
        }
    }
}
