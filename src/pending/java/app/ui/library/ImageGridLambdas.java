/*
 * Keeps a single composable lambda, created when the class loads from a fixed key and a
 * LambdaDispatcher, shared by all its users.
 */
package app.ui.library;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.tools.LambdaDispatcher;

public abstract class ImageGridLambdas {

    public static final ComposableLambda composableLambda =
            ComposableLambdaKt.composableLambdaInstance(580974252, false, new LambdaDispatcher(28));
}
