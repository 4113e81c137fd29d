/*
 * Wraps an AppResumeManager so one of its two state resets can be run later as a no-argument
 * Kotlin function, returning the static method's result.
 */
package com.velririo.tutorial.vsltemplate4.admanager.resume;

import kotlin.jvm.functions.Function0;

// Dispatches to one of the manager's reset lambdas, chosen by kind.
public final class AppResumeManagerWrapper implements Function0 {
    public final AppResumeManager manager;
    public final int kind;

    public AppResumeManagerWrapper(AppResumeManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        Object result;
        // kind 0 resets the app open ad state; any other kind resets the interstitial state.
        switch (kind) {
            case 0:
                result = AppResumeManager.resetAppOpenAdState(manager);
                break;
            default:
                result = AppResumeManager.resetInterAdState(manager);
                break;
        }
        return result;
    }
}
