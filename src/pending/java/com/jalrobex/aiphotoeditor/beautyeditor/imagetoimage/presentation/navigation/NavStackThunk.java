/*
 * Zero-argument callback holding a back stack and a MainViewModel that passes both to
 * BeautyNavGraphKt and returns the result.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation;

import androidx.navigation3.runtime.NavBackStack;

import app.home.MainViewModel;

import kotlin.jvm.functions.Function0;

public final class NavStackThunk implements Function0 {

    public final int mode;

    public final NavBackStack backStack;

    public final MainViewModel navigator;

    public NavStackThunk(NavBackStack stack, MainViewModel vm, int mode) {
        this.mode = mode;

        this.backStack = stack;
        this.navigator = vm;
    }

    @Override
    public final Object invoke() {
        // Mode 0 calls navigateWithViewModel. Every other mode calls returnWithViewModel with the
        // same stack and view model.
        switch (this.mode) {
            case 0: {
                NavBackStack stack = backStack;
                MainViewModel vm = navigator;
                Object result = BeautyNavGraphKt.navigateWithViewModel(stack, vm);
                return result;
            }
            default: {
                NavBackStack stack = backStack;
                MainViewModel vm = navigator;
                Object result = BeautyNavGraphKt.returnWithViewModel(stack, vm);
                return result;
            }
        }
    }
}
