/*
 * Another resumption object for CategoryMergeSource.emit. When resumed it stores the value, sets
 * the top bit of resultState and re-enters emit with null and this object.
 */
package app.welvevan;

import wg.c_2;

public final class StateEmitContinuationC extends c_2 {

    public Object result;
    public int resultState;
    public final CategoryMergeSource collector;

    public StateEmitContinuationC(CategoryMergeSource c, ug.a continuation) {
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
