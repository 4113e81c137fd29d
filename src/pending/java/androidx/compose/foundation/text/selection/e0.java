/*
 * Zero-argument callback bound to one text-field selection manager; invoke routes that manager to
 * one of thirteen static helpers chosen by kind.
 */
package androidx.compose.foundation.text.selection;

import kotlin.jvm.functions.Function0;

public final class e0 implements Function0 {
    public final TextFieldSelectionManager manager;
    public final int kind;

    /**
     * kind is not checked here, so any value above 11 runs the last branch.
     */
    public e0(TextFieldSelectionManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 4 go to the toolbar lambda class, 5 to 9 to TextFieldSelectionManagerKt, and
        // 10, 11 and every other value to TextFieldSelectionManager_androidKt; reordering cases
        // changes which action a stored kind runs.
        switch (kind) {
            case 0:
                return TextFieldSelectionManager$showSelectionToolbarViaTextToolbar$1.a(manager);
            case 1:
                return TextFieldSelectionManager$showSelectionToolbarViaTextToolbar$1.c(manager);
            case 2:
                return TextFieldSelectionManager$showSelectionToolbarViaTextToolbar$1.b(manager);
            case 3:
                return TextFieldSelectionManager$showSelectionToolbarViaTextToolbar$1.g(manager);
            case 4:
                return TextFieldSelectionManager$showSelectionToolbarViaTextToolbar$1.f(manager);
            case 5:
                return TextFieldSelectionManagerKt.f(manager);
            case 6:
                return TextFieldSelectionManagerKt.a(manager);
            case 7:
                return TextFieldSelectionManagerKt.e(manager);
            case 8:
                return TextFieldSelectionManagerKt.d(manager);
            case 9:
                return TextFieldSelectionManagerKt.b(manager);
            case 10:
                return TextFieldSelectionManager_androidKt.h(manager);
            case 11:
                return TextFieldSelectionManager_androidKt.e(manager);
            default:
                return TextFieldSelectionManager_androidKt.b(manager);
        }
    }
}
