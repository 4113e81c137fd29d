/*
 * Holds two composable lambda singletons, built once at class initialization from distinct integer
 * keys with tracking off, around body objects from two different classes.
 */
package app.sysazo;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PreviewLambdas {
    public static final ComposableLambda previewContent = ComposableLambdaKt.composableLambdaInstance(2000278945, false, new androidx.compose.ui.text.d(22));

    public static final ComposableLambda emptyContent = ComposableLambdaKt.composableLambdaInstance(1539029775, false, new androidx.compose.foundation.contextmenu.b(2));
}
