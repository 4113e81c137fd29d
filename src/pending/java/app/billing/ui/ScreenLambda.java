/*
 * Composable body whose kind picks the content. Kind 0 draws the host activity's ScreenContent,
 * and any other kind wraps ToolsScreenContent2 in AppTheme using the font family from the
 * fragment's view model. Both branches skip to the group end when the changed flags show no change
 * and the composer allows skipping, and both return Unit.
 */
package app.billing.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.tools.ToolsScreenContent2;

import com.velririo.billing.base.VslBillingBaseComposeActivity;
import com.velririo.billing.style.VslBillingAppThemeKt;
import com.velririo.billing.ui.tools.VslToolsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {

    public final int kind;
    public final Object host;

    public ScreenLambda(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (kind) {
            case 0: {
                Composer $composer = (Composer) o1;
                int $changed = ((Number) o2).intValue();
                // The flags are masked with 11. With $changed 2 the result is 2, so a skipping
                // composer jumps to the group end; with $changed 3 the result is 3 and the content
                // is drawn.
                if ((($changed & 11) != 2 || !$composer.getSkipping())) {
                    ((VslBillingBaseComposeActivity) host).ScreenContent($composer, 8);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer $composer = (Composer) o1;
                int $changed = ((Number) o2).intValue();
                VslToolsFragment fragment = (VslToolsFragment) host;
                if (($changed & 11) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    // rememberComposableLambda keeps one lambda instance across recompositions and
                    // gives it the newly built ToolsScreenContent2 block.
                    VslBillingAppThemeKt.AppTheme(VslToolsFragment._access$getViewModel(fragment).getFontFamily(), false,
                            (Function2) ComposableLambdaKt.rememberComposableLambda(2016692163, true,
                                    new ToolsScreenContent2(fragment), $composer, 54), $composer, 384, 2);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
