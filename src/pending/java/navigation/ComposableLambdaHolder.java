/*
 * Holds one composable lambda that is created once at class load with a fixed key and shared by
 * every reader of lambda.
 */
package navigation;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Holds a static ComposableLambda instance. */
public abstract class ComposableLambdaHolder {

    public static final ComposableLambda lambda =
            ComposableLambdaKt.composableLambdaInstance(
                    1022096107,
                    false,
                    new androidx.compose.foundation.contextmenu.b(25));
}
