/*
 * Wraps one captured object as a no-argument Function0. The kind chosen at construction picks the
 * static helper that invoke forwards the object to. Kinds 0 to 3 cast it to Function1 for
 * RetainedEffectKt, and every other kind casts it to RetainContentPresenceIndicator.
 */
package androidx.compose.runtime.retain;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class a implements Function0 {
    public final int a;
    public final Object b;

    /**
     * The argument order is object then kind, the reverse of the order the fields are declared in.
     */
    public a(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return RetainedEffectKt.c((Function1) this.b);
            case 1:
                return RetainedEffectKt.b((Function1) this.b);
            case 2:
                return RetainedEffectKt.d((Function1) this.b);
            case 3:
                return RetainedEffectKt.a((Function1) this.b);
            default:
                return RetainContentPresenceIndicator.a((RetainContentPresenceIndicator) this.b);
        }
    }
}
