/*
 * Zero-argument callback that passes its captured MainViewModel to one of three BeautyNavGraphKt
 * functions, chosen by mode, and returns that function's result.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation;

import app.home.MainViewModel;

import kotlin.jvm.functions.Function0;

public final class NavEntryAction implements Function0 {

    public final int mode;

    public final MainViewModel navigator;

    public NavEntryAction(MainViewModel vm, int mode) {
        this.mode = mode;

        this.navigator = vm;
    }

    @Override
    public final Object invoke() {
        // Mode 0 picks viewModelAction and mode 1 picks viewModelCallback. Any other value picks
        // viewModelHandler, so an unexpected mode lands on the last one.
        switch (this.mode) {
            case 0: {
                MainViewModel vm = navigator;
                Object result = BeautyNavGraphKt.viewModelAction(vm);
                return result;
            }
            case 1: {
                MainViewModel vm = navigator;
                Object result = BeautyNavGraphKt.viewModelCallback(vm);
                return result;
            }
            default: {
                MainViewModel vm = navigator;
                Object result = BeautyNavGraphKt.viewModelHandler(vm);
                return result;
            }
        }
    }

}
