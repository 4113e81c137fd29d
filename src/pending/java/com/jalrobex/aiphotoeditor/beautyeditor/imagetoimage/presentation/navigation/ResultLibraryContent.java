/*
 * Content slot that shares one ResultStore and back stack between two entries. It casts the entry
 * key, Composer and change flags, calls the generate or library entry in BeautyNavGraphKt and
 * returns what that entry returns.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation;

import androidx.compose.runtime.Composer;
import androidx.navigation3.runtime.NavBackStack;

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.ResultStore;

import function.ContentSlot;

public final class ResultLibraryContent implements ContentSlot {

    public final int mode;

    public final ResultStore resultStore;

    public final NavBackStack backStack;

    public ResultLibraryContent(ResultStore resultStore, NavBackStack backStack, int mode) {
        this.mode = mode;

        this.resultStore = resultStore;
        this.backStack = backStack;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Mode 0 expects a GenerateImageToVideoOrImage key and any other mode expects a Library
        // key, so a key of the other type fails its cast. Both calls pass the store before the
        // back stack.
        switch (this.mode) {
            case 0: {
                Destination.GenerateImageToVideoOrImage entry = (Destination.GenerateImageToVideoOrImage) p1;
                Composer composer = (Composer) p2;
                int frame = (Integer) p3;
                Object obj = BeautyNavGraphKt.generateEntry(resultStore, backStack, entry, composer, frame);
                return obj;
            }
            default: {
                Destination.Library entry = (Destination.Library) p1;
                Composer composer = (Composer) p2;
                int frame = (Integer) p3;
                Object obj = BeautyNavGraphKt.libraryEntry(resultStore, backStack, entry, composer, frame);
                return obj;
            }
        }
    }

}
