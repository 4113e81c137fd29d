/*
 * Three-argument slot holding one manager; invoke casts its arguments to Modifier, Composer and
 * Integer and passes them with the manager to a helper, kind 0 expecting a SelectionManager and
 * any other kind a TextFieldSelectionManager.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import functions.ContentSlot;

public final class a0_2 implements ContentSlot {
    public final Object target;
    public final int kind;

    public a0_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (kind) {
            case 0:
                return SelectionManager_androidKt.d((SelectionManager) target, (Modifier) p0, (Composer) p1, (Integer) p2);
            default:
                return TextFieldSelectionManager_androidKt.c((TextFieldSelectionManager) target, (Modifier) p0, (Composer) p1, (Integer) p2);
        }
    }
}
