/*
 * Resumption object that re-enters CategoryMergeSource.emit. The resumed value goes into result,
 * resultState gains its top bit, and emit runs again with null and itself.
 */
package app.welvevan;

import wg.c_2;

public final class StateEmitContinuationD extends c_2 {

    public Object result;
    public int resultState;
    public final CategoryMergeSource collector;

    public StateEmitContinuationD(CategoryMergeSource c, ug.a continuation) {
        super(continuation);
        this.collector = c;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
