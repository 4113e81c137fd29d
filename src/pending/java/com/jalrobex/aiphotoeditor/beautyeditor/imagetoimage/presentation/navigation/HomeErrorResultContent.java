/*
 * Routes a three-argument content call to the home, error or result entry in BeautyNavGraphKt by
 * mode. It casts the entry key, Composer and change flags and returns whatever that entry returns.
 * The back stack and navigator are captured when the object is built.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation;

import androidx.compose.runtime.Composer;
import androidx.navigation3.runtime.NavBackStack;

import function.ContentSlot;

import app.home.MainViewModel;

public final class HomeErrorResultContent implements ContentSlot {

    public final int mode;

    public final MainViewModel navigator;

    public final NavBackStack backStack;

    public HomeErrorResultContent(NavBackStack backStack, MainViewModel navigator, int mode) {
        this.mode = mode;

        this.backStack = backStack;
        this.navigator = navigator;
    }

    /**
     * Shorthand for mode 0, the home entry.
     */
    public HomeErrorResultContent(NavBackStack backStack, MainViewModel navigator) {
        this.mode = 0;
        this.navigator = navigator;
        this.backStack = backStack;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Any mode other than 0 and 1 falls through to the result entry, and a key of the wrong
        // destination type fails its cast.
        switch (this.mode) {
            case 0: {
                Destination.Home entry = (Destination.Home) p1;
                Composer composer = (Composer) p2;
                int frame = (Integer) p3;
                // homeEntry takes the navigator before the back stack, while errorEntry and
                // resultEntry take them in the opposite order.
                Object obj = BeautyNavGraphKt.homeEntry(navigator, backStack, entry, composer, frame);
                return obj;
            }
            case 1: {
                Destination.Error entry = (Destination.Error) p1;
                Composer composer = (Composer) p2;
                int frame = (Integer) p3;
                Object obj = BeautyNavGraphKt.errorEntry(backStack, navigator, entry, composer, frame);
                return obj;
            }
            default: {
                Destination.Result entry = (Destination.Result) p1;
                Composer composer = (Composer) p2;
                int frame = (Integer) p3;
                Object obj = BeautyNavGraphKt.resultEntry(backStack, navigator, entry, composer, frame);
                return obj;
            }
        }
    }
}
