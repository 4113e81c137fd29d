/*
 * Wraps one captured object as a Function0. Kind 0 passes it as a c0_2 to
 * InfiniteTransition$run$1$1.b, and any other kind passes it as a SeekableTransitionState to
 * SeekableTransitionState.a.
 */
package androidx.compose.animation.core;

import kotlin.jvm.functions.Function0;

import rh.c0_2;

public final class e_2 implements Function0 {
    public final int kind;
    public final Object target;

    public e_2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                return InfiniteTransition$run$1$1.b((c0_2) this.target);
            default:
                return SeekableTransitionState.a((SeekableTransitionState) this.target);
        }
    }
}
