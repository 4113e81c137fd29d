/*
 * Wraps composable content in MaterialTheme using the material scheme from a CustomColorScheme.
 * When Compose reports that nothing relevant changed and the composer is skipping, it skips the
 * whole group instead of recomposing.
 */
package app.theme2;

import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;

import com.velririo.billing.style.CustomColorScheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedContentLambda implements Function2 {
    public final CustomColorScheme colorScheme;
    public final Function2 content;

    public ThemedContentLambda(CustomColorScheme customColorScheme, Function2 function2) {
        this.colorScheme = customColorScheme;
        this.content = function2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Masks the flags with 11 (binary 1011). For example, flags 2 give 2 & 11 = 2, so the
        // group is skipped while skipping. Flags 3 give 3, so the theme always renders.
        if ((((Number) p2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MaterialThemeKt.MaterialTheme(this.colorScheme.getMaterial(), null, null, this.content, composer, 0, 6);
        }
        return Unit.INSTANCE;
    }
}
