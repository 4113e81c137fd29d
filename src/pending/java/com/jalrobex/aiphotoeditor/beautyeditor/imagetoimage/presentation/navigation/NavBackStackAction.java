package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation;

import androidx.navigation3.runtime.NavBackStack;

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.feature.uninstall.navigation.UninstallDestination;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument action over the back stack. Modes 0 to 13 delegate to BeautyNavGraphKt, 14 pops,
 * 15 pushes ThankYou, and any other value, 16 as used here, pushes Reason. Mode values are matched
 * exactly and callers hard-code them, so renumbering breaks those callers.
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
            case 0: {
                NavBackStack stack = backStack;
                Object result = BeautyNavGraphKt.onNavClick(stack);
                return result;
            }
            case 1: {
                NavBackStack stack = backStack;
                Object result = BeautyNavGraphKt.onNavBack(stack);
                return result;
            }
            case 2: {
                NavBackStack stack = backStack;
                Object result = BeautyNavGraphKt.onNavClose(stack);
                return result;
            }
            case 3: {
                NavBackStack stack = backStack;
                Object result = BeautyNavGraphKt.onNavOpen(stack);
                return result;
            }
            case 4: {
                NavBackStack stack = backStack;
                Object result = BeautyNavGraphKt.onNavNext(stack);
                return result;
            }
            case 5: {
                NavBackStack stack = backStack;
                Object result = BeautyNavGraphKt.onNavDone(stack);
                return result;
            }
            case 6: {
                NavBackStack stack = backStack;
                Object result = BeautyNavGraphKt.onNavCancel(stack);
                return result;
            }
            case 7: {
                NavBackStack stack = backStack;
                Object result = BeautyNavGraphKt.onNavRetry(stack);
                return result;
            }
            case 8: {
                NavBackStack stack = backStack;
                Object result = BeautyNavGraphKt.onNavSkip(stack);
                return result;
            }
            case 9: {
                NavBackStack stack = backStack;
                Object result = BeautyNavGraphKt.onNavConfirm(stack);
                return result;
            }
            case 10: {
                NavBackStack stack = backStack;
                Object result = BeautyNavGraphKt.onNavDismiss(stack);
                return result;
            }
            case 11: {
                NavBackStack stack = backStack;
                Object result = BeautyNavGraphKt.onNavSelect(stack);
                return result;
            }
            case 12: {
                NavBackStack stack = backStack;
                Object result = BeautyNavGraphKt.onNavContinue(stack);
                return result;
            }
            case 13: {
                NavBackStack stack = backStack;
                Object result = BeautyNavGraphKt.onNavExit(stack);
                return result;
            }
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
