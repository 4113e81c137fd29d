/*
 * Continuation used by the collector's suspending emit. When resumed, invokeSuspend keeps the
 * incoming value in result and calls emit again with a null value and this same object. It returns
 * whatever emit returns.
 */
package app.language;

import app.welvevan.CategoryMergeSource;
import app.continuations.ContinuationImpl;
import app.coroutines.Continuation;

public final class PermissionFlowCollector extends ContinuationImpl {
    /**
     * Only the sign bit is set in this class; the other bits keep whatever emit stored.
     */
    public int resultFlags;
    public final CategoryMergeSource collector;
    public Object result;

    public PermissionFlowCollector(CategoryMergeSource categoryMergeSource, Continuation continuation) {
        super(continuation);
        this.collector = categoryMergeSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the continuation as resumed before re-entering emit
        this.resultFlags |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
