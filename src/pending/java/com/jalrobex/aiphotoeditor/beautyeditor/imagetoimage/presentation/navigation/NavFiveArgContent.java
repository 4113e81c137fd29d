/*
 * Five-argument handler bound to a back stack. It forwards two texts, a third value and two
 * numbers to a BeautyNavGraphKt generate function picked by mode and returns its result.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation;

import androidx.navigation3.runtime.NavBackStack;

import function.ImageStyleSelectHandler;

import app.batch.GenerationMode;

public final class NavFiveArgContent implements ImageStyleSelectHandler {

    public final int mode;

    public final NavBackStack backStack;

    public NavFiveArgContent(NavBackStack backStack, int mode) {
        this.mode = mode;

        this.backStack = backStack;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
        switch (this.mode) {
            // Mode 0 expects a GenerationMode as the third argument. Any other mode expects a
            // String there and calls onGenerateWithTexts instead.
            case 0: {
                String firstText = (String) p1;
                String secondText = (String) p2;
                GenerationMode generationMode = (GenerationMode) p3;
                // The last two arguments are unboxed from Integer, so each must be a non-null
                // Integer or the call throws before anything is forwarded.
                int firstNumber = (Integer) p4;
                int secondNumber = (Integer) p5;
                NavBackStack backStack = this.backStack;
                Object result = BeautyNavGraphKt.onGenerateWithMode(backStack, firstText, secondText, generationMode, firstNumber, secondNumber);
                return result;
            }
            default: {
                String firstText = (String) p1;
                String secondText = (String) p2;
                String thirdText = (String) p3;
                int firstNumber = (Integer) p4;
                int secondNumber = (Integer) p5;
                NavBackStack backStack = this.backStack;
                Object result = BeautyNavGraphKt.onGenerateWithTexts(backStack, firstText, secondText, thirdText, firstNumber, secondNumber);
                return result;
            }
        }
    }
}
