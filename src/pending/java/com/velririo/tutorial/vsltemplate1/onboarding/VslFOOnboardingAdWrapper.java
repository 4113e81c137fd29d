/*
 * Wraps a fragment so its two initialisation calls can be passed around as a no-argument Kotlin
 * function; each invoke forwards the stored fragment to a static method.
 */
package com.velririo.tutorial.vsltemplate1.onboarding;

import kotlin.jvm.functions.Function0;

// Dispatches to one of the fragment's lambda bodies, chosen by kind.
public final class VslFOOnboardingAdWrapper implements Function0 {
    public final VslFOOnboardingAdFullScreenFragment fragment;
    public final int kind;

    public VslFOOnboardingAdWrapper(VslFOOnboardingAdFullScreenFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Object result;
        // Only kind 0 reaches initIsNativeLoadFailed; any other value, negative ones included,
        // runs initDataOnboardingFullScreen.
        switch (kind) {
            case 0:
                result = VslFOOnboardingAdFullScreenFragment.initIsNativeLoadFailed(fragment);
                break;
            default:
                result = VslFOOnboardingAdFullScreenFragment.initDataOnboardingFullScreen(fragment);
                break;
        }
        return result;
    }
}
