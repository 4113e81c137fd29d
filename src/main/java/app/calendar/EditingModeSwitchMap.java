/*
 * Maps QwenEditingMode ordinals to case numbers for switch statements: IMAGE_EDITING gets 1,
 * COMBINE_IMAGES gets 2, every other constant 0. A constant missing at run time raises
 * NoSuchFieldError, which is caught, leaving its entry 0.
 */
package app.calendar;

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.QwenEditingMode;

public abstract class EditingModeSwitchMap {
    public static final int[] $SwitchMap$com$jalrobex$aiphotoeditor$beautyeditor$imagetoimage$domain$model$QwenEditingMode;

    static {
        int[] is = new int[QwenEditingMode.values().length];
        try {
            is[QwenEditingMode.IMAGE_EDITING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[QwenEditingMode.COMBINE_IMAGES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalrobex$aiphotoeditor$beautyeditor$imagetoimage$domain$model$QwenEditingMode = is;
    }
}
