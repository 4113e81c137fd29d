/*
 * Acts as the two-argument callback that Compose calls to run again a composable taking only a
 * Modifier, with the kind picking which composable runs. invoke casts the first argument to
 * Composer and the second to Integer. It then calls the chosen composable with the stored
 * modifier, the supplied composer and the stored flags, which get bit 0 set and pass through
 * updateChangedFlags. Unit.INSTANCE is returned for every kind.
 */
package app.dispatch;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.category.BeautyLoadingAnimKt;
import app.settings.components.BeautyGeneralSettingCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import navigation.UninstallNavGraphKt;

/**
 * Recompose callback for composables that take only a modifier; {@code kind} selects the composable.
 * (Kinds 2, 3, 4 and 6 were the restart callbacks of Kotlin composables, whose compiled code now
 * registers its own.)
 */
public final class ModifierComposableFunction2 implements Function2 {
    public final int kind;
    public final Modifier modifier;
    /**
     * Changed-flag bits captured when the callback was created, reused unchanged on every invoke.
     */
    public final int flags;

    /**
     * The order is modifier, then flags, then kind, so new ModifierComposableFunction2(m, 6, 1)
     * runs Box with stored flags 6.
     */
    public ModifierComposableFunction2(Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        // This cast runs before the switch for every kind, so a non-Integer second argument throws
        // ClassCastException before any composable is called.
        Integer num = (Integer) obj2;
        switch (i) {
            case 0: {
                ((Number) obj2).intValue();
                // Setting bit 0 before updateChangedFlags turns stored flags 6 into 7, while flags
                // that are already odd, such as 5, stay 5.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // BeautyLoadingAnim and SettingDivider take one more int after the flags, passed
                // here as 0; Box and UninstallNavGraph take none.
                BeautyLoadingAnimKt.BeautyLoadingAnim(modifier, composer, updateChangedFlags, 0);
                return Unit.INSTANCE;
            }
            case 1: {
                num.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                BoxKt.Box(modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                // Like the intValue() calls in the other branches, the result is discarded; it
                // still throws NullPointerException on a null second argument.
                num.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                BeautyGeneralSettingCardKt.SettingDivider(modifier, composer, updateChangedFlags, 0);
                return Unit.INSTANCE;
            }
            // Used for kind 7 and every other kind not listed above.
            default: {
                ((Number) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                UninstallNavGraphKt.UninstallNavGraph(modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
