/*
 * Restartable composition callback that re-runs one of two bottom sheets with a saved visibility
 * flag, a modifier, three callbacks and two flag words. Both targets take the values in the same
 * order, so only the variant decides which one runs.
 */
package app.sysazo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchRecompose implements Function2<Composer, Integer, Unit> {
    // 0 recomposes the notification sheet, anything else the permission sheet.
    public final int variant;
    public final boolean $showDialog;
    public final Modifier $modifier;
    public final Function0<Unit> $clearBadge;
    public final Function0<Unit> $deleteVideo;
    public final Function0<Unit> $hideConfirmDialog;
    /**
     * Forced and converted on each invoke.
     */
    public final int $$changed;
    /**
     * Forwarded raw to either target.
     */
    public final int $$changed1;

    public SwitchRecompose(boolean $showDialog, Modifier $modifier, Function0<Unit> $clearBadge, Function0<Unit> $deleteVideo, Function0<Unit> $hideConfirmDialog, int $$changed, int $$changed1, int variant) {
        this.variant = variant;
        this.$showDialog = $showDialog;
        this.$modifier = $modifier;
        this.$clearBadge = $clearBadge;
        this.$deleteVideo = $deleteVideo;
        this.$hideConfirmDialog = $hideConfirmDialog;
        this.$$changed = $$changed;
        this.$$changed1 = $$changed1;
    }

    @Override
    public final Unit invoke(Composer $composer, Integer $force) {
        switch (this.variant) {
            case 0:
                // With $$changed 6 and $$changed1 0, the call gets updateChangedFlags(7) and 0,
                // placed after the composer.
                NeedNotificationBottomSheetKt.showConfirmDialog(this.$showDialog, this.$modifier, this.$clearBadge, this.$deleteVideo, this.$hideConfirmDialog, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
                return Unit.INSTANCE;
            // Any variant other than 0, including negative ones, selects the permission sheet.
            default:
                NeedPermissionBottomSheetKt.NeedPermissionBottomSheet(this.$showDialog, this.$modifier, this.$clearBadge, this.$deleteVideo, this.$hideConfirmDialog, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
                return Unit.INSTANCE;
        }
    }
}
