/*
 * Dispatches on field a among two-argument callbacks. Kind 21 returns zero-size window insets
 * inside a replace group. Kinds 22 to 25 are composable bodies that call a drag handle or a
 * bottom-sheet composable with fixed arguments. Kind 26 consumes a pointer change, 27 computes a
 * navigation transition offset, and 28 forwards a rating result. Any other kind scales a size from
 * two Floats. The composable kinds take a Composer and a boxed Int of change flags, and they open
 * and close a trace event only while tracing is in progress.
 */
package androidx.compose.ui.text;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.input.pointer.PointerInputChange;

import app.sysazo.BeautyAdModalSheetKt;
import app.sysazo.DailyLimitBottomSheetKt;
import app.sysazo.NeedPermissionBottomSheetKt;
import app.sysazo.PermissionBottomSheets;

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation.BeautyNavGraphKt;
import com.elrino.rates.ChooseRateBottomSheet;
import com.velririo.billing.style.CustomTypography;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


/**
 * Function2 whose only state is field a. Each branch casts obj and obj2 to its own types, so
 * passing the wrong pair throws ClassCastException. Kinds 0 to 20 were library lambda bodies
 * (text savers, DataStore) that call the library's private members; they are dropped in this build.
 */
public final class d implements Function2 {
    /**
     * Any kind not listed in the switch, including 0 to 20, reaches the default branch and is
     * treated as a pair of Floats.
     */
    public final int a;

    public d(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.a) {
            case 21:
                Composer $composer = (Composer) obj;
                int $changed = ((Integer) obj2).intValue();
                // The group opened here is closed by endReplaceGroup on the only path out of this
                // branch, which keeps the composer's group stack balanced.
                $composer.startReplaceGroup(-909990270);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-909990270, $changed, -1, "com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.components.bottomsheet.AdModalBottomSheet.<anonymous> (BeautyAdModalSheet.kt:119)");
                }
                // All four sides are zero, so a caller using these insets adds no system-bar
                // padding.
                WindowInsets windowInsets = WindowInsetsKt.WindowInsets(0, 0, 0, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                $composer.endReplaceGroup();
                return windowInsets;
            case 22:
                Composer $composer2 = (Composer) obj;
                int $changed2 = ((Integer) obj2).intValue();
                // The low two bits of the change flags describe this call's inputs, and the value
                // 2 marks them unchanged. For example, flags 2 pass false here, so the composer
                // may skip the body, while flags 0 or 1 pass true and the body runs.
                if ($composer2.shouldExecute(($changed2 & 3) != 2, $changed2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2000278945, $changed2, -1, "com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.components.bottomsheet.ComposableSingletons$BeautyAdModalSheetKt.lambda$2000278945.<anonymous> (BeautyAdModalSheet.kt:118)");
                    }
                    BeautyAdModalSheetKt.DragHandle(null, $composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps this group's previously composed output instead of running
                    // the body again.
                    $composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 23:
                Composer $composer3 = (Composer) obj;
                int $changed3 = ((Integer) obj2).intValue();
                if ($composer3.shouldExecute(($changed3 & 3) != 2, $changed3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1829171724, $changed3, -1, "com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.components.bottomsheet.ComposableSingletons$BeautyDailyLimitGenBottomSheetKt.lambda$-1829171724.<anonymous> (BeautyDailyLimitGenBottomSheet.kt:257)");
                    }
                    // The last two ints are the callee's packed change and default-parameter
                    // masks, which is how the null arguments take the callee's defaults.
                    DailyLimitBottomSheetKt.showDailyLimitGenBottomSheet("https://hoanghamobile.com/tin-tuc/wp-content/uploads/2024/11/tai-hinh-nen-dep-mien-phi.jpg", false, null, null, null, null, $composer3, 438, 120);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 24:
                Composer $composer4 = (Composer) obj;
                int $changed4 = ((Integer) obj2).intValue();
                if ($composer4.shouldExecute(($changed4 & 3) != 2, $changed4 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-347546965, $changed4, -1, "com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.components.bottomsheet.ComposableSingletons$BeautyDownloadPermSheetKt.lambda$-347546965.<anonymous> (BeautyDownloadPermSheet.kt:191)");
                    }
                    // Only the first flag is given here; the nulls and the final two masks leave
                    // the remaining parameters at their defaults.
                    PermissionBottomSheets.showPermissionSheet(true, null, null, null, null, $composer4, 6, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 25:
                Composer $composer5 = (Composer) obj;
                int $changed5 = ((Integer) obj2).intValue();
                if ($composer5.shouldExecute(($changed5 & 3) != 2, $changed5 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1382323668, $changed5, -1, "com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.components.bottomsheet.ComposableSingletons$BeautyPermissionSheetKt.lambda$1382323668.<anonymous> (BeautyPermissionSheet.kt:193)");
                    }
                    NeedPermissionBottomSheetKt.NeedPermissionBottomSheet(true, null, null, null, null, $composer5, 6, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // obj2 is ignored. Consuming marks the change as handled, so later pointer handlers
            // see it as already used.
            case 26:
                ((PointerInputChange) obj).consume();
                return Unit.INSTANCE;
            case 27:
                // obj2 is cast to Integer rather than unboxed, so a null reaches transitionOffset
                // unchanged instead of throwing here.
                return BeautyNavGraphKt.transitionOffset((AnimatedContentTransitionScope) obj, (Integer) obj2);
            case 28:
                // The arguments arrive as result then sheet, and the branch returns Unit whatever
                // the result is.
                ChooseRateBottomSheet.onRateResult((Boolean) obj, (ChooseRateBottomSheet) obj2);
                return Unit.INSTANCE;
            default:
                // Both arguments are cast to Float, and the scaled value is returned as the
                // callback's result.
                return CustomTypography.scaledSize((Float) obj, (Float) obj2);
        }
    }
}
