package app.dispatch;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.sysazo.BeautyAdModalSheetKt;
import app.settings.components.BeautyGeneralSettingCardKt;
import app.settings.components.BeautySubscriptionCardKt;
import app.ui.library.ImagePlaceholderKt;

import feature.home.components.HideBottomSheetAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import navigation.UninstallNavGraphKt;

/**
 * Recompose callback for composables that take only a modifier; {@code kind} selects the composable.
 */
public final class ModifierComposableFunction2 implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final int flags;

    /**
     * Arguments arrive as (modifier, flags, kind), not in field order.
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
        // This cast runs before the switch, so a second argument that is not an Integer fails for
        // every kind, including kinds that never read it.
        Integer num = (Integer) obj2;
        switch (i) {
            // The incoming int is unboxed only as a check; its value is ignored.
            case 0: {
                ((Number) obj2).intValue();
                // Bit 0 is set on the stored flags before they are passed on, so flags 0 becomes 1
                // and 6 becomes 7. The other kinds repeat this step.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                BeautyLoadingAnim.Content(modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                int intValue = num.intValue();
                // Unlike the other kinds, this one passes the stored flags and the incoming int
                // through unchanged, with no bit 0 adjustment.
                return BoxKt.a(modifier, this.flags, composer, intValue);
            }
            case 2: {
                // Fails with NullPointerException when the second argument is null; otherwise its
                // value is unused.
                num.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                BeautyAdModalSheetKt.DragHandle(modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                ((Number) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                HideBottomSheetAction.Content(modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                num.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ImagePlaceholderKt.imagePlaceholder(modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                num.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                BeautyGeneralSettingCardKt.SettingDivider(modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 6: {
                num.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                BeautySubscriptionCardKt.PremiumUserCard(modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Used for every kind above 6 or below 0.
            default: {
                ((Number) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                UninstallNavGraphKt.UninstallNavGraph(modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
