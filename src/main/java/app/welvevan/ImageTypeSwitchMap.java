/*
 * Builds a table from GenerationMode ordinals to dense switch labels, once, when the class loads.
 * IMAGE_TO_IMAGE_PROMPT maps to 1, VIDEO maps to 2, and every other mode stays 0.
 */
package app.welvevan;

import app.batch.GenerationMode;

public abstract class ImageTypeSwitchMap {
    // Maps mode ordinals to switch case labels
    public static final int[] $SwitchMap$generation$GenerationMode;

    static {
        int[] mapping = new int[GenerationMode.values().length];
        // Each lookup is guarded, so a mode constant missing at run time leaves its slot at 0
        // instead of failing class initialization.
        try {
            mapping[GenerationMode.IMAGE_TO_IMAGE_PROMPT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[GenerationMode.VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$generation$GenerationMode = mapping;
    }
}
