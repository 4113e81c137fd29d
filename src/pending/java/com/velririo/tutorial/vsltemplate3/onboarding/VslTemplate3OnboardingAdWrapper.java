/*
 * Packages a fragment with a kind so either of its two setup calls can be supplied as a
 * no-argument Kotlin function; invoke passes the fragment to the chosen static method.
 */
package com.velririo.tutorial.vsltemplate3.onboarding;

import kotlin.jvm.functions.Function0;

// Dispatches to one of the fragment's lambda bodies, chosen by kind.
public final class VslTemplate3OnboardingAdWrapper implements Function0 {
    public final VslTemplate3OnboardingAdFullScreenFragment fragment;
    public final int kind;

    public VslTemplate3OnboardingAdWrapper(VslTemplate3OnboardingAdFullScreenFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
      Object result;
        // Only kind 0 selects initIsNativeLoadFailed; every other value runs
        // initDataOnboardingFullScreen.
        switch (kind) {
            case 0: {
              result = VslTemplate3OnboardingAdFullScreenFragment.initIsNativeLoadFailed(fragment);
              break;
            }
            default: {
              result = VslTemplate3OnboardingAdFullScreenFragment.initDataOnboardingFullScreen(fragment);
              break;
            }
        }
        return result;
    }
}
