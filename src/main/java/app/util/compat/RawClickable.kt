package app.util.compat

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import ui.compose.lambdas.ComposeLambda

/**
 * Click handling without a ripple indication, at most one click per 500 ms (ComposeLambda kind 0).
 */
fun Modifier.rawClickable(onClick: () -> Unit): Modifier = composed {
    ComposeLambda(onClick, 0)(this, currentComposer, 0) as Modifier
}
