/*
 * Binds a captured object into a Function2 whose first argument is always cast to SaverScope. Kind
 * 0 sends a captured Function2 to ListSaverKt and kind 1 sends one to MapSaverKt. Any other kind
 * treats the capture as a Saver and the second argument as a MutableState.
 */
package androidx.compose.runtime.saveable;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

public final class a implements Function2 {
    public final int a;
    public final Object b;

    public a(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                return ListSaverKt.a((Function2) this.b, (SaverScope) obj, obj2);
            case 1:
                return MapSaverKt.b((Function2) this.b, (SaverScope) obj, obj2);
            default:
                return RememberSaveableKt.c((Saver) this.b, (SaverScope) obj, (MutableState) obj2);
        }
    }
}
