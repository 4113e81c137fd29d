package app.language;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.compose.ComposeNodeHelper;

import io.ktor.client.engine.UtilsKt;
import io.ktor.util.StringValuesKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.koin.androidx.compose.scope.KoinAndroidScopeKt;
import org.koin.compose.scope.KoinScopeKt;

/**
 * Function2 chosen by kind; only case 0 draws content itself.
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
            case 0:
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                // Runs unless the changed bits equal exactly 2, which means unchanged; bit 0
                // forces a run.
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // Tracing starts only while a trace is in progress, so the end call stays
                    // paired with it.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(87120927, changed, -1, "com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.utils.manager.LocaleAwareComposable.<anonymous> (BeautyLocaleManager.kt:163)");
                    }
                    if (ComposeNodeHelper.invokeContent(composer, 0, this.content)) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                // Cases 1 and 2 expect a String first argument and a List second argument.
                return UtilsKt.b(this.content, (String) p1, (List) p2);
            case 2:
                return StringValuesKt.b(this.content, (String) p1, (List) p2);
            case 3:
                // Cases 3 to 5 expect a Composer and a boxed Integer.
                return KoinScopeKt.b((Composer) p1, (Integer) p2, this.content);
            case 4:
                return KoinAndroidScopeKt.d((Composer) p1, (Integer) p2, this.content);
            default:
                return KoinAndroidScopeKt.a((Composer) p1, (Integer) p2, this.content);
        }
    }
}
