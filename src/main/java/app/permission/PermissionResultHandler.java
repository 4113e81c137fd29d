/*
 * Handles the boolean answer to a permission request. Both kinds first mark the request as made,
 * and then run the granted callback on true. On false they set the denied state when the helper
 * reports the permission as permanently denied. Kind 0 asks for the media status using the stored
 * requested flag. Any other kind asks for the image status and passes true directly.
 */
package app.permission;

import android.app.Activity;

import androidx.compose.runtime.MutableState;

import app.access.PermissionHelper;
import app.language.PermissionStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PermissionResultHandler implements Function1 {
    public final int kind;
    public final Function0 onGranted;
    public final Activity activity;
    public final MutableState requestedState;
    public final MutableState deniedState;

    public PermissionResultHandler(Function0 function0, Activity activity, MutableState mutableState, MutableState mutableState2, int i) {
        this.kind = i;
        this.onGranted = function0;
        this.activity = activity;
        this.requestedState = mutableState;
        this.deniedState = mutableState2;
    }

    @Override
    public final Object invoke(Object p1) {
        int i = this.kind;
        boolean booleanValue = ((Boolean) p1).booleanValue();
        switch (i) {
            case 0:
                // Set before the status check, so the read below sees TRUE from this state.
                this.requestedState.setValue(Boolean.TRUE);
                if (booleanValue) {
                    this.onGranted.invoke();
                } else {
                    Activity activity = this.activity;
                    // With no activity the check is skipped; any status other than permanently
                    // denied leaves deniedState untouched.
                    if (activity != null && PermissionHelper.getMediaPermissionStatus(activity, (Boolean) this.requestedState.getValue()) == PermissionStatus.PERMANENTLY_DENIED) {
                        this.deniedState.setValue(Boolean.TRUE);
                    }
                }
                return Unit.INSTANCE;
            default:
                this.requestedState.setValue(Boolean.TRUE);
                if (booleanValue) {
                    this.onGranted.invoke();
                } else {
                    Activity activity2 = this.activity;
                    // Passes true directly, which matches the value just stored in requestedState.
                    if (activity2 != null && PermissionHelper.getImagePermissionStatus(activity2, true) == PermissionStatus.PERMANENTLY_DENIED) {
                        this.deniedState.setValue(Boolean.TRUE);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
