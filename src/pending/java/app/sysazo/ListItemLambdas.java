/*
 * Holds three composable lambda singletons, each built once at class initialization from its own
 * integer key, with tracking off, around the body object given.
 */
package app.sysazo;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ListItemLambdas {

    public static final ComposableLambda actionContent = ComposableLambdaKt.composableLambdaInstance(-1241672337, false, new androidx.compose.foundation.contextmenu.b(10));

    public static final ComposableLambda dialogContent = ComposableLambdaKt.composableLambdaInstance(-153439962, false, new androidx.compose.foundation.contextmenu.b(11));

    /**
     * This body object comes from androidx.compose.ui.text.d, unlike the other two.
     */
    public static final ComposableLambda sheetContent = ComposableLambdaKt.composableLambdaInstance(1382323668, false, new androidx.compose.ui.text.d(25));
}
