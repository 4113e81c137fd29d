/*
 * Adapts a Kotlin one-argument function to java.util.function.Function so it can be used where the
 * Java interface is required; apply forwards the stored function and the argument to a static
 * helper chosen by kind.
 */
package com.velririo.tutorial.vsltemplate4.admanager.resume;

import androidx.room.f0;

import io.ktor.util.collections.ConcurrentMap;

import java.util.function.Function;

import kotlin.jvm.functions.Function1;

// Adapts a Kotlin function to java.util.function.Function; kind selects the target.
public final class ResumeFunctionWrapper implements Function {
    public final Function1 function;
    public final int kind;

    public ResumeFunctionWrapper(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object apply(Object object) {
        Object result;
        // Kinds 0 and 1 require a ResumeAdFunction, for app open and interstitial loads; any other
        // kind requires an f0, and a mismatch throws ClassCastException.
        switch (kind) {
            case 0: {
                result = AppOpenAdHelper.invokeLoadFunction((ResumeAdFunction)function, object);
                break;
            }
            case 1: {
                result = InterstitialAdHelper.invokeLoadFunction((ResumeAdFunction)function, object);
                break;
            }
            default: {
              f0 roomFunction = (f0) function;
              result = ConcurrentMap.b(roomFunction, object);
              break;
            }
        }
        return result;
    }
}
