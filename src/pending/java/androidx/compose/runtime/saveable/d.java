/*
 * Wraps one captured object as a Function1 and routes the single argument by kind. Kind 0 passes
 * it uncast alongside a SaveableStateHolderImpl, and kind 1 casts it to List beside a captured
 * Function1. Any other kind casts it to MutableState beside a captured Saver.
 */
package androidx.compose.runtime.saveable;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class d implements Function1 {
    public final int a;
    public final Object b;

    public d(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return SaveableStateHolderImpl.c((SaveableStateHolderImpl) this.b, obj);
            case 1:
                return MapSaverKt.a((Function1) this.b, (List) obj);
            default:
                return RememberSaveableKt.a((Saver) this.b, (MutableState) obj);
        }
    }
}
