/*
 * Adapts a list of modules and a definition function into a one-argument function that takes a
 * KoinApplication. invoke passes the modules, the definition and the cast application to one of
 * three ApplicationDSLExtKt entry points chosen by mode, and returns what that call returns.
 * Because the fields are fixed at construction, the same loader gives the same dispatch on every
 * call.
 */
package app.di.koin;

import java.util.List;

import kotlin.jvm.functions.Function1;

import org.koin.core.KoinApplication;
import org.koin.plugin.module.dsl.ApplicationDSLExtKt;

public final class KoinModuleLoader implements Function1 {
    // selects which ApplicationDSLExtKt entry point is called
    public final int mode;
    public final List modules;
    public final Function1 definition;

    public KoinModuleLoader(int mode, List modules, Function1 definition) {
        this.mode = mode;
        this.modules = modules;
        this.definition = definition;
    }

    /**
     * Fixes mode to 0, so invoke always uses the first entry point.
     */
    public KoinModuleLoader(Function1 definition, List modules) {
        this.mode = 0;
        this.definition = definition;
        this.modules = modules;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Mode 0 calls b, mode 1 calls c, and any other value calls a. An argument that is not a
        // KoinApplication throws ClassCastException before the call.
        switch (this.mode) {
            case 0: {
                List list = this.modules;
                KoinApplication koinApplication = (KoinApplication) obj;
                return ApplicationDSLExtKt.b(list, this.definition, koinApplication);
            }
            case 1: {
                Function1 function1 = this.definition;
                KoinApplication koinApplication = (KoinApplication) obj;
                return ApplicationDSLExtKt.c(this.modules, function1, koinApplication);
            }
            default: {
                Function1 function1 = this.definition;
                KoinApplication koinApplication = (KoinApplication) obj;
                List list = this.modules;
                return ApplicationDSLExtKt.a(list, function1, koinApplication);
            }
        }
    }
}
