/*
 * Composable that shows the Uninstall feature's navigation. It remembers a back stack seeded with
 * the single Uninstall destination, then hands that stack and the modifier to a remembered
 * composable lambda, which it invokes at once. The modifier is tracked through the $changed bits,
 * so an unchanged modifier lets the body be skipped. The restart scope rebuilds the call with the
 * same modifier and the original flags.
 */
package navigation;

import androidx.compose.foundation.text.input.internal.selection.j_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.navigation3.runtime.NavBackStack;
import androidx.navigation3.runtime.NavKey;
import androidx.navigation3.runtime.RememberNavBackStackKt;

import app.dispatch.ModifierComposableFunction2;

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.feature.uninstall.navigation.UninstallDestination;

/**
 * UninstallNavGraph: Navigation graph for Uninstall feature.
 *
 * @param modifier Modifier passed to the navigation content
 */
public abstract class UninstallNavGraphKt {
    public static final void UninstallNavGraph(Modifier modifier, Composer $composer, int $changed) {
        Composer $composer2 = $composer.startRestartGroup(-1576568993);
        int dirty;
        // When the caller has not already settled the modifier's bits, compare it here: 4 marks it
        // changed and 2 marks it unchanged.
        if ((($changed & 6) == 0)) {
            dirty = ($composer2.changed(modifier) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        // Example: an unchanged modifier leaves dirty with low bits 2, so (dirty & 3) == 2 and the
        // body is skipped unless the force bit 1 is set.
        if ($composer2.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1576568993, dirty, -1, "com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.feature.uninstall.navigation.UninstallNavGraph (UninstallNavGraph.kt:21)");
            }
            NavBackStack backStack = RememberNavBackStackKt.rememberNavBackStack(new NavKey[]{UninstallDestination.Uninstall.INSTANCE}, $composer2, 0);
            ComposableLambdaKt.rememberComposableLambda(-1891753991, true, new j_2(14, backStack, modifier), $composer2, 54).invoke($composer2, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ModifierComposableFunction2(modifier, $changed, 7));
        }
    }
}
