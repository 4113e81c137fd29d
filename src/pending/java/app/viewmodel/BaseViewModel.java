package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.room.p1_2;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import rh.CoroutineHelper;

import th.EventChannel;

import app.ui.compose.ChannelFlow;
import app.ui.compose.CoroutineHelpers;
import app.ui.compose.MutableStateFlow;
import app.ui.compose.StateFlowHolder;

import x8.TaskAwaiter;

public abstract class BaseViewModel extends ViewModel {

    // ---------- STATE ----------
    public final MutableStateFlow _state;

    /**
     * The cast relies on the flow holding only UiState values.
     */
    public final UiState getState() {
        return (UiState) this._state.getValue();
    }

    public final StateFlowHolder _readOnlyState;


    public final EventChannel _events;

    public final ChannelFlow _eventFlow;


    /**
     * Launches in viewModelScope and returns without waiting for the event to be handled.
     */
    public final void sendEvent(UiEvent event) {
        CoroutineHelper.launch(
                ViewModelKt.getViewModelScope(this),
                null,
                null,
                new p1_2(this, event, null, 22),
                3
        );
    }


    public final void updateState(Function1<? super UiState, UiState> reducer) {
        MutableStateFlow state;

        Object current;
        // The retry loop ends only when no other writer changed the state since it was read. The
        // reducer may run several times, so it must have no side effects.
        do {
            state = this._state;
            current = state.getValue();
        } while (!state.compareAndSet(current, reducer.invoke(this.getState())));

    }

    public BaseViewModel(@NotNull UiState initialState) {
        super();
        this._state = CoroutineHelpers.createStateFlow(initialState);
        // A read-only view over the same state flow, for observers.
        this._readOnlyState = new StateFlowHolder(this._state);
        this._events = TaskAwaiter.createChannel(-2, 6, null);
        this._eventFlow = new ChannelFlow(this._events, false);
    }
}
