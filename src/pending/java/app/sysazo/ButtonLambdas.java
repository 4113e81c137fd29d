/*
 * Holds two composable lambda singletons, each created once during class initialization from its
 * own integer key, with tracking off, around the body object shown.
 */
package app.sysazo;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ButtonLambdas {

    public static final ComposableLambda titleContent = ComposableLambdaKt.composableLambdaInstance(891534160, false, new androidx.compose.foundation.contextmenu.b(7));

    public static final ComposableLambda subtitleContent = ComposableLambdaKt.composableLambdaInstance(-1285991495, false, new androidx.compose.foundation.contextmenu.b(8));
}
