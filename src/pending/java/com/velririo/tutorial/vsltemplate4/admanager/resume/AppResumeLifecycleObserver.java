/*
 * Receives lifecycle events and, depending on kind, either forwards them with their owner to
 * AppResumeLifecycleHelper or keeps LifecycleRestarter.allowRestore in step with the started
 * state.
 */
package com.velririo.tutorial.vsltemplate4.admanager.resume;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.billing.restart.LifecycleRestarter;

// Forwards lifecycle events to the helper, or tracks start/stop on the restarter.
public final class AppResumeLifecycleObserver implements LifecycleEventObserver {
    public final int kind;
    /**
     * Cast to AppResumeLifecycleHelper for kind 0 and to LifecycleRestarter otherwise.
     */
    public final Object target;

    public AppResumeLifecycleObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (kind) {
            case 0:
                AppResumeLifecycleHelper.onProcessStateChanged((AppResumeLifecycleHelper)this.target, lifecycleOwner, event);
                break;
            default:
                LifecycleRestarter lifecycleRestarter = (LifecycleRestarter) target;
                // getClass on the owner and the event throws NullPointerException when either is
                // null, before any field changes.
                lifecycleOwner.getClass();
                event.getClass();
                // allowRestore is true between ON_START and ON_STOP; other events such as
                // ON_RESUME leave it unchanged.
                if (event == Lifecycle.Event.ON_START) {
                    lifecycleRestarter.allowRestore = true;
                } else if (event == Lifecycle.Event.ON_STOP) {
                    lifecycleRestarter.allowRestore = false;
                }
                break;
        }
    }
}
