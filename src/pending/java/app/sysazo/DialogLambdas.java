/*
 * Holds three composable lambda singletons built once during class initialization; each pairs a
 * distinct integer key with tracking off and the body object passed in.
 */
package app.sysazo;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DialogLambdas {

    public static final ComposableLambda headerContent = ComposableLambdaKt.composableLambdaInstance(-629432726, false, new androidx.compose.foundation.contextmenu.b(3));

    public static final ComposableLambda bodyContent = ComposableLambdaKt.composableLambdaInstance(-1429427547, false, new androidx.compose.foundation.contextmenu.b(4));

    /**
     * Unlike the other two, this body object comes from androidx.compose.ui.text.d.
     */
    public static final ComposableLambda footerContent = ComposableLambdaKt.composableLambdaInstance(-1829171724, false, new androidx.compose.ui.text.d(23));
}
