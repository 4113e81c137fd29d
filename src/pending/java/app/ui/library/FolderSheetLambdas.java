/*
 * Holds one composable lambda, built once at class load from a fixed key and a LambdaDispatcher,
 * so every reader shares the same instance.
 */
package app.ui.library;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.tools.LambdaDispatcher;

public abstract class FolderSheetLambdas {

    public static final ComposableLambda composableLambda =
            ComposableLambdaKt.composableLambdaInstance(-1862195035, false, new LambdaDispatcher(29));
}
