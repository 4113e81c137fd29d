/*
 * Zero-argument function object whose invoke returns Unit for every variant; variant 3 alone first
 * touches a static field of AiPhotoVideoApplication.
 */
package app.sysazo;


import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.AiPhotoVideoApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InitializerProvider implements Function0<Object> {
    // Selects which value this provider produces.
    public final int variant;

    public InitializerProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            // Reading the static Companion field makes the JVM initialize that class if it has not
            // been initialized yet; the value read is discarded.
            case 3: {
                Object companion = AiPhotoVideoApplication.Companion;
                return Unit.INSTANCE;
            }
            // Every other variant yields Unit as well.
            default:
                return Unit.INSTANCE;
        }
    }
}
