/*
 * Pairs an AppResumeManager with a caller's callback so one of two reset-then-invoke steps can run
 * later as a no-argument Kotlin function; both the manager and the callback are handed to the
 * static method on each invoke.
 */
package com.velririo.tutorial.vsltemplate4.admanager.resume;

import kotlin.jvm.functions.Function0;

// Dispatches to one of the manager's reset-and-invoke lambdas, chosen by kind.
public final class AppResumeDelegateWrapper implements Function0 {
    public final Function0 callback;
    public final AppResumeManager manager;
    public final int kind;

    public AppResumeDelegateWrapper(AppResumeManager manager, Function0 callback, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Object result;
        // kind 0 chooses resetAndInvoke; any other kind chooses resetInterAdStateAndInvoke.
        switch (kind) {
            case 0:
                result = AppResumeManager.resetAndInvoke(manager, callback);
                break;
            default:
                result = AppResumeManager.resetInterAdStateAndInvoke(manager, callback);
                break;
        }
        return result;
    }
}
