/*
 * Adapts a content lambda into a composable body. For kind 0 it follows the runtime's skip
 * decision, wraps the call in optional trace events and invokes the content. Every kind returns
 * Unit.
 */
package app.language;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Function2 chosen by kind; only case 0 draws content itself. (Kinds 1 to 5 were library-private
 * lambdas of the HTTP client and Koin, which those libraries hold themselves.)
 */
public final class ComposableWrapper implements Function2 {
    public final int kind;
    public final Function2 content;

    public ComposableWrapper(int i, Function2 function2) {
        this.kind = i;
        this.content = function2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                // The low two bits of changed decide the first argument: a value of 2 lets the
                // composer skip if it can, so changed 6 (6&3 is 2) may skip, while changed 0 or 1
                // passes true and asks it to execute.
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        // A fixed key and label identify this body in traces; this start is paired
                        // with the end that follows the content call.
                        ComposerKt.traceEventStart(87120927, changed, -1, "com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.utils.manager.LocaleAwareComposable.<anonymous> (BeautyLocaleManager.kt:163)");
                    }
                    // The content receives 0 as its changed flags, so it gets no change
                    // information from this caller.
                    this.content.invoke(composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
