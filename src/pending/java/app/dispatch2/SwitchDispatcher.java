/*
 * Maps each kind to one single-argument static function and forwards the call's argument, cast to
 * the type that function expects. The only state is kind, so two instances with the same kind
 * behave alike. Kinds 8–25 take either a geometry or unit value (Float, Integer, Dp, DpOffset,
 * Size, Offset, IntOffset, IntSize, Rect) or an AnimationVector1D, 2D or 4D. The other kinds reach
 * a dependency-injection bean, animation, drag-and-drop or lazy-list functions.
 */
package app.dispatch2;

import androidx.compose.animation.core.AnimationKt;
import androidx.compose.animation.core.AnimationScope;
import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.animation.core.AnimationVector4D;
import androidx.compose.animation.core.SeekableTransitionState;
import androidx.compose.animation.core.SuspendAnimationKt;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.foundation.content.internal.ReceiveContentDragAndDropNode_androidKt;
import androidx.compose.foundation.draganddrop.CacheDrawScopeDragShadowCallback;
import androidx.compose.foundation.lazy.LazyListMeasureKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpOffset;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import nh.d;

import org.koin.core.definition.BeanDefinition;

public final class SwitchDispatcher implements Function1 {
    /**
     * Values 0–28 have branches. Any other value goes to the default branch, which expects an
     * Integer argument.
     */
    public final int kind;

    public SwitchDispatcher(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast happens only inside the chosen branch, so an argument of the wrong type raises
        // ClassCastException when invoke is called.
        switch (kind) {
            case 0:
                // Kind 0 passes an nh.d argument to BeanDefinition.a.
                return BeanDefinition.a((d) obj);
            case 1:
                // Kinds 1 and 2 both accept an AnimationVector of any dimension and call different
                // AnimationKt functions.
                return AnimationKt.b((AnimationVector) obj);
            case 2:
                return AnimationKt.a((AnimationVector) obj);
            case 3:
                // Kinds 3 to 5 each take an AnimationScope and call f, i and b in turn.
                return SuspendAnimationKt.f((AnimationScope) obj);
            case 4:
                return SuspendAnimationKt.i((AnimationScope) obj);
            case 5:
                return SuspendAnimationKt.b((AnimationScope) obj);
            case 6:
                // Kind 6 takes a SeekableTransitionState, and kind 7 a Function0.
                return TransitionKt.d((SeekableTransitionState) obj);
            case 7:
                return TransitionKt.c((Function0) obj);
            case 8:
                // Kinds 8 and 9 take boxed numbers, a Float and an Integer. From kind 10 to 24 a
                // vector argument mostly alternates with a geometry or unit value.
                return VectorConvertersKt.e((Float) obj);
            case 9:
                return VectorConvertersKt.l((Integer) obj);
            case 10:
                return VectorConvertersKt.f((AnimationVector1D) obj);
            case 11:
                return VectorConvertersKt.b((Dp) obj);
            case 12:
                return VectorConvertersKt.d((AnimationVector1D) obj);
            case 13:
                return VectorConvertersKt.g((DpOffset) obj);
            case 14:
                return VectorConvertersKt.i((AnimationVector2D) obj);
            case 15:
                return VectorConvertersKt.c((Size) obj);
            case 16:
                return VectorConvertersKt.o((AnimationVector2D) obj);
            case 17:
                return VectorConvertersKt.p((Offset) obj);
            case 18:
                return VectorConvertersKt.n((AnimationVector2D) obj);
            case 19:
                return VectorConvertersKt.k((IntOffset) obj);
            case 20:
                return VectorConvertersKt.m((AnimationVector2D) obj);
            case 21:
                return VectorConvertersKt.a((IntSize) obj);
            case 22:
                return VectorConvertersKt.h((AnimationVector2D) obj);
            case 23:
                return VectorConvertersKt.r((Rect) obj);
            case 24:
                return VectorConvertersKt.q((AnimationVector4D) obj);
            case 25:
                // Kind 25 takes an AnimationVector1D, as kinds 10 and 12 do, but calls j.
                return VectorConvertersKt.j((AnimationVector1D) obj);
            case 26:
                // Kinds 26 and 27 take a DragAndDropEvent and a ContentDrawScope.
                return ReceiveContentDragAndDropNode_androidKt.a((DragAndDropEvent) obj);
            case 27:
                return CacheDrawScopeDragShadowCallback.a((ContentDrawScope) obj);
            case 28:
                // Kind 28 takes a Placeable.PlacementScope.
                return LazyListMeasureKt.a((Placeable.PlacementScope) obj);
            default:
                // The Integer is passed boxed, so no unboxing happens here.
                return LazyListScope.a((Integer) obj);
        }
    }
}
