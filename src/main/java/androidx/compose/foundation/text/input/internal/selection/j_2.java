package androidx.compose.foundation.text.input.internal.selection;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation3.runtime.NavBackStack;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import navigation.UninstallNavDisplayKt;

/**
 * Composable lambda bodies chosen by {@code kind}. Kind 14 is the uninstall graph's content: the
 * NavDisplay over the captured back stack and modifier.
 */
public final class j_2 implements Function2 {
    public final int kind;
    public final Object captured1;
    public final Object captured2;

    public j_2(int kind, Object captured1, Object captured2) {
        this.kind = kind;
        this.captured1 = captured1;
        this.captured2 = captured2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        switch (this.kind) {
            default: {
                // Runs unless the low two bits say "unchanged" and skipping is allowed.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    UninstallNavDisplayKt.UninstallNavDisplay((NavBackStack) this.captured1, (Modifier) this.captured2, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
