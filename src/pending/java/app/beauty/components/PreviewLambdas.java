package app.beauty.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose.SwitchedFunction2;

/**
 * Holds two composable lambdas that are built once when the class loads, each with a fixed key, so
 * every use shares the same instance.
 */
public abstract class PreviewLambdas {
    /** Actions slot content used by AppTopBar. */
    public static final ComposableLambda previewTopBar =
            ComposableLambdaKt.composableLambdaInstance(
            -2116274366,
            false,
            new androidx.compose.foundation.contextmenu.b(24));

    /**
     * Built the same way as previewTopBar, with its own key and content.
     */
    public static final ComposableLambda previewContent =
            ComposableLambdaKt.composableLambdaInstance(
            915526330,
            false,
            new SwitchedFunction2(7));
}
