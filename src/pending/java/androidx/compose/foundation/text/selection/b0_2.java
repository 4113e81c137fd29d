/*
 * One-argument callback wrapping a zero-argument function; invoke casts its argument to Density
 * and passes it with the function to the selection helper for kind 0 or the text-field helper
 * otherwise.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class b0_2 implements Function1 {
    public final Function0 function;
    public final int kind;

    public b0_2(Function0 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0:
                return SelectionManager_androidKt.e(function, (Density) p0);
            default:
                return TextFieldSelectionManager_androidKt.d(function, (Density) p0);
        }
    }
}
