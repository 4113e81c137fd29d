/*
 * Turns the screen's one-shot events into calls on the navigation callbacks given at construction.
 * emit casts each value to GenerationEvent. A result event passes its URL to onNavigateToResult.
 * An error-navigation event passes its image URL, both counts and the generation data to
 * onNavigateToError. ShowError produces no call here.
 */
package app.generation.screen;

import kotlinx.coroutines.flow.FlowCollector;

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation.Destination;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class EventCollector implements FlowCollector {
    public final Function1 onNavigateToResult;
    public final Function0 onBack;
    public final Function4 onNavigateToError;

    public EventCollector(Function1 onNavigateToResult, Function0 onBack, Function4 onNavigateToError) {
        this.onNavigateToResult = onNavigateToResult;
        this.onBack = onBack;
        this.onNavigateToError = onNavigateToError;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The cast throws ClassCastException if the flow emits anything that is not a
        // GenerationEvent.
        GenerationEvent generationEvent = (GenerationEvent) obj;
        if (generationEvent instanceof NavigateToResult) {
            String result = ((NavigateToResult) generationEvent).getResultUrl();
            this.onNavigateToResult.invoke(result);
        } else if (!(generationEvent instanceof ShowError)) {
            // Any other event type than the known ones is a failure
            if (!(generationEvent instanceof NavigateToError)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            NavigateToError navigateToError = (NavigateToError) generationEvent;
            String backgroundUrl = navigateToError.getImageUrl();
            // The counts are boxed because Function4.invoke takes Objects; the argument order is
            // image URL, current count, required count, generation data.
            Integer availableCredits = Integer.valueOf(navigateToError.getCurrentAttemptCount());
            Integer requiredCredits = Integer.valueOf(navigateToError.getRequiredAttemptCount());
            Destination.Generation.GenerationData generationData = navigateToError.getGenerationData();
            this.onNavigateToError.invoke(backgroundUrl, availableCredits, requiredCredits, generationData);
        }
        return Unit.INSTANCE;
    }
}
