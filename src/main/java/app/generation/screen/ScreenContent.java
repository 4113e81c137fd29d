/*
 * Holds the arguments of one GenerationScreen call so the screen can be composed again with them.
 * invoke takes a Composer as its first argument, ignores the second, and calls GenerationScreen
 * with the stored data, credits, callbacks and view model.
 */
package app.generation.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function4;

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation.Destination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final Destination.Generation.GenerationData generationData;
    public final int availableCredits;
    public final int requiredCredits;
    public final Function1 onNavigateToResult;
    public final Function0 onBack;
    public final Function4 onNavigateToError;
    public final GenerationViewModel viewModel;
    /**
     * The caller's change-flag bitmask for GenerationScreen, recorded when this object was
     * created.
     */
    public final int changed;

    /**
     * Values are stored as given and passed back unchanged, in the same order as the
     * GenerationScreen call.
     */
    public ScreenContent(Destination.Generation.GenerationData generationData, int availableCredits, int requiredCredits, Function1 onNavigateToResult, Function0 onBack, Function4 onNavigateToError, GenerationViewModel viewModel, int changed) {
        this.generationData = generationData;
        this.availableCredits = availableCredits;
        this.requiredCredits = requiredCredits;
        this.onNavigateToResult = onNavigateToResult;
        this.onBack = onBack;
        this.onNavigateToError = onNavigateToError;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is forced on before updateChangedFlags so that this re-invocation recomposes
        // GenerationScreen instead of skipping it as unchanged. The last argument is the
        // default-parameter mask: 0, since the view model is passed as well.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        GenerationScreenKt.GenerationScreen(this.generationData, this.availableCredits, this.requiredCredits, this.onNavigateToResult, this.onBack, this.onNavigateToError, this.viewModel, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
