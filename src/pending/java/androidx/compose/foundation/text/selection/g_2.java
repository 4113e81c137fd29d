/*
 * Renders a button label: invoke receives the row scope, composer and change flags, and either
 * draws centered text in the theme's body style and button text color or skips the group when
 * nothing needs redrawing. The label shows "Loading..." while loading is set and the stored string
 * otherwise.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import app.theme.AppTheme;
import app.theme.ColorPalette;

/**
 * Three-argument slot. Kinds 0 and 1 were library lambda bodies (selection handle, segmented
 * button measure) calling private members; they are dropped in this build, with the general
 * constructor that built them. The String constructor fixes kind 2, which renders the button label.
 */
public final class g_2 implements Function3 {
    public final Object target;
    public final boolean loading;
    public final int kind;

    public g_2(boolean loading, String target) {
        kind = 2;
        this.loading = loading;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (kind) {
            default:
                RowScope $this$Button = (RowScope) p0;
                Composer $composer = (Composer) p1;
                int $changed = (Integer) p2;
                // getClass on the receiver fails fast with NullPointerException when the row scope
                // is null.
                $this$Button.getClass();
                // Masks bits 0x10 and 0x01: with $changed 16 the masked value is 16, so the group
                // may be skipped; with 17 or 0 the masked value differs from 16 and it runs.
                if ($composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
                    // Trace start and end sit behind the same check, so events stay paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(122210270, $changed, -1,
                                "com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.components.PrimaryButton.<anonymous> (BeautyPrimaryButton.kt:51)");
                    }
                    String text = loading ? "Loading..." : (String) target;
                    TextStyle bodyLarge = AppTheme.INSTANCE.getTypography().getBodyLarge();
                    int center = TextAlign.Companion.getCenter_e0LSkKk();
                    TextKt.Text_Nvy7gAk(text, null, ColorPalette.buttonTextColor, null, 0L, null, null, null, 0L, null,
                            TextAlign.box_impl(center), 0L, 0, false, 0, 0, null, bodyLarge, $composer, 384, 0, 130042);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps the composer in step without re-emitting the text.
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
