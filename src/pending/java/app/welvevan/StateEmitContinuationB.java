/*
 * Resumption object for CategoryMergeSource.emit. On resume it keeps the value in result, sets the
 * top bit of resultState and calls emit again with null and itself.
 */
package app.welvevan;

import wg.c_2;

public final class StateEmitContinuationB extends c_2 {

    public Object result;
    public int resultState;
    public final CategoryMergeSource collector;

    public StateEmitContinuationB(CategoryMergeSource c, ug.a continuation) {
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
