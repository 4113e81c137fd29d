/*
 * Holds a text, an enabled flag, a click handler, a modifier and changed flags so that Compose can
 * call one of two item composables again through the Function2 interface. Kind 0 runs
 * ReasonEventDone.ReasonItem, and any other kind runs ReportSheetKt.ReportRadioItem. Both receive
 * the same stored arguments, the Composer passed as the first argument, and the stored flags with
 * bit 0 set and passed through updateChangedFlags.
 */
package app.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.sysazo.ReportSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recompose callback for text items with a flag and click handler; {@code kind} selects the composable.
 */
public final class ComposableFunction2 implements Function2 {
    public final int kind;
    public final String text;
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int flags;

    /**
     * The constructor order is text, enabled, onClick, modifier, flags, kind, so the last int is
     * the kind, not the flags.
     */
    public ComposableFunction2(String str, boolean z, Function0 function0, Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.text = str;
        this.enabled = z;
        this.onClick = function0;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Stored flags 4 become updateChangedFlags(5); the second argument is only
                // unboxed, which throws on a null or non-Number value.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ReasonEventDone.ReasonItem(this.text, this.enabled, this.onClick, this.modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Any kind other than 0, including negative values, reaches ReportRadioItem.
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ReportSheetKt.ReportRadioItem(this.text, this.enabled, this.onClick, this.modifier, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
