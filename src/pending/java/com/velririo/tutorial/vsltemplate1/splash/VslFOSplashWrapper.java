/*
 * Wraps a splash activity so each of four full-screen ad callbacks can be handed over as a
 * no-argument Kotlin function; invoke passes the stored activity to the matching static method and
 * returns its result.
 */
package com.velririo.tutorial.vsltemplate1.splash;

import kotlin.jvm.functions.Function0;

// Dispatches to one of the splash full screen lambda bodies, chosen by kind.
public final class VslFOSplashWrapper implements Function0 {
    public final VslFOSplashActivity activity;
    public final int kind;

    public VslFOSplashWrapper(VslFOSplashActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Object result;
        // Kinds 0, 1 and 2 select click, impression and next action; every other value, such as 3
        // or -1, selects close.
        switch (kind) {
            case 0: {
                result = VslFOSplashActivity$showSplashFullScreen$1.invokeFullScreenClick(activity);
                break;
            }
            case 1: {
                result = VslFOSplashActivity$showSplashFullScreen$1.invokeFullScreenImpression(activity);
                break;
            }
            case 2: {
                result = VslFOSplashActivity$showSplashFullScreen$1.invokeFullScreenNextAction(activity);
                break;
            }
            default: {
                result = VslFOSplashActivity$showSplashFullScreen$1.invokeFullScreenClose(activity);
                break;
            }
        }
        return result;
    }
}
