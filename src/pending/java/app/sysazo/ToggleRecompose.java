/*
 * Restartable composition callback that re-runs AdModalComponents.ActionButtons with a saved
 * modifier, four booleans, two ints and two callbacks, then returns Unit.
 */
package app.sysazo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleRecompose implements Function2<Composer, Integer, Unit> {
    public final Modifier $modifier;
    public final boolean $actionsEnabled;
    public final boolean $showKaraoke;
    public final boolean $backToStart;
    public final int $selectedIndex;
    public final int $itemCount;
    public final Function0<Unit> $onStyleClick;
    public final Function0<Unit> $onKaraokeToggle;
    public final boolean $showStyleControls;
    /**
     * Flag word converted on each invoke after its low bit is set.
     */
    public final int $$changed;

    /**
     * Every field is final, so repeated invokes pass identical saved values.
     */
    public ToggleRecompose(Modifier $modifier, boolean $actionsEnabled, boolean $showKaraoke, boolean $backToStart, int $selectedIndex, int $itemCount, Function0<Unit> $onStyleClick, Function0<Unit> $onKaraokeToggle, boolean $showStyleControls, int $$changed) {
        this.$modifier = $modifier;
        this.$actionsEnabled = $actionsEnabled;
        this.$showKaraoke = $showKaraoke;
        this.$backToStart = $backToStart;
        this.$selectedIndex = $selectedIndex;
        this.$itemCount = $itemCount;
        this.$onStyleClick = $onStyleClick;
        this.$onKaraokeToggle = $onKaraokeToggle;
        this.$showStyleControls = $showStyleControls;
        this.$$changed = $$changed;
    }

    @Override
    public final Unit invoke(Composer $composer, Integer $force) {
        // Arguments follow the constructor order, with the composer inserted before the flags; a
        // saved word of 10 is passed to updateChangedFlags as 11.
        AdModalComponents.ActionButtons(this.$modifier, this.$actionsEnabled, this.$showKaraoke, this.$backToStart, this.$selectedIndex, this.$itemCount, this.$onStyleClick, this.$onKaraokeToggle, this.$showStyleControls, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
