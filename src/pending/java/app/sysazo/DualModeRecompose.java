/*
 * Restartable composition callback that re-runs either BlurredPreviewImage or BlurredImage with a
 * saved drawable string, a modifier and two int words. The constructor that is called fixes the
 * variant, because the two signatures differ only in the order of the int and the Modifier.
 */
package app.sysazo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.image.ImageBlurView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DualModeRecompose implements Function2<Composer, Integer, Unit> {
    // 0 recomposes the blurred preview, anything else the blur view.
    public final int variant;
    public final String $playDrawable;
    public final int $availableTools;
    public final Modifier $modifier;
    public final int $$changed;

    public DualModeRecompose(String $playDrawable, Modifier $modifier, int $availableTools, int $$changed) {
        this.variant = 0;
        this.$playDrawable = $playDrawable;
        this.$modifier = $modifier;
        this.$availableTools = $availableTools;
        this.$$changed = $$changed;
    }

    public DualModeRecompose(String $playDrawable, int $availableTools, Modifier $modifier, int $$changed) {
        this.variant = 1;
        this.$playDrawable = $playDrawable;
        this.$availableTools = $availableTools;
        this.$modifier = $modifier;
        this.$$changed = $$changed;
    }

    @Override
    public final Unit invoke(Composer $composer, Integer $force) {
        switch (this.variant) {
            case 0:
                // Here $availableTools is the word that is forced and converted, while $$changed
                // goes through raw; with 4 and 2 the call gets updateChangedFlags(5) and 2.
                AdModalComponents.BlurredPreviewImage(RecomposeScopeImplKt.updateChangedFlags(this.$availableTools | 1), this.$$changed, $composer, this.$modifier, this.$playDrawable);
                return Unit.INSTANCE;
            default: {
                // The reverse of variant 0: with 4 and 2 this passes 4 raw and
                // updateChangedFlags(3).
                int $force2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ImageBlurView.BlurredImage(this.$availableTools, $force2, $composer, this.$modifier, this.$playDrawable);
                return Unit.INSTANCE;
            }
        }
    }
}
