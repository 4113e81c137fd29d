/*
 * Composable top app bar that shows a title, a navigation icon bound to the back callback and an
 * actions slot, on a white bar with the palette's title color. Each of the four parameters gets
 * its own bit group in dirty. Title and modifier are compared by equality and the two lambdas by
 * instance, and the body is skipped only when all four report unchanged. A null modifier or slot
 * is replaced by its default before the bar is built, and those resolved values are what the
 * restart scope receives.
 */
package app.beauty.components;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import app.theme.ColorPalette;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class BeautyTopBarKt {
    /** App Top Bar Component - Top App Bar với title và navigation icon. */
    public static final void AppTopBar(final String title, final Function0 onBack, Modifier modifier, Function3 slot, Composer $composer, final int $changed) {
        int dirty;
        // A null title fails here with NullPointerException, before any group is started.
        title.getClass();
        Composer $composer2 = $composer.startRestartGroup(1364592635);
        if (($changed & 6) == 0) {
            dirty = ($composer2.changed(title) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 48) == 0) {
            dirty |= $composer2.changedInstance(onBack) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            dirty |= $composer2.changed(modifier) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            dirty |= $composer2.changedInstance(slot) ? 2048 : 1024;
        }
        int flags = dirty;
        // 1171 selects the low bit plus one bit for each parameter; 1170 (2|16|128|1024) means all
        // four are unchanged and nothing forces a run.
        if ($composer2.shouldExecute((flags & 1171) != 1170, flags & 1)) {
            // A null modifier or actions slot takes the default: Modifier and previewTopBar.
            Modifier comp = modifier != null ? modifier : Modifier.Companion;
            final Function3 content = slot != null ? slot : PreviewLambdas.previewTopBar;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1364592635, flags, -1, "com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.components.AppTopBar (BeautyTopBar.kt:29)");
            }
            final TopAppBarColors colors = TopAppBarDefaults.INSTANCE.topAppBarColors_5tl4gsc(Color.Companion.getWhite_0d7_KjU(), 0L, 0L, ColorPalette.TopBarTitle, 0L, 0L, $composer2, TopAppBarDefaults.$stable << 18 | 3078, 54);
            final Modifier modifier2 = comp;
            // Shifting flags right by 3 and masking with 112 moves the modifier's bits into the
            // second argument position, while flags & 7168 keeps the slot's bits where they are.
            AppBarKt.TopAppBar_GHTll3U((Function2) ComposableLambdaKt.rememberComposableLambda(-937250625, true, new ComposeContentLambda(title, 0), $composer2, 54), modifier2, (Function2) ComposableLambdaKt.rememberComposableLambda(1572313409, true, new androidx.compose.runtime.snapshots.e_2(onBack, 10), $composer2, 54), content, 0.0f, null, colors, null, $composer2, 390 | (112 & (flags >> 3)) | (flags & 7168), 176);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Storing the resolved defaults back means a restart passes the same modifier and
            // actions instead of nulls.
            modifier = comp;
            slot = content;
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new androidx.compose.foundation.text.contextmenu.provider.d(title, onBack, modifier, slot, $changed));
        }
    }
}
