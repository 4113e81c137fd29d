/*
 * Restart lambda for styleImageCard. It keeps the card's text, enabled state, click callback,
 * modifier, label, both paddings and the caller's changed flags, and each invoke replays the card
 * with them on the supplied Composer.
 */
package app.beauty.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ParamLambda implements Function2 {
    public final String text;
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;
    public final String label;
    public final float horizontalPadding;
    public final float verticalPadding;
    public final int changedFlags;

    public ParamLambda(String text, boolean enabled, Function0 onClick, Modifier modifier, String label, float horizontalPadding, float verticalPadding, int changedFlags) {
        this.text = text;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.label = label;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // OR-ing 1 sets the low bit, which the callers in this code pass to shouldExecute as the
        // forced-run flag, so the replay is treated as forced.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        StyleImageCardKt.styleImageCard(this.text, this.enabled, this.onClick, this.modifier, this.label, this.horizontalPadding, this.verticalPadding, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
