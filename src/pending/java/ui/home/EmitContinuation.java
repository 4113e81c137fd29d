/*
 * Continuation used while suspended in CategoryMergeSource.emit. On resumption it stores the
 * resumed value, sets the sign bit of label, and calls emit again with null and itself.
 */
package ui.home;

import app.welvevan.CategoryMergeSource;

import continuation.Continuation;

import coroutines.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {

    public EmitContinuation(CategoryMergeSource collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing keeps the lower label bits; for example, label 1 becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }

    public final CategoryMergeSource collector;

    public Object result;

    public int label;
}
