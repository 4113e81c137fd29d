/*
 * Resumption state for a suspended CategoryMergeSource.emit: invokeSuspend saves the resumed value
 * in resultValue, sets the top bit of suspendState and calls owner.emit again with null and
 * itself, returning emit's result unchanged.
 */
package app.calendar;

import app.welvevan.CategoryMergeSource;

import ug.Continuation;

import wg.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object resultValue;
    public int suspendState;
    public final CategoryMergeSource owner;

    public EmitContinuation(CategoryMergeSource source, Continuation continuation) {
        super(continuation);
        this.owner = source;
    }

    @Override // wg.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        this.suspendState |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
