/*
 * Restartable composition callback that re-runs AdModalComponents.AdModalBottomSheet with eleven
 * saved values, the composer it receives and three flag words.
 */
package app.sysazo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StatefulCallWrapper implements Function2<Composer, Integer, Unit> {
    public final String $state;
    public final boolean $isVisible;
    public final String $sublabel;
    public final int $startTime;
    public final int $endTime;
    public final boolean $speakerEnabled;
    public final boolean $isSelected;
    public final Function0<Unit> $onBack;
    public final Function0<Unit> $onDismiss;
    public final Function0<Unit> $onEndCall;
    public final Modifier $modifier;
    /**
     * Only this word gets its low bit set before conversion.
     */
    public final int $$changed1;
    public final int $$changed2;
    /**
     * Passed through untouched, unlike the two words above.
     */
    public final int $$changed;

    public StatefulCallWrapper(String $state, boolean $isVisible, String $sublabel, int $startTime, int $endTime, boolean $speakerEnabled, boolean $isSelected, Function0<Unit> $onBack, Function0<Unit> $onDismiss, Function0<Unit> $onEndCall, Modifier $modifier, int $$changed1, int $$changed2, int $$changed) {
        this.$state = $state;
        this.$isVisible = $isVisible;
        this.$sublabel = $sublabel;
        this.$startTime = $startTime;
        this.$endTime = $endTime;
        this.$speakerEnabled = $speakerEnabled;
        this.$isSelected = $isSelected;
        this.$onBack = $onBack;
        this.$onDismiss = $onDismiss;
        this.$onEndCall = $onEndCall;
        this.$modifier = $modifier;
        this.$$changed1 = $$changed1;
        this.$$changed2 = $$changed2;
        this.$$changed = $$changed;
    }

    @Override
    public final Unit invoke(Composer $composer, Integer $force) {
        // The three words are treated differently: $$changed1 has its low bit set and is
        // converted, $$changed2 is converted as stored, and $$changed goes in raw. With 2, 4 and 1
        // the call gets updateChangedFlags(3), updateChangedFlags(4) and 1.
        AdModalComponents.AdModalBottomSheet(this.$state, this.$isVisible, this.$sublabel, this.$startTime, this.$endTime, this.$speakerEnabled, this.$isSelected, this.$onBack, this.$onDismiss, this.$onEndCall, this.$modifier, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed2), this.$$changed);
        return Unit.INSTANCE;
    }
}
