/*
 * Bundles several small three-argument callbacks into one TriFunction. The kind, fixed at
 * construction, picks which body invoke runs, and target holds the value that body needs. Kinds 0,
 * 4, 5 and 6 forward target with the entry, composer and flags to a static decorator helper. Kinds
 * 1 and 7 draw Compose content inline, 2 and 3 release a lock or a permit, 8 hands a Throwable on,
 * and any other kind calls a carousel helper. The branches cast target and arguments without
 * checks, so they must match the kind, or invoke throws ClassCastException.
 */
package androidx.lifecycle.viewmodel.navigation3

import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.ViewModelStore
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.scene.BackStackAwareLifecycleNavEntryDecoratorKt
import androidx.navigation3.scene.SceneSetupNavEntryDecorator
import androidx.navigation3.scene.SharedEntryInSceneNavEntryDecorator

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R
import handlers.ResultHandler
import lambda.TriFunction
import outline.ComposeOutlines
import result.ResultUiState
import selection.SelectionInstance
import sync.LockContinuation
import sync.OwnedLock
import sync.PermitPool
import theme.AppColors
import theme.AppType

// Runs one of several merged three-argument lambda bodies, selected by kind.
class a : TriFunction {
    /**
     * Selects the branch in invoke. Values 0 through 8 have their own bodies, and every other
     * value, negative ones included, falls to the else branch.
     */
    @JvmField
    val kind: Int
    /**
     * Captured value that the chosen branch casts to its own type, such as a ViewModelStore for
     * kind 0, a String for 1 or an OwnedLock for 2. It is never reassigned after construction.
     */
    @JvmField
    val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Builds a kind 2 callback. Only the lock is kept, because the kind 2 branch reads nothing but
     * target.
     */
    constructor(lock: OwnedLock, continuation: LockContinuation) {
        this.kind = 2
        this.target = lock
    }

    /**
     * The Composer-based branches expect obj2 to be the active Composer and obj3 its boxed Int
     * flags. The other branches read only the arguments they cast.
     */
    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any? {
        when (this.kind) {
            0 -> {
                // Returns whatever the decorator helper returns, so the caller sees that result
                // directly.
                return ViewModelStoreNavEntryDecorator.c(
                    this.target as ViewModelStore,
                    obj as NavEntry<*>,
                    obj2 as Composer,
                    obj3 as Int
                )
            }

            1 -> {
                // The text decides whether a hint is drawn before the supplied content. Only an
                // empty string shows the hint.
                val str = this.target as String
                val content = obj as Function2<*, *, *>
                val composer = obj2 as Composer
                var intValue = obj3 as Int

                // When neither bit of 6 is set, the change state of content is looked up: 4 is
                // ORed in if the composer sees a new instance, and 2 if not. Example: obj3 = 0
                // with a new lambda gives intValue 4.
                if (intValue and 6 == 0) {
                    intValue = intValue or if (composer.changedInstance(content)) 4 else 2
                }
                // The body runs unless the bits under mask 19 equal exactly 18. With intValue 4, 4
                // and 19 is 4, so it runs. With 18 (2 plus 16) the composer may skip it.
                if (composer.shouldExecute(intValue and 19 != 18, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1145457962,
                            intValue,
                            -1,
                            "com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.components.bottomsheet.ReportBottomSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BeautyReportSheet.kt:148)"
                        )
                    }
                    if (str.length == 0) {
                        // The two replace groups use different keys, so switching between empty
                        // and non-empty text swaps one group for the other rather than reusing the
                        // hint's slots.
                        composer.startReplaceGroup(823096528)
                        val hint = StringResources_androidKt.stringResource(
                            R.string.report_feedback_hint,
                            composer,
                            0
                        )
                        val bodySmall = AppType.typography.bodySmall
                        // Draws the hint from resources in AppColors.hint with the bodySmall
                        // style.
                        TextKt.Text_Nvy7gAk(
                            hint, null, AppColors.hint, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, bodySmall, composer, 384, 0, 131066
                        )
                        composer.endReplaceGroup()
                    } else {
                        // An empty group is still opened here, so both cases keep the same group
                        // shape and differ only by key.
                        composer.startReplaceGroup(823379992)
                        composer.endReplaceGroup()
                    }
                    // Hands content to the shared helper with only the bits under mask 14 of the
                    // flags. The trace started above is closed only when that helper returns true.
                    if (ComposeOutlines.invokeContent(composer, intValue and 14, content)) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // Skipping keeps the previously composed output in place without running the
                    // body.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                val lock = this.target as OwnedLock
                // Clears the recorded owner through the atomic updater before release, so no owner
                // is left stored once the lock is free to other callers.
                OwnedLock.ownerUpdater.set(lock, null)
                lock.release(null)
                return Unit
            }

            3 -> {
                val pool = this.target as PermitPool
                // Returns one permit to the pool. All three arguments are ignored.
                pool.release()
                return Unit
            }

            4 -> {
                // Same forwarding as kind 0, but with a State as the captured value.
                return BackStackAwareLifecycleNavEntryDecoratorKt.b(
                    this.target as State<*>,
                    obj as NavEntry<*>,
                    obj2 as Composer,
                    obj3 as Int
                )
            }

            5 -> {
                // The captured map goes with the entry to the scene setup helper, and its result
                // is returned unchanged.
                val map = this.target as Map<*, *>
                val navEntry1 = obj as NavEntry<*>
                val composer1 = obj2 as Composer
                val intValue1 = obj3 as Int
                return SceneSetupNavEntryDecorator.c(map, navEntry1, composer1, intValue1)
            }

            6 -> {
                val sharedTransitionScope = this.target as SharedTransitionScope
                val navEntry2 = obj as NavEntry<*>
                val composer2 = obj2 as Composer
                val intValue2 = obj3 as Int
                // Forwards the shared transition scope with the entry, composer and flags,
                // returning the helper's result.
                return SharedEntryInSceneNavEntryDecorator.b(
                    sharedTransitionScope,
                    navEntry2,
                    composer2,
                    intValue2
                )
            }

            7 -> {
                // Draws download content inside a row: a 16 dp box holding either a spinner or an
                // icon, an 8 dp spacer, then a label, all in white.
                val uiState = this.target as ResultUiState
                val rowScope = obj as RowScope
                val composer = obj2 as Composer
                val intValue = obj3 as Int

                // Uses mask 17 against 16. With intValue 0 the body runs, because 0 and 17 is 0,
                // not 16.
                if (composer.shouldExecute(intValue and 17 != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            205268612,
                            intValue,
                            -1,
                            "com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.feature.result.ResultContent.<anonymous>.<anonymous>.<anonymous> (BeautyResultScreen.kt:259)"
                        )
                    }
                    val companion = Modifier.Companion
                    val f = 16f
                    val modifier = SizeKt.size_3ABfNKs(companion, Dp.constructor_impl(f))
                    // Places the box child at TopStart. The spinner and the icon both sit in this
                    // same 16 dp box.
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val modifier1 = ComposedModifierKt.materializeModifier(composer, modifier)
                    val companion1 = ComposeUiNode.Companion
                    val constructor = companion1.Constructor
                    // Node creation needs a matching applier. invalidApplier is called before any
                    // node is started if there is none.
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    // On first insertion a new layout node is created from the constructor. On
                    // recomposition the existing node is reused instead.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val composer1 = Updater.constructor_impl(composer)
                    // Writes the measure policy, composition locals, key hash and modifier into
                    // the node through the Updater, so later changes update the same node.
                    ComposeOutlines.setPolicyAndLocals(
                        companion1,
                        composer1,
                        policy,
                        composer1,
                        currentCompositionLocalMap
                    )
                    Updater.set_impl(
                        composer1,
                        modifier1,
                        ComposeOutlines.setKeyHash(companion1, composer1, hashCode, composer1)
                    )
                    // isDownloading chooses between spinner and icon. Each case has its own group
                    // key, so toggling the flag replaces one subtree with the other.
                    if (uiState.isDownloading) {
                        composer.startReplaceGroup(2092003891)
                        val white = Color.Companion.getWhite_0d7_KjU()
                        val strokeWidth = Dp.constructor_impl(1f)
                        // A white circular spinner, 16 dp in size with a 1 dp stroke, shown while
                        // downloading.
                        ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(
                            SizeKt.size_3ABfNKs(companion, Dp.constructor_impl(f)),
                            white,
                            strokeWidth,
                            0L,
                            0,
                            0.0f,
                            composer,
                            438,
                            56
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(2092243552)
                        // The download icon fills the 16 dp box and is tinted white. A null
                        // content description gives it no spoken label.
                        IconKt.Icon_ww6aTOc_3(
                            PainterResources_androidKt.painterResource(
                                R.drawable.ic_download,
                                composer,
                                0
                            ),
                            null, SizeKt.`fillMaxSize$default`(companion, 0.0f, 1, null),
                            Color.Companion.getWhite_0d7_KjU(), composer, Painter.`$stable` or 0xdb0, 0
                        )
                        composer.endReplaceGroup()
                    }
                    // Closes the box node here, so the spacer and label that follow become its
                    // siblings in the row.
                    composer.endNode()
                    SpacerKt.Spacer(
                        SizeKt.width_3ABfNKs(companion, Dp.constructor_impl(8f)), composer, 6
                    )
                    val label = StringResources_androidKt.stringResource(R.string.download, composer, 0)
                    val bodySmall = AppType.typography.bodySmall
                    // Draws the download label in white, semi-bold, centred, with the bodySmall
                    // style.
                    TextKt.Text_Nvy7gAk(
                        label, null, Color.Companion.getWhite_0d7_KjU(), null, 0L, null,
                        FontWeight.SemiBold, null, 0L, null,
                        TextAlign.box_impl(TextAlign.Companion.getCenter_e0LSkKk()), 0L, 0, false, 0, 0, null,
                        bodySmall, composer, 1573248, 0, 129978
                    )
                    // No helper decides this trace end, unlike kind 1. It simply closes the trace
                    // whenever tracing is on.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            8 -> {
                // Passes obj as a Throwable to the captured onError callback. obj2 and obj3 are
                // ignored.
                val onError = this.target as androidx.compose.foundation.contextmenu.e_2
                onError.invoke(obj as Throwable)
                return Unit
            }

            else -> {
                // Any kind outside 0 through 8 lands here. obj is the selection instance, obj3 is
                // passed first, the constant 3 goes last, and obj2 is ignored.
                val handler = this.target as ResultHandler
                val selectionInstance = obj as SelectionInstance
                return androidx.compose.material3.carousel.a(obj3, handler, selectionInstance, 3)
            }
        }
    }
}
