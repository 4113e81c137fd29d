/*
 * Wraps one Function0 and, on invoke, runs it in one of two ways chosen by the kind fixed at
 * construction. Kinds 12 and 16 through 26 hand the wrapped function to
 * CallbackUtils.invokeCallback and return whatever that call returns. Every other kind calls the
 * wrapped function directly, discards its result and returns Unit.INSTANCE. Both fields are final,
 * so the chosen path never changes after construction.
 */
package app.actions;

import com.velririo.billing.utils.CallbackUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shared Function0 wrapper around another Function0; {@code kind} selects how it is used.
 */
public final class ActionFunction0 implements Function0 {
    /**
     * Selects the invoke path and is never validated, so an unlisted value such as 1 or 99 takes
     * the default direct call.
     */
    public final int kind;
    public final Function0 action;

    /**
     * Arguments come in the order function then kind, so new ActionFunction0(f, 12) routes f
     * through CallbackUtils on every invoke.
     */
    public ActionFunction0(Function0 action, int i) {
        this.kind = i;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return Unit.INSTANCE;
            case 4:
                this.action.invoke();
                return Unit.INSTANCE;
            case 5:
                this.action.invoke();
                return Unit.INSTANCE;
            case 12:
                // Unlike the direct-call cases, the value returned here is whatever
                // CallbackUtils.invokeCallback produces, not Unit.
                return CallbackUtils.invokeCallback(this.action);
            case 13:
                this.action.invoke();
                return Unit.INSTANCE;
            case 14:
                this.action.invoke();
                return Unit.INSTANCE;
            case 15:
                this.action.invoke();
                return Unit.INSTANCE;
            case 16:
                // Kinds 16 through 26 take the same callback-helper path as kind 12.
                return CallbackUtils.invokeCallback(this.action);
            case 17:
                return CallbackUtils.invokeCallback(this.action);
            case 18:
                return CallbackUtils.invokeCallback(this.action);
            case 19:
                return CallbackUtils.invokeCallback(this.action);
            case 20:
                return CallbackUtils.invokeCallback(this.action);
            case 21:
                return CallbackUtils.invokeCallback(this.action);
            case 22:
                return CallbackUtils.invokeCallback(this.action);
            case 23:
                return CallbackUtils.invokeCallback(this.action);
            case 24:
                return CallbackUtils.invokeCallback(this.action);
            case 25:
                return CallbackUtils.invokeCallback(this.action);
            case 26:
                return CallbackUtils.invokeCallback(this.action);
            case 27:
                this.action.invoke();
                return Unit.INSTANCE;
            case 28:
                this.action.invoke();
                return Unit.INSTANCE;
            // Reached by kinds 1, 2, 6 to 11, 29 and above, and negative values; it behaves the
            // same as the explicit direct-call cases.
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
