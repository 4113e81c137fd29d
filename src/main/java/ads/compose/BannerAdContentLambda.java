/*
 * Provides a Function2 that re-renders BannerAdContainerKt.BannerAdContainer from the thirteen
 * values captured at construction, using the Composer passed in. Both switch branches make the
 * same call, so the variant number stored in $$tmp0_rcvr does not change the output. The two flag
 * words are treated differently: the first has bit 1 set before updateChangedFlags, and the second
 * goes through updateChangedFlags as it is.
 */
package ads.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BannerAdContentLambda implements Function2 {
    public final boolean $fullWidth;
    public final boolean $horizontalPadding;
    public final String $label;
    public final boolean $rounded;
    public final Modifier $modifier;
    public final int $$changed;
    public final int $$changed1;

    public final long $containerColor;
    public final Function0 $onClick;
    public final Function0 $onDismiss;
    public final Function0 $onLongPress;

    public final int $containerHeight;
    public final int $containerWidth;
    public final boolean $withBorder;
    public final boolean $withLabel;
    public final int $$tmp0_rcvr;
    /**
     * The first two booleans are stored under different names: horizontal goes to
     * $horizontalPadding and padding goes to $fullWidth. invoke passes $horizontalPadding first
     * and $fullWidth second, so callers must supply them in that order. containerColor is a long,
     * and invoke passes it unchanged.
     */
    public BannerAdContentLambda(boolean horizontal, boolean padding, Modifier modifier, String label, long containerColor, boolean withLabel, boolean withBorder, int containerHeight, int containerWidth, boolean rounded, Function0 onClick, Function0 onLongPress, Function0 onDismiss, int changed, int changed1, int tmp0_rcvr) {
        $$tmp0_rcvr = tmp0_rcvr;
        $horizontalPadding = horizontal;
        $fullWidth = padding;
        this.$modifier = modifier;
        this.$label = label;
        this.$containerColor = containerColor;
        this.$withLabel = withLabel;
        this.$withBorder = withBorder;
        this.$containerHeight = containerHeight;
        this.$containerWidth = containerWidth;
        this.$rounded = rounded;
        this.$onClick = onClick;
        this.$onLongPress = onLongPress;
        this.$onDismiss = onDismiss;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int $dirty;
        int $dirty1;
        // The default case and case 1 are identical, so every value of $$tmp0_rcvr renders the
        // same container.
        switch (this.$$tmp0_rcvr) {
            default:
                ((Number) p2).intValue();
                // Only the first flag word is OR-ed with 1; $$changed1 keeps its bits. For
                // example, $$changed 4 becomes 5 before updateChangedFlags, while $$changed1 4
                // stays 4.
                $dirty = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                $dirty1 = RecomposeScopeImplKt.updateChangedFlags($$changed1);
                BannerAdContainerKt.BannerAdContainer($horizontalPadding, $fullWidth, this.$modifier, this.$label, this.$containerColor, this.$withLabel, this.$withBorder, this.$containerHeight, this.$containerWidth, this.$rounded, this.$onClick, this.$onLongPress, this.$onDismiss, (Composer) p1, $dirty, $dirty1);
                return Unit.INSTANCE;
            case 1:
                ((Number) p2).intValue();
                $dirty = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                $dirty1 = RecomposeScopeImplKt.updateChangedFlags($$changed1);
                BannerAdContainerKt.BannerAdContainer($horizontalPadding, $fullWidth, this.$modifier, this.$label, this.$containerColor, this.$withLabel, this.$withBorder, this.$containerHeight, this.$containerWidth, this.$rounded, this.$onClick, this.$onLongPress, this.$onDismiss, (Composer) p1, $dirty, $dirty1);
                return Unit.INSTANCE;
        }
    }
}
