/*
 * A suspend lambda over a Boolean that does nothing with its input: invokeSuspend only rethrows a
 * failed resume result and then returns Unit, so as an onEach action it leaves each flow value
 * unchanged.
 */
package app.generation.screen;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanSuspendLambda extends SuspendLambda implements Function2<Boolean, Continuation<? super Unit>, Object> {
    public BooleanSuspendLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The Boolean argument is dropped; each call builds a fresh instance of arity 2 bound to
        // the given continuation.
        return new BooleanSuspendLambda(2, continuation);
    }

    @Override
    public final Object invoke(Boolean obj, Continuation<? super Unit> obj2) {
        return ((BooleanSuspendLambda) create(obj, obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
