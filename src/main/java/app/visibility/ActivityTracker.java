/*
 * Tracks whether the app is in the foreground from activity lifecycle callbacks and reports each
 * change. onActivityStarted switches the state to foreground, while onActivityStopped works it out
 * again from the process importance given by ActivityManager or from hasFocus(), which subclasses
 * can override. On a change the new state is stored first. Only when enabled is true is it then
 * passed to the overridable onStateChanged hook and after that to the listener. Every branch of
 * the switch on mode runs the same logic, so any mode value behaves the same way.
 */
package app.visibility;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * When false, foreground is still updated on each transition but neither the hook nor the
     * listener is called, and changes made while disabled are never reported later.
     */
    public boolean enabled;
    /**
     * Last known state. It starts false, so the first started activity always counts as a
     * transition to foreground.
     */
    public boolean foreground;
    public Object listener;
    // The listener is a StateListener in every mode
    public final int mode;

    public ActivityTracker(int mode) {
        this.mode = mode;
    }

    private void onStateChangedPrimary(boolean foregrounded) {
    }

    private void onStateChangedSecondary(boolean foregrounded) {
    }

    private final void onCreatedPrimary(Activity activity, Bundle bundle) {
    }

    private final void onCreatedSecondary(Activity activity, Bundle bundle) {
    }

    private final void onDestroyedPrimary(Activity activity) {
    }

    private final void onDestroyedSecondary(Activity activity) {
    }

    private final void onPausedPrimary(Activity activity) {
    }

    private final void onPausedSecondary(Activity activity) {
    }

    private final void onResumedPrimary(Activity activity) {
    }

    private final void onResumedSecondary(Activity activity) {
    }

    private final void onSaveInstanceStatePrimary(Activity activity, Bundle bundle) {
    }

    private final void onSaveInstanceStateSecondary(Activity activity, Bundle bundle) {
    }

    /**
     * No-op hook, called before the listener on each reported change; subclasses override it to
     * act on transitions.
     */
    public void onStateChanged(boolean foregrounded) {
    }

    /**
     * Extra foreground signal, read only when an activity stops. Because it returns false here,
     * the base class relies on process importance alone.
     */
    public boolean hasFocus() {
        return false;
    }

    /**
     * Only onActivityStarted and onActivityStopped change state; the other lifecycle callbacks do
     * nothing.
     */
    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        // A started activity means the app is visible, so no system query is needed. When the
        // state is already foreground nothing is reported, which keeps several started activities
        // from sending repeated notifications.
        switch (this.mode) {
            case 0:
                if (!this.foreground) {
                    this.foreground = true;
                    if (this.enabled) {
                        onStateChanged(true);
                        StateListener stateListener = (StateListener) this.listener;
                        if (stateListener != null) {
                            stateListener.onStateChanged(true);
                        }
                    }
                }
                return;
            default:
                // Same logic as mode 0.
                if (!this.foreground) {
                    this.foreground = true;
                    if (this.enabled) {
                        onStateChanged(true);
                        StateListener stateCallback = (StateListener) this.listener;
                        if (stateCallback != null) {
                            stateCallback.onStateChanged(true);
                        }
                    }
                }
                return;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        switch (this.mode) {
            case 0: {
                // getMyMemoryState fills the given object with this process's state; importance
                // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND. Example: if importance stays
                // 100 after a stop, foreground stays true and nothing is reported. If it drops and
                // hasFocus() is false, foreground becomes false and the hook and listener both
                // receive false.
                ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
                ActivityManager.getMyMemoryState(processInfo);
                boolean isForegrounded = processInfo.importance == 100 || hasFocus();
                // Notifies only on a real change, so repeated stops with the same outcome stay
                // silent.
                if (this.foreground != isForegrounded) {
                    this.foreground = isForegrounded;
                    if (this.enabled) {
                        onStateChanged(isForegrounded);
                        StateListener stateListener = (StateListener) this.listener;
                        if (stateListener != null) {
                            stateListener.onStateChanged(isForegrounded);
                        }
                    }
                }
                return;
            }
            default: {
                // Same check as mode 0.
                ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
                ActivityManager.getMyMemoryState(processInfo);
                boolean isForegrounded = processInfo.importance == 100 || hasFocus();
                if (this.foreground != isForegrounded) {
                    this.foreground = isForegrounded;
                    if (this.enabled) {
                        onStateChanged(isForegrounded);
                        StateListener stateCallback = (StateListener) this.listener;
                        if (stateCallback != null) {
                            stateCallback.onStateChanged(isForegrounded);
                        }
                    }
                }
                return;
            }
        }
    }
}
