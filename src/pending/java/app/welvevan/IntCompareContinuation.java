/*
 * A suspendable three-argument function that takes two Numbers and a Continuation and compares
 * them as ints. invoke unboxes both into left and right on a fresh instance of the same kind, then
 * runs invokeSuspend at once; it never suspends. Kinds 0, 3 and 4 return a boxed left >= right.
 * Kinds 1 and 2, and any value outside 0 to 4, return a CategoryLists triple of left, right and
 * that comparison. The triple has the shape StateUpdateContinuation kind 0 unpacks as attempt
 * count, required count and a show flag.
 */
package app.welvevan;

import kotlin.ResultKt;
import kotlin.Unit;

import continuations.SuspendLambda;
import coroutines.Continuation;
import functions.ContentSlot;
import intrinsics.CoroutineSingletons;
import tuples.CategoryLists;

public final class IntCompareContinuation extends SuspendLambda implements ContentSlot {
    /**
     * Set only by invoke on a newly built instance, then read once by invokeSuspend.
     */
    public int left;
    public int right;
    // Selects which of the merged lambda bodies runs
    public final int kind;

    public IntCompareContinuation(int arity, int kind, Continuation $completion) {
        super(arity, $completion);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each case clones into a new instance with its own kind. The default case builds kind 5,
        // so any kind outside 0 to 4 behaves as 5.
        switch (this.kind) {
            case 0:
                // intValue narrows other numeric types: a Double argument of 3.9 becomes 3 before
                // the comparison.
                int x = ((Number) obj).intValue();
                int y = ((Number) obj2).intValue();
                Continuation it = (Continuation) obj3;
                IntCompareContinuation intCompareContinuation = new IntCompareContinuation(3, 0, it);
                intCompareContinuation.left = x;
                intCompareContinuation.right = y;
                Object obj4 = intCompareContinuation.invokeSuspend(Unit.INSTANCE);
                return obj4;
            case 1:
                int x2 = ((Number) obj).intValue();
                int y2 = ((Number) obj2).intValue();
                Continuation it2 = (Continuation) obj3;
                IntCompareContinuation intCompareContinuation2 = new IntCompareContinuation(3, 1, it2);
                intCompareContinuation2.left = x2;
                intCompareContinuation2.right = y2;
                Object obj5 = intCompareContinuation2.invokeSuspend(Unit.INSTANCE);
                return obj5;
            case 2:
                int x3 = ((Number) obj).intValue();
                int y3 = ((Number) obj2).intValue();
                Continuation it3 = (Continuation) obj3;
                IntCompareContinuation intCompareContinuation3 = new IntCompareContinuation(3, 2, it3);
                intCompareContinuation3.left = x3;
                intCompareContinuation3.right = y3;
                Object obj6 = intCompareContinuation3.invokeSuspend(Unit.INSTANCE);
                return obj6;
            case 3:
                int x4 = ((Number) obj).intValue();
                int y4 = ((Number) obj2).intValue();
                Continuation it4 = (Continuation) obj3;
                IntCompareContinuation intCompareContinuation4 = new IntCompareContinuation(3, 3, it4);
                intCompareContinuation4.left = x4;
                intCompareContinuation4.right = y4;
                Object obj7 = intCompareContinuation4.invokeSuspend(Unit.INSTANCE);
                return obj7;
            case 4:
                int x5 = ((Number) obj).intValue();
                int y5 = ((Number) obj2).intValue();
                Continuation it5 = (Continuation) obj3;
                IntCompareContinuation intCompareContinuation5 = new IntCompareContinuation(3, 4, it5);
                intCompareContinuation5.left = x5;
                intCompareContinuation5.right = y5;
                Object obj8 = intCompareContinuation5.invokeSuspend(Unit.INSTANCE);
                return obj8;
            default:
                int x6 = ((Number) obj).intValue();
                int y6 = ((Number) obj2).intValue();
                Continuation it6 = (Continuation) obj3;
                IntCompareContinuation intCompareContinuation6 = new IntCompareContinuation(3, 5, it6);
                intCompareContinuation6.left = x6;
                intCompareContinuation6.right = y6;
                Object obj9 = intCompareContinuation6.invokeSuspend(Unit.INSTANCE);
                return obj9;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                int x = this.left;
                int y = this.right;
                CoroutineSingletons it = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failure carried in the resume value. invoke passes Unit, so the body
                // continues.
                ResultKt.throwOnFailure(obj);
                // Equality counts as reached: left 3 and right 3 gives true, while left 2 and
                // right 3 gives false.
                return x >= y;
            case 1:
                int x2 = this.left;
                int y2 = this.right;
                CoroutineSingletons it2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // The triple keeps the raw numbers beside the result, so (4, 3) becomes (4, 3,
                // true) and (1, 3) becomes (1, 3, false).
                return new CategoryLists(Integer.valueOf(x2), Integer.valueOf(y2), Boolean.valueOf(x2 >= y2));
            case 2:
                int x3 = this.left;
                int y3 = this.right;
                CoroutineSingletons it3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return new CategoryLists(Integer.valueOf(x3), Integer.valueOf(y3), Boolean.valueOf(x3 >= y3));
            case 3:
                int x4 = this.left;
                int y4 = this.right;
                CoroutineSingletons it4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // The same bare comparison as kind 0, with no triple.
                return x4 >= y4;
            case 4:
                int x5 = this.left;
                int y5 = this.right;
                CoroutineSingletons it5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Kind 4 also returns only the boxed comparison.
                return x5 >= y5;
            default:
                int x6 = this.left;
                int y6 = this.right;
                CoroutineSingletons it6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // The same triple as kinds 1 and 2. Instances built by invoke's default case, kind
                // 5, end up here.
                return new CategoryLists(Integer.valueOf(x6), Integer.valueOf(y6), Boolean.valueOf(x6 >= y6));
        }
    }
}
