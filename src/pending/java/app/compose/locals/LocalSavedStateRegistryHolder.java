/*
 * Resolves LocalSavedStateRegistryOwner once, when the class is initialized. It tries to reach the
 * Compose UI getter by reflection through the class loader of g_2. Its value is kept only if the
 * method lacks a c_2 annotation and returns a ProvidableCompositionLocal. In every other case,
 * including any thrown error, a static composition local is built whose default comes from
 * SwitchInvoker(7).
 */
package app.compose.locals;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import c3.g_2;

import com.velririo.tutorial.vsltemplate4.admanager.resume.SwitchInvoker;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import kotlin.Result;
import kotlin.ResultKt;

import rg.c_2;

public abstract class LocalSavedStateRegistryHolder {
    public static final ProvidableCompositionLocal LocalSavedStateRegistryOwner;

    static {
        Object result;
        try {
            Result.a companion = Result.Companion;
            ClassLoader classLoader = g_2.class.getClassLoader();
            classLoader.getClass();
            // A null parameter-type array selects the no-argument method, and a missing class or
            // method throws into the catch.
            Method method = classLoader.loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
                    .getMethod("getLocalSavedStateRegistryOwner", null);
            ProvidableCompositionLocal found = null;
            boolean annotated = false;
            for (Annotation annotation : method.getAnnotations()) {
                if (annotation instanceof c_2) {
                    annotated = true;
                    break;
                }
            }
            // The platform getter is only used when it does not carry the c_2 annotation
            if (!annotated) {
                // The getter is static, so it is called with no receiver and no arguments; a value
                // of another type leaves found null.
                Object value = method.invoke(null, null);
                if (value instanceof ProvidableCompositionLocal) {
                    found = (ProvidableCompositionLocal) value;
                }
            }
            result = Result.constructor_impl(found);
        } catch (Throwable e) {
            Result.a companion = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(e));
        }
        if (Result.isFailure_impl(result)) {
            result = null;
        }
        ProvidableCompositionLocal providableCompositionLocal = (ProvidableCompositionLocal) result;
        // Null here covers a failure, the annotated case and a result of the wrong type.
        if (providableCompositionLocal == null) {
            LocalSavedStateRegistryOwner = CompositionLocalKt.staticCompositionLocalOf(new SwitchInvoker(7));
        } else {
            LocalSavedStateRegistryOwner = providableCompositionLocal;
        }
    }
}
