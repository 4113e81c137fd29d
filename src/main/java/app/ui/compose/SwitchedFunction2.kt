package app.ui.compose

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import app.compose.ComposeLambdas
import app.theme.AppTheme
import app.theme.ColorPalette
import kotlinx.coroutines.ThreadContextElement
import navigation.UninstallNavGraphKt
import kotlin.coroutines.CoroutineContext

/** Function2 that runs one of several lambda bodies, selected by [kind]. */
class SwitchedFunction2(val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Each kind casts its arguments to fixed types, so a caller passing other types gets a
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> p1 == p2
            1 -> (p1 as Int) + 1
            2 -> {
                val element = p2 as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    // A non-Int accumulator counts as 1. A count of 0 returns the element itself,
                    // otherwise the count grows: 2 becomes 3.
                    val previousState = p1 as? Int ?: 1
                    if (previousState == 0) element else previousState + 1
                } else p1
            }
            // The first non-null ThreadContextElement wins, with p1 preferred over p2.
            3 -> (p1 as ThreadContextElement<*>?) ?: (p2 as? ThreadContextElement<*>)
            5 -> runComposable(p1, p2) {
                // The uninstall activity's content: a full-screen box below the status bar with the
                // uninstall graph inside.
                Box(
                    Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colorScheme.background)
                        .windowInsetsPadding(WindowInsets.statusBars),
                ) {
                    UninstallNavGraphKt.UninstallNavGraph(Modifier.fillMaxSize(), currentComposer, 6)
                }
            }
            // The uninstall activity's root: the app theme (light) around kind 5's content.
            6 -> runComposable(p1, p2) {
                AppTheme(false) {
                    ComposeLambdas.mainLambda.invoke(currentComposer, 0)
                }
            }
            // The top bar's back icon.
            7 -> runComposable(p1, p2) {
                // The 28dp size and the Back description apply to this back icon only.
                Icon(
                    painter = painterResource(
                        com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R.drawable.ic_back,
                    ),
                    contentDescription = "Back",
                    modifier = Modifier.size(28.dp),
                    tint = ColorPalette.iconTint,
                )
            }
            else -> {
                // Kind 8: content swaps instantly: there is no enter or exit transition and no size
                // animation.
                ContentTransform(
                    targetContentEnter = EnterTransition.None,
                    initialContentExit = ExitTransition.None,
                    sizeTransform = null,
                )
            }
        }
    }
}

/**
 * Runs [content] as this lambda's body with the composer and change flags the Compose runtime
 * passed in: a composable lambda is a Function2 of exactly those two.
 */
@Suppress("UNCHECKED_CAST")
private fun runComposable(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer as Composer, changed as Int)
}
