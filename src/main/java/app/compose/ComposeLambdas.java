/*
 * Holds two shared composable lambdas. Each is created untracked under its own fixed integer key
 * and wraps a SwitchedFunction2 built with a different selector, 5 or 6.
 */
package app.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose.SwitchedFunction2;

public abstract class ComposeLambdas {

    public static final ComposableLambda mainLambda =
            ComposableLambdaKt.composableLambdaInstance(-1064683865, false, new SwitchedFunction2(5));

    public static final ComposableLambda secondaryLambda =
            ComposableLambdaKt.composableLambdaInstance(-1241717570, false, new SwitchedFunction2(6));



}
