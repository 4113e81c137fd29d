/*
 * Restartable composition callback that re-runs AdModalComponents.ProgressSection with two saved
 * floats, two ints, a modifier and the composer it receives.
 */
package app.sysazo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacerRecompose implements Function2<Composer, Integer, Unit> {
    public final float $currentTime;
    public final float $width;
    public final int $progress;
    public final int $totalDuration;
    public final Modifier $modifier;
    /**
     * Flag word saved at construction and converted on each invoke.
     */
    public final int $$changed;

    public SpacerRecompose(float $currentTime, float $width, int $progress, int $totalDuration, Modifier $modifier, int $$changed) {
        this.$currentTime = $currentTime;
        this.$width = $width;
        this.$progress = $progress;
        this.$totalDuration = $totalDuration;
        this.$modifier = $modifier;
        this.$$changed = $$changed;
    }

    @Override
    public final Unit invoke(Composer $composer, Integer $force) {
        // Values go in the order they were saved; the flag word gets its low bit set before
        // updateChangedFlags, so 8 is passed in as 9.
        AdModalComponents.ProgressSection(this.$currentTime, this.$width, this.$progress, this.$totalDuration, this.$modifier, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
