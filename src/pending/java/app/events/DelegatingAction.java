/*
 * Function0 wrapper that runs a stored action and completes with Unit, with index choosing the
 * branch. Index 2 instead returns Handshake.a applied to the action and does not invoke the action
 * here. Every other index, including values above 10, invokes the action and discards its result.
 * UiEventCollector builds it with indexes 0 and 1 so that one proceed callback runs after an ad
 * closes or fails.
 */
package app.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.Handshake;

public final class DelegatingAction implements Function0 {
    /**
     * Only index 2 changes behaviour. Every other numbered case does exactly what the default
     * does.
     */
    public final int index;

    public final Function0 action;

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 2:
                return Handshake.a(action);
            case 3:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
    public DelegatingAction(Function0 action, 
    int i) {
        this.index = i;
        this.action = action;
    }
}
