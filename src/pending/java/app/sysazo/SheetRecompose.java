/*
 * Restartable composition callback that re-runs ReportSheetKt.ReportBottomSheet with eight saved
 * arguments, the composer it is given and a converted flag word. The variant chosen at
 * construction changes only where the flag conversion is written, not what gets called.
 */
package app.sysazo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SheetRecompose implements Function2<Composer, Integer, Unit> {
    // Both variants recompose the same sheet.
    public final int variant;
    public final boolean $actor;
    public final EventPayload $state;
    public final String $text;
    public final Function1 $onBackPressed;
    public final Function1 $onThemeToggle;
    public final Function0<Unit> $onApply;
    public final Function0<Unit> $onError;
    public final Modifier $modifier;
    /**
     * Flag word saved at construction; both branches pass it on only after setting its low bit.
     */
    public final int $$changed;

    public SheetRecompose(boolean $actor, EventPayload $state, String $text, Function1 $onBackPressed, Function1 $onThemeToggle, Function0<Unit> $onApply, Function0<Unit> $onError, Modifier $modifier, int $$changed, int variant) {
        this.variant = variant;
        this.$actor = $actor;
        this.$state = $state;
        this.$text = $text;
        this.$onBackPressed = $onBackPressed;
        this.$onThemeToggle = $onThemeToggle;
        this.$onApply = $onApply;
        this.$onError = $onError;
        this.$modifier = $modifier;
        this.$$changed = $$changed;
    }

    @Override
    public final Unit invoke(Composer $composer, Integer $force) {
        switch (this.variant) {
            case 0:
                // Arguments go in field order, with the composer before the flags; a saved word of
                // 0 reaches updateChangedFlags as 1, and one of 3 stays 3.
                ReportSheetKt.ReportBottomSheet(this.$actor, this.$state, this.$text, this.$onBackPressed, this.$onThemeToggle, this.$onApply, this.$onError, this.$modifier, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default: {
                // Computes the same value as variant 0, but before the call rather than inline.
                int $force2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ReportSheetKt.ReportBottomSheet(this.$actor, this.$state, this.$text, this.$onBackPressed, this.$onThemeToggle, this.$onApply, this.$onError, this.$modifier, $composer, $force2);
                return Unit.INSTANCE;
            }
        }
    }
}
