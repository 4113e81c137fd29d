/*
 * Base view model that keeps UI state in a MutableStateFlow and one-off UI events in a channel.
 * Subclasses change state through updateState and emit events through sendEvent. Observers read
 * state from the read-only StateFlow and collect events from a flow that receives from the
 * channel.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jetbrains.annotations.NotNull;

public abstract class BaseViewModel<S extends UiState> extends ViewModel {

    // ---------- STATE ----------
    public final MutableStateFlow<S> _state;

    public final S getState() {
        return this._state.getValue();
    }

    public final StateFlow<S> _readOnlyState;

    public final StateFlow<S> getReadOnlyState() {
        return this._readOnlyState;
    }


    public final Channel<UiEvent> _events;

    public final Flow<UiEvent> _eventFlow;

    public final Flow<UiEvent> getEventFlow() {
        return this._eventFlow;
    }


    /**
     * The send runs in a coroutine launched in viewModelScope because Channel.send can suspend.
     * The event is therefore delivered asynchronously, possibly after this method has returned.
     */
    public final void sendEvent(UiEvent event) {
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(this),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                (scope, continuation) -> this._events.send(event, continuation)
        );
    }


    /**
     * If another thread changes the state between the read and compareAndSet, the CAS fails and
     * the loop runs the reducer again. A reducer may therefore run more than once per call and
     * should have no side effects.
     */
    public final void updateState(Function1<? super S, ? extends S> reducer) {
        MutableStateFlow<S> state;

        S current;
        do {
            state = this._state;
            current = state.getValue();
        } while (!state.compareAndSet(current, reducer.invoke(this.getState())));

    }

    public BaseViewModel(@NotNull S initialState) {
        super();
        this._state = StateFlowKt.MutableStateFlow(initialState);
        this._readOnlyState = FlowKt.asStateFlow(this._state);
        // With a BUFFERED capacity and SUSPEND overflow, a full buffer makes send wait instead of
        // dropping events. receiveAsFlow hands each event to only one collector, even when several
        // are active.
        this._events = ChannelKt.Channel(Channel.BUFFERED, BufferOverflow.SUSPEND, null);
        this._eventFlow = FlowKt.receiveAsFlow(this._events);
    }
}
