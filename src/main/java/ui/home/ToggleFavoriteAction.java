/*
 * A no-argument callback that reports the captured item's generation mode to onToggle together
 * with a flag: kind 0 sends true and any other kind sends false. The item must be a
 * NavigateToGenerateWithPrompt; any other NavAction fails the cast with ClassCastException.
 */
package ui.home;

import app.batch.GenerationMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleFavoriteAction implements Function0 {
    public ToggleFavoriteAction(final Function2 $onToggle, final NavAction $item, int kind) {
        this.kind = kind;
        this.onToggle = $onToggle;
        this.item = $item;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                GenerationMode mode = ((NavigateToGenerateWithPrompt) this.item).mode;
                Boolean bool = Boolean.TRUE;
                this.onToggle.invoke(mode, bool);
                return Unit.INSTANCE;
            }
            default: {
                GenerationMode mode = ((NavigateToGenerateWithPrompt) this.item).mode;
                Boolean bool = Boolean.FALSE;
                this.onToggle.invoke(mode, bool);
                return Unit.INSTANCE;
            }
        }
    }

    public final int kind;
    public final Function2 onToggle;
    public final NavAction item;
}
