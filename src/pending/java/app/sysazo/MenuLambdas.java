/*
 * Holds three composable lambda singletons created once at class initialization, each from its own
 * integer key with tracking off and the body object passed in.
 */
package app.sysazo;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MenuLambdas {

    public static final ComposableLambda leadingContent = ComposableLambdaKt.composableLambdaInstance(1382417194, false, new androidx.compose.foundation.contextmenu.b(5));

    public static final ComposableLambda trailingContent = ComposableLambdaKt.composableLambdaInstance(-766035551, false, new androidx.compose.foundation.contextmenu.b(6));

    /**
     * Its body object comes from androidx.compose.ui.text.d rather than
     * androidx.compose.foundation.contextmenu.b.
     */
    public static final ComposableLambda trailingIconContent = ComposableLambdaKt.composableLambdaInstance(-347546965, false, new androidx.compose.ui.text.d(24));
}
