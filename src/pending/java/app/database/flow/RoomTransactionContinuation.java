/*
 * Holds the state of a suspended OneDimensionalWriter.runTransactionCompat call, including two
 * boolean slots; invokeSuspend stores the resumed value and re-enters that function with this
 * object as its continuation.
 */
package app.database.flow;

import androidx.room.q0_2;
import app.barcode.OneDimensionalWriter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class RoomTransactionContinuation extends ContinuationImpl {
    public q0_2 L$0;
    public Function1 L$1;
    public boolean Z$0;
    public boolean Z$1;
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resumption, not a first call.
        this.label |= Integer.MIN_VALUE;
        return OneDimensionalWriter.runTransactionCompat(null, false, false, null, this);
    }

    public RoomTransactionContinuation(Continuation continuation) {
        super(continuation);
    }
}
