/*
 * Two-argument callback bound to a back stack that passes a GenerationMode and a second value to
 * BeautyNavGraphKt and returns the result.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation;

import androidx.navigation3.runtime.NavBackStack;

import app.batch.GenerationMode;

import kotlin.jvm.functions.Function2;

public final class NavStackPairHandler implements Function2 {

    public final int mode;

    public final NavBackStack backStack;

    public NavStackPairHandler(NavBackStack backStack, int mode) {
        this.mode = mode;

        this.backStack = backStack;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Object modeValue = p1;
        // The first argument is a GenerationMode in every mode. The second is a String for mode 0,
        // which calls onModeText, and a Boolean for any other mode, which calls onModeFlag.
        switch (this.mode) {
            case 0: {
                GenerationMode generationMode = (GenerationMode) modeValue;
                String text = (String) p2;
                NavBackStack backStack = this.backStack;
                Object result = BeautyNavGraphKt.onModeText(backStack, generationMode, text);
                return result;
            }
            default: {
                GenerationMode generationMode = (GenerationMode) modeValue;
                // Because the flag is unboxed, a null flag throws before onModeFlag runs.
                boolean flag = (Boolean) p2;
                NavBackStack backStack = this.backStack;
                Object result = BeautyNavGraphKt.onModeFlag(backStack, generationMode, flag);
                return result;
            }
        }
    }
}
