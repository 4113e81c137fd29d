/*
 * Singleton fallback for navigation keys. Invoking it never returns: it throws
 * IllegalStateException with a message built from the key and an Unknown screen prefix.
 */
package navigation;

import androidx.compose.foundation.text.input.internal.w_2;

import kotlin.jvm.functions.Function1;

/** Unknown screen handler for navigation. */
public final class UnknownScreenHandler implements Function1 {
    public static final UnknownScreenHandler INSTANCE = new UnknownScreenHandler();

    @Override
    public final Object invoke(Object key) {
        throw new IllegalStateException(w_2.l(key, "Unknown screen "));
    }
}
