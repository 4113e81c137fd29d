/*
 * Two-argument suspend lambda that takes a ConfirmAction, reads its connection and returns
 * whatever the captured block produces for it. invoke builds a fresh copy through create, which
 * binds the argument as scope and carries over variant and block. It then runs invokeSuspend once
 * with Unit, and the body runs straight through without suspending, so the block's return value is
 * the lambda's result.
 */
package app.database.flow;

import connection.ConfirmAction;
import connection.ConnectionAccessor;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SuspendMapAction extends SuspendLambda implements Function2<ConfirmAction, Continuation<?>, Object> {
    /**
     * Argument bound by create; invokeSuspend casts it to ConfirmAction and then to
     * ConnectionAccessor.
     */
    public Object scope;

    // Both variants behave the same; the value is carried over to new instances.
    public final int variant;
    /**
     * Receives the connection; its return value comes back from invokeSuspend unchanged.
     */
    public final Function1 block;

    public SuspendMapAction(int variant, Function1 block, Continuation continuation) {
        super(2, continuation);
        this.variant = variant;
        this.block = block;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0: {
                SuspendMapAction suspendMapAction = new SuspendMapAction(0, this.block, continuation);
                suspendMapAction.scope = obj;
                return suspendMapAction;
            }
            default: {
                SuspendMapAction suspendMapAction2 = new SuspendMapAction(1, this.block, continuation);
                suspendMapAction2.scope = obj;
                return suspendMapAction2;
            }
        }
    }

    @Override
    public final Object invoke(ConfirmAction confirmAction, Continuation<?> continuation) {
        switch (this.variant) {
            case 0:
                // A new instance per call gives each invocation its own scope and leaves this
                // instance's scope untouched.
                return ((SuspendMapAction) create(confirmAction, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SuspendMapAction) create(confirmAction, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resumed value holds a failure; otherwise that value is not used.
                ResultKt.throwOnFailure(obj);
                ConfirmAction confirmAction = (ConfirmAction) this.scope;
                // Throws ClassCastException if the bound argument does not also implement
                // ConnectionAccessor.
                return this.block.invoke(((ConnectionAccessor) confirmAction).getConnection());
            }
            default: {
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ConfirmAction confirmAction2 = (ConfirmAction) this.scope;
                return this.block.invoke(((ConnectionAccessor) confirmAction2).getConnection());
            }
        }
    }
}
