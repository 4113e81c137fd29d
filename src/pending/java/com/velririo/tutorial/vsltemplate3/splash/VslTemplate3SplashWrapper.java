/*
 * Pairs a splash activity with a kind so each of four full-screen ad lambdas can be delivered as a
 * no-argument Kotlin function; invoke hands the activity to the matching static method and returns
 * that method's result.
 */
package com.velririo.tutorial.vsltemplate3.splash;

import kotlin.jvm.functions.Function0;

// Dispatches to one of the splash full screen lambda bodies, chosen by kind.
public final class VslTemplate3SplashWrapper implements Function0 {
    public final VslTemplate3SplashActivity activity;
    public final int kind;

    public VslTemplate3SplashWrapper(VslTemplate3SplashActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
      Object result;
        // kind 0 is click, 1 impression, 2 next action, and every other value, such as 4, is
        // close.
        switch (kind) {
            case 0: {
              result = VslTemplate3SplashActivity$showSplashFullScreen$1.invokeClickLambda(activity);
              break;
            }
            case 1: {
              result = VslTemplate3SplashActivity$showSplashFullScreen$1.invokeImpressionLambda(activity);
              break;
            }
            case 2: {
              result = VslTemplate3SplashActivity$showSplashFullScreen$1.invokeNextActionLambda(activity);
              break;
            }
            default: {
              result = VslTemplate3SplashActivity$showSplashFullScreen$1.invokeCloseLambda(activity);
              break;
            }
        }
        return result;
    }
}
