package app.ui.compose

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.materializeModifier

import app.compose.ComposeLambdas
import app.node.ComposeNodeHelper
import app.theme.AppTheme
import app.theme.ColorPalette
import app.ui.uninstall.UninstallScreen
import coroutines.ThreadContextElement
import coroutines.internal.ThreadContextState
import org.koin.androidx.fragment.koin.a
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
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
            4 -> {
                val state = p1 as ThreadContextState
                val element = p2 as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    val old = element.updateThreadContext(state.context)
                    // The index moves past the saved old value, so the element goes into the same
                    // slot, index - 1, keeping both arrays aligned.
                    state.values[state.index++] = old
                    state.elements[state.index - 1] = element
                }
                state
            }
            5 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The body is skipped when the low two bits of changed equal 2 and the composer
                // allows skipping.
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1064683865,
                            changed,
                            -1,
                            "com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.feature.uninstall.ComposableSingletons\$UninstallActivityKt.lambda\$-1064683865.<anonymous> (UninstallActivity.kt:53)",
                        )
                    }
                    val modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colorScheme.background)
                        .windowInsetsPadding(WindowInsets.statusBars)
                    val policy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val hashCode = currentCompositeKeyHashCode.hashCode()
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val constructor = ComposeUiNode.Constructor
                    // The node cannot be built without an applier, so this check runs before the
                    // node starts.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    // This must be paired with endNode below. Inserting creates a fresh node;
                    // otherwise the existing node is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater<ComposeUiNode>(composer)
                    // The measure policy and composition locals are set before the modifier and
                    // key hash are applied.
                    ComposeNodeHelper.setMeasurePolicyAndLocals(
                        ComposeUiNode.Companion,
                        updater,
                        policy,
                        updater,
                        currentCompositionLocalMap,
                    )
                    updater.set(
                        materialized,
                        ComposeNodeHelper.setCompositeKeyHash(ComposeUiNode.Companion, updater, hashCode, updater),
                    )
                    // This is called before endNode, so the screen is composed as the box's child.
                    UninstallScreen(Modifier.fillMaxSize())
                    composer.endNode()
                    // This only runs when a trace is in progress, matching the start event above.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            6 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1241717570,
                            changed,
                            -1,
                            "com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.feature.uninstall.ComposableSingletons\$UninstallActivityKt.lambda\$-1241717570.<anonymous> (UninstallActivity.kt:52)",
                        )
                    }
                    // The false argument and content lambda are passed as given; the content comes
                    // from ComposeLambdas.
                    AppTheme(
                        false,
                        ComposeLambdas.lambda1641098948,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            7 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            915526330,
                            changed,
                            -1,
                            "com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.components.ComposableSingletons\$BeautyTopBarKt.lambda\$915526330.<anonymous> (BeautyTopBar.kt:45)",
                        )
                    }
                    // The 28dp size and the Back description apply to this back icon only.
                    Icon(
                        painter = painterResource(
                            com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R.drawable.ic_back,
                        ),
                        contentDescription = "Back",
                        modifier = Modifier.size(28.dp),
                        tint = ColorPalette.iconTint,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            8 -> {
                // Content swaps instantly: there is no enter or exit transition and no size
                // animation.
                ContentTransform(
                    targetContentEnter = EnterTransition.None,
                    initialContentExit = ExitTransition.None,
                    sizeTransform = null,
                )
            }
            else -> a(p1 as Scope, p2 as ParametersHolder)
        }
    }
}
