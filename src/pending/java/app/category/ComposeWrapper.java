/*
 * Re-invokes a labelled composable with the composer and the captured flags. Mode 0 calls
 * PromptContinuation.TitleBar, and any other mode calls BeautyGeneralSettingCardKt.SettingItem.
 */
package app.category;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.settings.components.BeautyGeneralSettingCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeWrapper implements Function2 {
    public final int mode;
    public final int flags;
    public final String label;
    public final Function0 content;

    public ComposeWrapper(String label, Function0 content, int flags, int mode) {
        this.mode = mode;
        this.label = label;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed but not otherwise used; a value that is not an Integer
        // throws a ClassCastException.
        switch (this.mode) {
            case 0:
                ((Integer) obj2).intValue();
                // ORing 1 into flags sets the lowest changed bit, which Compose reads as a forced
                // run, so the composable executes instead of skipping.
                PromptContinuation.TitleBar(this.label, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                BeautyGeneralSettingCardKt.SettingItem(this.label, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
