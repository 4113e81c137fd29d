/*
 * Forwards a Function1 call to SuspendAnimationKt using the captured source. Kind 0 casts source
 * to Function2 and the argument to AnimationScope and calls h. Any other kind casts source to
 * Function1 and the argument to Long and calls e.
 */
package androidx.compose.animation.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import rg.e_2;

public final class l_2 implements Function1 {
    public final int kind;
    public final e_2 source;

    public l_2(e_2 source, int i) {
        this.kind = i;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return SuspendAnimationKt.h((Function2) this.source, (AnimationScope) obj);
            default:
                return SuspendAnimationKt.e((Function1) this.source, (Long) obj);
        }
    }
}
