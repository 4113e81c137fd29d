/*
 * Decides how to get image access when asked. A helper reports a status from the activity and the
 * stored requested flag. That status leads to one of three outcomes: running the granted callback,
 * launching the system permission request, or setting the denied state to true. The answer to a
 * launched request arrives through the launcher's own callback, not through this method.
 */
package app.language;

import android.app.Activity;
import android.os.Build;

import androidx.compose.runtime.MutableState;

import app.access.PermissionHelper;
import androidx.activity.result.ActivityResultLauncher;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function0;

public final class PermissionRequester implements InterstitialController {
    public final Activity activity;
    public final Function0 onGranted;
    public final ActivityResultLauncher<String> launcher;
    public final MutableState requestedState;
    public final MutableState deniedState;

    public PermissionRequester(Activity activity, Function0 function0, ActivityResultLauncher<String> launcher, MutableState mutableState, MutableState mutableState2) {
        this.activity = activity;
        this.onGranted = function0;
        this.launcher = launcher;
        this.requestedState = mutableState;
        this.deniedState = mutableState2;
    }

    public final void request() {
        Activity activity = this.activity;
        // Without an activity nothing happens: no callback runs and neither state changes.
        if (activity == null) {
            return;
        }
        // The cast requires requestedState to hold a Boolean; any other value type throws
        // ClassCastException.
        PermissionStatus status = PermissionHelper.getImagePermissionStatus(activity, (Boolean) this.requestedState.getValue());
        // 0: granted, 1: can request, 2: permanently denied
        int ordinal = status.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                // Android API 33 and later ask for READ_MEDIA_IMAGES, and older versions ask for
                // READ_EXTERNAL_STORAGE.
                this.launcher.launch(Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE");
                return;
            } else if (ordinal != 2) {
                // Reachable only if the status type gains a fourth constant.
                throw new NoWhenBranchMatchedException();
            } else {
                // Only ever set to true here; nothing in this class clears it.
                this.deniedState.setValue(Boolean.TRUE);
                return;
            }
        }
        this.onGranted.invoke();
    }
}
