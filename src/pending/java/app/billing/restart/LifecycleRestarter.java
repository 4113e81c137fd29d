/*
 * Attaches a restarter to its RegistryOwner exactly once, while the owner's lifecycle is still
 * INITIALIZED. attach checks the lifecycle state and the attached flag, runs onReady, registers an
 * AppResumeLifecycleObserver bound to this object, and only then marks itself attached. A call
 * made too late, or a second call, passes a message to the helper and returns before onReady runs.
 */
package app.billing.restart;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import app.calendar.StateRegistry;
import app.dispatch.DispatchFunction0;
import app.lifecycle.RegistryOwner;

import com.velririo.tutorial.vsltemplate4.admanager.resume.AppResumeLifecycleObserver;

import java.util.LinkedHashMap;

public final class LifecycleRestarter {

    public final RegistryOwner owner;
    public final DispatchFunction0 onReady;
    public final StateRegistry registry = new StateRegistry();
    public final LinkedHashMap providers = new LinkedHashMap();

    public boolean allowRestore = true;
    public boolean attached;
    public boolean restored;
    public Bundle savedState;

    public LifecycleRestarter(RegistryOwner owner, DispatchFunction0 onReady) {
        this.owner = owner;
        this.onReady = onReady;
    }

    public final void attach() {
        RegistryOwner currentRestarterOwner = owner;
        if (currentRestarterOwner.getLifecycle().getCurrentState() != Lifecycle.State.INITIALIZED) {
            com.skydoves.cloudy.internals.render.a.i("Restarter must be created only during owner's initialization stage");
            return;
        }
        if (attached) {
            com.skydoves.cloudy.internals.render.a.i("SavedStateRegistry was already attached.");
            return;
        }
        onReady.invoke();
        currentRestarterOwner.getLifecycle().addObserver(new AppResumeLifecycleObserver(this, 1));
        // attached is set last, so if onReady or addObserver throws, a later attach can still pass
        // the flag check.
        attached = true;
    }
}
