/*
 * Replays one progress-bar render. It stores the scale, offsets, modifier and changed flags from a
 * call, and when invoked with a composer it calls GenerationProgressBar.render again with them.
 */
package app.image;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScaleFactorContent implements Function2 {
    public final float scale;
    public final int widthOffset;
    public final int heightOffset;
    public final Modifier modifier;
    public final int changedFlags;

    public ScaleFactorContent(float f, int i, int i2, Modifier modifier, int i3) {
        this.scale = f;
        this.widthOffset = i;
        this.heightOffset = i2;
        this.modifier = modifier;
        this.changedFlags = i3;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The lowest bit is set before updateChangedFlags runs, so stored flags of 6 are passed on
        // as 7.
        GenerationProgressBar.render(this.scale, this.widthOffset, this.heightOffset, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
