/*
 * One-argument callback bound to a back stack that forwards a String or a Boolean to
 * BeautyNavGraphKt by mode and returns the result.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation;

import androidx.navigation3.runtime.NavBackStack;

import kotlin.jvm.functions.Function1;

public final class NavValueCallback implements Function1 {

    public final int mode;

    public final NavBackStack backStack;

    public NavValueCallback(NavBackStack backStack, int mode) {
        this.mode = mode;

        this.backStack = backStack;
    }

    @Override
    public final Object invoke(Object p1) {
        // Mode 0 casts the argument to String for onNavText. Any other mode unboxes it as a
        // Boolean for onNavFlag, which throws on null.
        switch (this.mode) {
            case 0: {
                String text = (String) p1;
                NavBackStack stack = backStack;
                Object result = BeautyNavGraphKt.onNavText(stack, text);
                return result;
            }
            default: {
                boolean flag = (Boolean) p1;
                NavBackStack stack = backStack;
                Object result = BeautyNavGraphKt.onNavFlag(stack, flag);
                return result;
            }
        }
    }
}
