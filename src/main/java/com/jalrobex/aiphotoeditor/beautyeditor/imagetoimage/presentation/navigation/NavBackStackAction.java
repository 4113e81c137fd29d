package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation;

import androidx.navigation3.runtime.NavBackStack;

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.feature.uninstall.navigation.UninstallDestination;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument action over the uninstall back stack: 14 pops, 15 pushes ThankYou, and any other
 * value, 16 as used here, pushes Reason. Mode values are matched exactly and callers hard-code them,
 * so renumbering breaks those callers. (Modes 0 to 13 were the main graph's actions, which
 * BeautyNavGraphKt holds as its own lambdas.)
 */
public final class NavBackStackAction implements Function0 {

    public final int mode;

    public final NavBackStack backStack;

    public NavBackStackAction(NavBackStack stack, int mode) {
        this.mode = mode;

        this.backStack = stack;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 14: {
                NavBackStack stack = backStack;
                // Pops the top entry, which is how the Reason screen backs out.
                CollectionsKt.removeLast(stack);
                return Unit.INSTANCE;
            }
            case 15: {
                NavBackStack stack = backStack;
                // Pushed on top, so the entry below stays on the stack.
                stack.add(UninstallDestination.ThankYou.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                NavBackStack stack = backStack;
                // Any value not listed above lands here and pushes Reason.
                stack.add(UninstallDestination.Reason.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
