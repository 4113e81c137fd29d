/*
 * Captures every argument of one ButtonContent.buttonContent call so the call can be replayed
 * later with a fresh Composer. invoke casts its first argument to that Composer and ignores its
 * second. It then re-issues the call with the stored values and returns Unit.
 */
package app.ui.library;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContentRecomposer implements Function2 {

    public final String title;
    public final boolean selected;
    public final int index;
    public final int count;
    public final boolean visible;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onDismiss;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * Flag bits from the captured call. invoke ORs in bit 1 before passing them through
     * updateChangedFlags, so a stored 6 goes into that conversion as 7.
     */
    public final int changedFlags;

    public ButtonContentRecomposer(String title, boolean selected, int index, int count, boolean visible,
                                   Function0 onClick, Function0 onLongClick, Function0 onDismiss,
                                   Modifier modifier, boolean enabled, int changedFlags) {
        this.title = title;
        this.selected = selected;
        this.index = index;
        this.count = count;
        this.visible = visible;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        Composer composer2 = (Composer) composer;
        ButtonContent.buttonContent(
                this.title,
                this.selected,
                this.index,
                this.count,
                this.visible,
                this.onClick,
                this.onLongClick,
                this.onDismiss,
                this.modifier,
                this.enabled,
                composer2,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        // The replay yields no value, so Unit satisfies the Function2 result.
        return Unit.INSTANCE;
    }
}
