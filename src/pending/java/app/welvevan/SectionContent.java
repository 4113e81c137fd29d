/*
 * Composable body that lays out a column holding a top bar with the given title and a divider
 * below it. The top bar's click action is a ContentState built from the focus manager and onClick
 * and kept in the composer's remembered slot; it is rebuilt only when either input changes or
 * nothing is stored yet. Kind 0 and any other kind run the same steps. They differ only in the
 * trace key and label and in the mode passed to ContentState.
 */
package app.welvevan;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.material3.DividerKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import app.beauty.components.BeautyTopBarKt;
import app.compose.ComposeNodeHelper;
import app.theme.ColorPalette;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SectionContent implements Function2 {

    public final String title;
    public final FocusManager focusManager;
    public final Function0<Unit> onClick;
    /**
     * Kind 0 passes 0 to ContentState, and every other kind, for example 2, passes 1.
     */
    public final int kind;

    public SectionContent(String title, FocusManager focusManager, Function0<Unit> onClick, int kind) {
        this.kind = kind;
        this.title = title;
        this.focusManager = focusManager;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        Composer $composer = (Composer) o1;
        Integer $changed = (Integer) o2;

        switch (kind) {

            case 0: {
                // The first argument is false only when the low two bits equal 2, and bit 0 goes
                // along as the force flag. With $changed 2 the body may be skipped; with $changed
                // 3 the first argument is true and the body runs.
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    // Trace calls happen only while a trace is active, and the end call checks the
                    // same condition so start and end stay paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1943780818, $changed, -1, "com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.feature.editcontent.MainContent.<anonymous>.<anonymous> (BeautyImageEditorScreen.kt:308)");
                    }

                    Modifier modifier = Modifier.Companion;
                    // The top arrangement and start alignment stack the children downward from the
                    // top and align them to the start edge.
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), $composer, 0);
                    // The long composite key hash is folded to an int for the node update.
                    int currentCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
                    CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
                    Modifier materializeModifier = ComposedModifierKt.materializeModifier($composer, modifier);
                    Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
                    // Checks that the applier is an Applier before any node work starts.
                    if (!($composer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    $composer.startReusableNode();
                    // On first insertion a new node is created with the ComposeUiNode constructor;
                    // on recomposition the existing node is reused.
                    if ($composer.getInserting()) {
                        $composer.createNode(constructor);
                    } else {
                        $composer.useNode();
                    }
                    // initNode receives the measure policy and the local map, and the materialized
                    // modifier is applied through set_impl with the block returned by updateNode.
                    Composer composer = Updater.constructor_impl($composer);
                    ComposeNodeHelper.initNode(ComposeUiNode.Companion, composer, measurePolicy, composer, currentCompositionLocalMap);
                    Updater.set_impl(composer, materializeModifier, ComposeNodeHelper.updateNode(ComposeUiNode.Companion, composer, currentCompositeKeyHash, composer));
                    ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                    // The bitwise | keeps both checks running every time. With ||, a true first
                    // check would skip recording onClick in the composer and shift later
                    // remembered slots.
                    boolean changed = $composer.changedInstance(this.focusManager) | $composer.changed(this.onClick);
                    Object onClickAction = $composer.rememberedValue();
                    // Empty means nothing has been remembered yet, so the first composition always
                    // builds the action.
                    if (changed || onClickAction == Composer.Companion.getEmpty()) {
                        onClickAction = new ContentState(this.focusManager, this.onClick, 0);
                        $composer.updateRememberedValue(onClickAction);
                    }
                    // The top bar receives the remembered action, so a recomposition with the same
                    // inputs hands it the same object.
                    BeautyTopBarKt.AppTopBar(this.title, (Function0) onClickAction, null, null, $composer, 0);
                    // The divider is emitted after the top bar, so it sits below it in the column.
                    DividerKt.HorizontalDivider_9IZ8Weo(null, 0.0f, ColorPalette.paletteColor23, $composer, 384, 3);
                    // Closes the node opened by startReusableNode; the two calls must pair, or the
                    // composer's group structure breaks.
                    $composer.endNode();

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping leaves the previously composed column, top bar and divider in
                    // place.
                    $composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            default: {
                // The skip rule is the same as in kind 0: the body can be skipped only when the
                // low two bits equal 2.
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Only this trace key and label differ from the kind 0 branch's tracing.
                        ComposerKt.traceEventStart(3273849, $changed, -1, "com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.feature.texttoimage.CreateImageContent.<anonymous>.<anonymous> (BeautyAiText2ImgScreen.kt:265)");
                    }

                    Modifier modifier = Modifier.Companion;
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), $composer, 0);
                    int currentCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
                    CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
                    Modifier materializeModifier = ComposedModifierKt.materializeModifier($composer, modifier);
                    Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
                    if (!($composer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    $composer.startReusableNode();
                    if ($composer.getInserting()) {
                        $composer.createNode(constructor);
                    } else {
                        $composer.useNode();
                    }
                    Composer composer = Updater.constructor_impl($composer);
                    ComposeNodeHelper.initNode(ComposeUiNode.Companion, composer, measurePolicy, composer, currentCompositionLocalMap);
                    Updater.set_impl(composer, materializeModifier, ComposeNodeHelper.updateNode(ComposeUiNode.Companion, composer, currentCompositeKeyHash, composer));
                    ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                    boolean changed = $composer.changedInstance(this.focusManager) | $composer.changed(this.onClick);
                    Object onClickAction = $composer.rememberedValue();
                    if (changed || onClickAction == Composer.Companion.getEmpty()) {
                        // Mode 1 is the only behavioral difference from kind 0; the action is
                        // rebuilt under the same conditions.
                        onClickAction = new ContentState(this.focusManager, this.onClick, 1);
                        $composer.updateRememberedValue(onClickAction);
                    }
                    BeautyTopBarKt.AppTopBar(this.title, (Function0) onClickAction, null, null, $composer, 0);
                    DividerKt.HorizontalDivider_9IZ8Weo(null, 0.0f, ColorPalette.paletteColor23, $composer, 384, 3);
                    $composer.endNode();

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
