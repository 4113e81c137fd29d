/*
 * A suspendable three-argument function that takes two Booleans and a Continuation and returns
 * their logical OR. invoke unboxes the two arguments and builds a fresh instance of the same kind
 * holding them in first and second. It then runs that instance's invokeSuspend at once; the body
 * never suspends. The kind field picks one of three bodies, and all three compute the same OR, so
 * callers get identical results whichever kind they construct.
 */
package app.welvevan;

import kotlin.ResultKt;
import kotlin.Unit;

import continuations.SuspendLambda;
import coroutines.Continuation;
import functions.ContentSlot;
import intrinsics.CoroutineSingletons;

public final class BooleanOrContinuation extends SuspendLambda implements ContentSlot {
    /**
     * The operands are copied in by invoke on a new instance and read once by invokeSuspend.
     */
    public boolean first;
    public boolean second;
    // Selects which of the merged lambda bodies runs
    public final int kind;

    public BooleanOrContinuation(int arity, int kind, Continuation $completion) {
        super(arity, $completion);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each branch creates a new instance instead of storing the operands on this one, so one
        // shared lambda object can serve many calls. The arity passed is always 3.
        switch (this.kind) {
            case 0:
                // A non-Boolean argument throws ClassCastException, and a null one throws
                // NullPointerException on unboxing.
                boolean first = ((Boolean) obj).booleanValue();
                boolean second = ((Boolean) obj2).booleanValue();
                Continuation it = (Continuation) obj3;
                BooleanOrContinuation booleanOrContinuation = new BooleanOrContinuation(3, 0, it);
                booleanOrContinuation.first = first;
                booleanOrContinuation.second = second;
                Object obj4 = booleanOrContinuation.invokeSuspend(Unit.INSTANCE);
                return obj4;
            case 1:
                boolean first2 = ((Boolean) obj).booleanValue();
                boolean second2 = ((Boolean) obj2).booleanValue();
                Continuation it2 = (Continuation) obj3;
                BooleanOrContinuation booleanOrContinuation2 = new BooleanOrContinuation(3, 1, it2);
                booleanOrContinuation2.first = first2;
                booleanOrContinuation2.second = second2;
                Object obj5 = booleanOrContinuation2.invokeSuspend(Unit.INSTANCE);
                return obj5;
            default:
                boolean first3 = ((Boolean) obj).booleanValue();
                boolean second3 = ((Boolean) obj2).booleanValue();
                Continuation it3 = (Continuation) obj3;
                BooleanOrContinuation booleanOrContinuation3 = new BooleanOrContinuation(3, 2, it3);
                booleanOrContinuation3.first = first3;
                booleanOrContinuation3.second = second3;
                Object obj6 = booleanOrContinuation3.invokeSuspend(Unit.INSTANCE);
                return obj6;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                boolean x = this.first;
                boolean y = this.second;
                CoroutineSingletons it = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resume value carries a failure. invoke always passes Unit, so
                // execution continues.
                ResultKt.throwOnFailure(obj);
                // Returns a boxed true when either flag is set: (false, true) gives true, and
                // (false, false) gives false.
                return x || y;
            case 1:
                boolean x2 = this.first;
                boolean y2 = this.second;
                CoroutineSingletons it2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return x2 || y2;
            default:
                boolean x3 = this.first;
                boolean y3 = this.second;
                CoroutineSingletons it3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return x3 || y3;
        }
    }
}
