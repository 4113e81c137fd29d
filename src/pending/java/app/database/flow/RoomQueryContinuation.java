/*
 * Holds the state of a suspended OneDimensionalWriter.runTransactionWithResult call; on
 * resumption, invokeSuspend stores the incoming value and re-enters that function with this object
 * as its continuation.
 */
package app.database.flow;

import androidx.room.q0_2;
import app.barcode.OneDimensionalWriter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RoomQueryContinuation extends ContinuationImpl {
    public q0_2 L$0;
    public SuspendLambda L$1;
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entry, marking this object as a resumed
        // continuation rather than a fresh one.
        this.label |= Integer.MIN_VALUE;
        return OneDimensionalWriter.runTransactionWithResult(null, null, this);
    }

    public RoomQueryContinuation(Continuation continuation) {
        super(continuation);
    }
}
