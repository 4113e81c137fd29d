package app.generation.screen;

import app.ui.compose.FlowCollector;

import callbacks.LazyItemContent;

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation.Destination;

import continuation.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Routes each GenerationEvent to a navigation callback. ShowError is accepted here without
 * invoking any callback, and the method returns Unit for it.
 */
public final class EventCollector implements FlowCollector {
    public final Function1 onNavigateToResult;
    public final Function0 onBack;
    public final LazyItemContent onNavigateToError;

    public EventCollector(Function1 onNavigateToResult, Function0 onBack, LazyItemContent onNavigateToError) {
        this.onNavigateToResult = onNavigateToResult;
        this.onBack = onBack;
        this.onNavigateToError = onNavigateToError;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        GenerationEvent generationEvent = (GenerationEvent) obj;
        // NavigateToResult passes only its result string onward.
        if (generationEvent instanceof NavigateToResult) {
            String result = ((NavigateToResult) generationEvent).result;
            this.onNavigateToResult.invoke(result);
        } else if (!(generationEvent instanceof ShowError)) {
            // Any other event type than the known ones is a failure
            if (!(generationEvent instanceof NavigateToError)) {
                androidx.media3.exoplayer.source.chunk.a.t();
                return null;
            }
            NavigateToError navigateToError = (NavigateToError) generationEvent;
            String backgroundUrl = navigateToError.backgroundUrl;
            // Both credit counts are boxed before the four-argument callback, in the order URL,
            // available, required, data.
            Integer availableCredits = new Integer(navigateToError.availableCredits);
            Integer requiredCredits = new Integer(navigateToError.requiredCredits);
            Destination.Generation.GenerationData generationData = navigateToError.generationData;
            this.onNavigateToError.invoke(backgroundUrl, availableCredits, requiredCredits, generationData);
        }
        return Unit.INSTANCE;
    }
}
