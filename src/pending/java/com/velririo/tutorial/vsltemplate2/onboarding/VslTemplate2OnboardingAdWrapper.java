/*
 * Lets a fragment's two setup steps travel as a no-argument Kotlin function; invoke hands the
 * stored fragment to one static method and returns what it gives back.
 */
package com.velririo.tutorial.vsltemplate2.onboarding;

import kotlin.jvm.functions.Function0;

// Dispatches to one of the fragment's lambda bodies, chosen by kind.
public final class VslTemplate2OnboardingAdWrapper implements Function0 {
    public final VslTemplate2OnboardingAdFullScreenFragment fragment;
    public final int kind;

    public VslTemplate2OnboardingAdWrapper(VslTemplate2OnboardingAdFullScreenFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Object result;
        // kind 0 runs initIsNativeLoadFailed; any other kind, for example 1 or 5, runs
        // initDataOnboardingFullScreen.
        switch (kind) {
            case 0:
                result = VslTemplate2OnboardingAdFullScreenFragment.initIsNativeLoadFailed(fragment);
                break;
            default:
                result = VslTemplate2OnboardingAdFullScreenFragment.initDataOnboardingFullScreen(fragment);
                break;
        }
        return result;
    }
}
