package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.category.CategoryDetailKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Function2 invoked with a Composer and an Integer. The constructor takes kind explicitly. Kinds 0
 * to 2 were library lambda bodies (selection handles, text-field selection, tooltip label) calling
 * private members; they are dropped in this build, with the Modifier-first constructor that fixed
 * kind 0. The remaining branch restarts CategoryDetailKt.ImageGridContent.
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

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            default:
                ((Integer) p1).intValue();
                // flags | 1 sets the low bit before updateChangedFlags, for example 4 becomes 5.
                // This branch returns Unit.INSTANCE rather than a callee result.
                CategoryDetailKt.ImageGridContent(enabled, (List) first, (Function1) second, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }
}
