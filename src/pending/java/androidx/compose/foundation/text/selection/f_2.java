package androidx.compose.foundation.text.selection;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.LabelKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.ResolvedTextDirection;

import app.category.CategoryDetailKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Function2 invoked with a Composer and an Integer. The general constructor takes kind explicitly.
 * The Modifier-first constructor fixes kind 0 and always expects a Function0 in second.
 */
public final class f_2 implements Function2 {
    public final boolean enabled;
    public final Object first;
    public final Object second;
    public final int flags;
    public final int kind;

    public f_2(boolean enabled, Object first, Object second, int flags, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }
    public f_2(Modifier first, Function0 second, boolean enabled, int flags) {
        kind = 0;
        this.first = first;
        this.second = second;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0:
                return AndroidSelectionHandles_androidKt.d((Modifier) first, (Function0) second, enabled, flags, (Composer) p0, (Integer) p1);
            case 1:
                // Kinds 1 and 2 pass enabled first, ahead of the two stored objects.
                return TextFieldSelectionManagerKt.c(enabled, (ResolvedTextDirection) first, (TextFieldSelectionManager) second, flags, (Composer) p0, (Integer) p1);
            case 2:
                return LabelKt.c(enabled, (TooltipState) first, (MutableInteractionSource) second, flags, (Composer) p0, (Integer) p1);
            default:
                ((Integer) p1).intValue();
                // flags | 1 sets the low bit before updateChangedFlags, for example 4 becomes 5.
                // This branch returns Unit.INSTANCE rather than a callee result.
                CategoryDetailKt.ImageGridContent(enabled, (List) first, (Function1) second, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }
}
