/*
 * Zero-argument callback holding an offset provider; invoke passes it to one of two
 * selection-handle helpers, kind 0 to the first and any other value to the second.
 */
package androidx.compose.foundation.text.selection;

import kotlin.jvm.functions.Function0;

public final class a implements Function0 {
    public final OffsetProvider provider;
    public final int kind;

    public a(OffsetProvider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return AndroidSelectionHandles_androidKt.i(provider);
            default:
                return AndroidSelectionHandles_androidKt.a(provider);
        }
    }
}
