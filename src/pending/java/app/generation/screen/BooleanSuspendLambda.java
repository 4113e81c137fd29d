package app.generation.screen;

import continuation.Continuation;

import coroutineimpl.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Handler attached to the premium flow by GenerationViewModel. It ignores the received Boolean and
 * finishes immediately without touching any state.
 */
public final class BooleanSuspendLambda extends SuspendLambda implements Function2 {
    public BooleanSuspendLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BooleanSuspendLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BooleanSuspendLambda) create((Boolean) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result carries a failure.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
