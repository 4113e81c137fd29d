/*
 * Resumption object for CategoryMergeSource.emit. Resuming saves the value in result, sets the top
 * bit of resultState, then calls emit once more with null and itself.
 */
package app.welvevan;

import wg.c_2;

public final class StateEmitContinuationE extends c_2 {

    public Object result;
    public int resultState;
    public final CategoryMergeSource collector;

    public StateEmitContinuationE(CategoryMergeSource c, ug.a continuation) {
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
