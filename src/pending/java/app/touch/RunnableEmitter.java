/*
 * Flow collector that treats each emitted value as a no-argument callback, runs it at once and
 * returns Unit; any other value fails the cast.
 */
package app.touch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui.compose.FlowCollector;

import continuation.Continuation;

public final class RunnableEmitter implements FlowCollector {
    public static final RunnableEmitter instance = new RunnableEmitter();


    @Override
    public Object emit(Object value, Continuation continuation) {
        Function0<Unit> fn = (Function0<Unit>) value;
        fn.invoke();
        return Unit.INSTANCE;
    }
}
