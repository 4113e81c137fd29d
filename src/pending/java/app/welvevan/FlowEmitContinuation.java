/*
 * Holds the state of a suspended CategoryMergeSource.emit call. On resume it stores the incoming
 * result, sets the top bit of label, which makes it negative while keeping its lower bits, and
 * calls owner.emit again with null and itself.
 */
package app.welvevan;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class FlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CategoryMergeSource owner;

    public FlowEmitContinuation(CategoryMergeSource owner, Continuation $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
