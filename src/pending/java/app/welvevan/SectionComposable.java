/*
 * Replays one ImageEditorScreenKt.BottomActionBar call from captured arguments when invoked with a
 * Composer. kind and kind2 are passed as plain values, and only kind3 is used as the flags word.
 */
package app.welvevan;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SectionComposable implements Function2 {

    public final Function0<Unit> function0;
    public final boolean numThreads;
    public final boolean boolValue;

    public final int kind;
    public final int kind2;
    public final Modifier modifier;
    public final int kind3;

    public SectionComposable(Function0<Unit> function0, boolean numThreads, boolean boolValue, int kind, int kind2, Modifier modifier, int kind3) {
        this.function0 = function0;
        this.numThreads = numThreads;
        this.boolValue = boolValue;
        this.kind = kind;
        this.kind2 = kind2;
        this.modifier = modifier;
        this.kind3 = kind3;
    }

    @Override
    public Object invoke(Object o1, Object o2) {

        Composer $composer = (Composer) o1;
        ((Integer) o2).intValue();

        // kind3 | 1 sets the lowest flag bit before updateChangedFlags, so 4 becomes 5; the
        // incoming Integer is unboxed and ignored.
        ImageEditorScreenKt.BottomActionBar(this.function0, this.numThreads, this.boolValue, this.kind, this.kind2, this.modifier, $composer, RecomposeScopeImplKt.updateChangedFlags(this.kind3 | 1));
        return Unit.INSTANCE;
    }
}
