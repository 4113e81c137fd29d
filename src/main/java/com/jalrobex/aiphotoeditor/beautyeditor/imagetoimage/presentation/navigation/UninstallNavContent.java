/*
 * Supplies the body of the uninstall graph's entries when the navigation display calls it with an
 * entry key, the Composer and the change flags. Each branch lets the composer skip the body when
 * nothing forces it to run. It wraps the work in a trace section and builds its back-stack actions
 * through remember slots keyed on the back stack instance. It then calls its screen composable.
 * The uninstall screen gets an action that pushes Reason. The reason screen gets one action that
 * pops the top entry and one that pushes ThankYou.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation3.runtime.NavBackStack;

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.feature.uninstall.navigation.UninstallDestination;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.uninstall.reason.ads.ReasonScreenKt;

import ads.preload.UninstallScreenKt;

/**
 * Mode picks the uninstall graph's entry: 8 renders the uninstall screen and the default the reason
 * screen, each with composer and change flags. Arguments that do not match the mode fail their
 * casts. (Modes 0 to 7 were the main graph's entries, which BeautyNavGraphKt holds as its own
 * lambdas.)
 */
public final class UninstallNavContent implements Function3 {

    public final int mode;

    public final NavBackStack backStack;

    public UninstallNavContent(NavBackStack back, int mode) {
        this.mode = mode;
        this.backStack = back;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.mode) {
            case 8: {
                UninstallDestination.Uninstall entry = (UninstallDestination.Uninstall) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;

                // changed & 17 keeps the force bit (1) and bit 16. Only the result 16, meaning bit
                // 16 set with no force, passes false and allows a skip. For example, changed=16
                // may skip, while 0 or 17 runs the body.
                if (composer.shouldExecute(((changed & 17) != 16), (changed & 1))) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Trace start and end must pair. Both sit behind the same
                        // isTraceInProgress check, and each branch uses its own fixed key.
                        ComposerKt.traceEventStart(565120076, changed, -1,
                                "com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.feature.uninstall.navigation.UninstallNavGraph.<anonymous>.<anonymous>.<anonymous> (UninstallNavGraph.kt:55)");
                    }
                    NavBackStack backStack = this.backStack;
                    boolean changedInstance = composer.changedInstance(backStack);
                    // Remember slots are read in call order, so this read must stay in the same
                    // place in the group. A new action is built only on the first composition or
                    // when a different back stack instance arrives, which keeps the lambda's
                    // identity stable across recompositions.
                    Object reasonAction = composer.rememberedValue();
                    if (changedInstance || reasonAction == Composer.Companion.getEmpty()) {
                        reasonAction = new NavBackStackAction(backStack, 16);
                        composer.updateRememberedValue(reasonAction);
                    }
                    // The null leaves the screen's second parameter unset (default mask 2: the view
                    // model comes from Koin), and 0 passes no change flags.
                    UninstallScreenKt.UninstallScreen((Function0) reasonAction, null, composer, 0, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // A skipped body keeps whatever it emitted on the previous composition.
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            default: {
                UninstallDestination.Reason entry = (UninstallDestination.Reason) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;

                if (composer.shouldExecute(((changed & 17) != 16), (changed & 1))) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1900865405, changed, -1,
                                "com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.feature.uninstall.navigation.UninstallNavGraph.<anonymous>.<anonymous>.<anonymous> (UninstallNavGraph.kt:63)");
                    }
                    NavBackStack backStack = this.backStack;
                    boolean changedInstance = composer.changedInstance(backStack);
                    Object backAction = composer.rememberedValue();
                    if (changedInstance || backAction == Composer.Companion.getEmpty()) {
                        backAction = new NavBackStackAction(backStack, 14);
                        composer.updateRememberedValue(backAction);
                    }
                    Function0 onBack = (Function0) backAction;
                    // Each remember checks the back stack again with its own changedInstance call.
                    // The slots are positional, so the pop action must stay ahead of the ThankYou
                    // action.
                    boolean changedInstance1 = composer.changedInstance(backStack);
                    Object thankYouAction = composer.rememberedValue();
                    if (changedInstance1 || thankYouAction == Composer.Companion.getEmpty()) {
                        thankYouAction = new NavBackStackAction(backStack, 15);
                        composer.updateRememberedValue(thankYouAction);
                    }
                    // Default mask 4: the view model comes from Koin.
                    ReasonScreenKt.ReasonScreen(onBack, (Function0) thankYouAction, null, composer, 0, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
