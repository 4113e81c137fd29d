/*
 * Dismiss-and-open action: it sets the dialog state to false and then opens the app's settings
 * through the helper. Both branches are identical, so the stored kind has no effect on behavior.
 */
package app.permission;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.access.PermissionHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionSettingsOpener implements Function0 {
    public final int kind;
    public final Context context;
    public final MutableState dialogState;

    public PermissionSettingsOpener(Context context, MutableState mutableState, int i) {
        this.kind = i;
        this.context = context;
        this.dialogState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Cleared before the settings screen opens, so the dialog state is already false
                // when the user comes back.
                this.dialogState.setValue(Boolean.FALSE);
                PermissionHelper.openAppSettings(this.context);
                return Unit.INSTANCE;
            default:
                this.dialogState.setValue(Boolean.FALSE);
                PermissionHelper.openAppSettings(this.context);
                return Unit.INSTANCE;
        }
    }
}
