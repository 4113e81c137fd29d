/*
 * Holds one composable lambda singleton, created at class initialization from a fixed key with
 * tracking off.
 */
package app.sysazo;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class IconLambdas {

    public static final ComposableLambda iconContent = ComposableLambdaKt.composableLambdaInstance(1464067207, false, new androidx.compose.foundation.contextmenu.b(9));
}
