/*
 * One-argument callback holding an object and two booleans; invoke casts its argument to the type
 * each kind expects and forwards everything to a static helper: semantics for an offset provider,
 * draggable anchors for a size, or a byte written against a StringBuilder.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.foundation.gestures.DraggableAnchorsConfig;
import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.IntSize;

import io.ktor.http.CodecsKt;

import kotlin.jvm.functions.Function1;

public final class b implements Function1 {
    public final Object target;
    public final boolean enabled;
    public final boolean inverted;
    public final int kind;

    public b(Object target, boolean enabled, boolean inverted, int kind) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
        this.inverted = inverted;
    }
    /**
     * Fixes kind 2; the general constructor above must be used for kinds 0 and 1.
     */
    public b(boolean enabled, StringBuilder target, boolean inverted) {
        kind = 2;
        this.enabled = enabled;
        this.target = target;
        this.inverted = inverted;
    }

    @Override
    public final Object invoke(Object p0) {
        // Any kind other than 0 or 1 takes the StringBuilder branch.
        switch (kind) {
            case 0:
                return AndroidSelectionHandles_androidKt.h((OffsetProvider) target, enabled, inverted, (SemanticsPropertyReceiver) p0);
            case 1:
                return SwipeToDismissBoxKt.b((IntSize) target, enabled, inverted, (DraggableAnchorsConfig) p0);
            default:
                return CodecsKt.d(enabled, (StringBuilder) target, inverted, (Byte) p0);
        }
    }
}
