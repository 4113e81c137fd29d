package app.generation.screen;

import androidx.lifecycle.ViewModelKt;

import api.ApiClient;

import app.barcode.OneDimensionalWriter;

import app.calendar.AdModalComponents;
import app.calendar.ContentState;
import app.calendar.Generator;
import app.calendar.NavigateBack;
import app.calendar.NeedSheetLambdas;

import app.ui.compose.CollectingFlow;
import app.ui.compose.CoroutineHelpers;
import app.ui.compose.MutableStateFlow;
import app.ui.compose.StateFlowHolder;

import app.viewmodel.BaseViewModel;

import app.core.scope.AppScopes;

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation.Destination;

import coroutineimpl.SuspendLambda;

import coroutines.CallSideEffectJob;
import coroutines.CoroutineHelper;
import coroutines.CoroutineScope;
import coroutines.Job;

import dispatchers.IoDispatcher;

import intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Runs a single generation per instance, chosen by the GenerationData subtype. It tracks the
 * progress, result and generation jobs separately so each can be cancelled.
 */
public final class GenerationViewModel extends BaseViewModel {
    public CallSideEffectJob progressJob;
    public CallSideEffectJob resultJob;
    public final Destination.Generation.GenerationData generationData;
    public final Generator generator;
    public final ContentState historyStore;
    public final AdModalComponents prefs;
    public final NeedSheetLambdas nextGenerationTracker;
    public final NavigateBack pathResolver;
    public final ApiClient navigator;
    public CallSideEffectJob generationJob;

    public GenerationViewModel(@NotNull Destination.Generation.GenerationData generationData, int availableCredits, int requiredCredits,
            @NotNull Generator generator, @NotNull ContentState historyStore, @NotNull AdModalComponents prefs,
            @NotNull NeedSheetLambdas nextGenerationTracker, @NotNull NavigateBack pathResolver, @NotNull ApiClient navigator) {
        // canGenerate is computed once, here. Example: with 3 available and 5 required it is true
        // only if premium is already enabled at construction.
        super(new GenerationState(0.0f, generationData.getBackgroundUrl(), OneDimensionalWriter.progressContent(0.0f), true, null,
                availableCredits, requiredCredits,
                availableCredits >= requiredCredits || (Boolean) AppScopes.purchaseFlow.getValue(), false));
        this.generationData = generationData;
        this.generator = generator;
        this.historyStore = historyStore;
        this.prefs = prefs;
        this.nextGenerationTracker = nextGenerationTracker;
        this.pathResolver = pathResolver;
        this.navigator = navigator;
        MutableStateFlow premiumFlow = AppScopes.purchaseFlow;
        StateFlowHolder premiumHolder = new StateFlowHolder(premiumFlow);
        BooleanSuspendLambda onPremiumChanged = new BooleanSuspendLambda(2, null);
        // The collector's handler does nothing with the values, so a later premium change never
        // recomputes canGenerate.
        CoroutineHelpers.launchIn(new CollectingFlow(premiumHolder, onPremiumChanged, 4), ViewModelKt.getViewModelScope(this));
        if (((GenerationState) getState()).canGenerate) {
            if (generationData instanceof Destination.Generation.GenerationData.ImageToImage) {
                MutableStateFlow stateFlow = this.state;
                Object current;
                GenerationState currentState;
                // Retries until compareAndSet succeeds, so an update made concurrently is not
                // overwritten by a stale copy.
                do {
                    current = stateFlow.getValue();
                    currentState = (GenerationState) getState();
                } while (!stateFlow.compareAndSet(current,
                        GenerationState.copy(currentState, 0.0f,
                        ((Destination.Generation.GenerationData.ImageToImage) this.generationData).getBackgroundImagePath(), null,
                        null, false, 253)));
                // Progress starts before the generation job is launched, so the indicator runs
                // while the task works.
                startProgress();
                Destination.Generation.GenerationData.ImageToImage image = (Destination.Generation.GenerationData.ImageToImage) generationData;
                CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
                // The task runs on the IO dispatcher. The job is kept so onCleared can cancel it.
                this.generationJob = CoroutineHelper.launch(viewModelScope, IoDispatcher.INSTANCE, null, new ImageToImageTask(this, image, null), 2);
                return;
            }
            if (generationData instanceof Destination.Generation.GenerationData.ImageToVideo) {
                MutableStateFlow stateFlow = this.state;
                Object current;
                GenerationState currentState;
                do {
                    current = stateFlow.getValue();
                    currentState = (GenerationState) getState();
                } while (!stateFlow.compareAndSet(current,
                        GenerationState.copy(currentState, 0.0f,
                        ((Destination.Generation.GenerationData.ImageToVideo) this.generationData).getBackgroundImagePath(), null,
                        null, true, 253)));
                startProgress();
                Destination.Generation.GenerationData.ImageToVideo video = (Destination.Generation.GenerationData.ImageToVideo) generationData;
                CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
                this.generationJob = CoroutineHelper.launch(viewModelScope, IoDispatcher.INSTANCE, null, new ImageToVideoTask(this, video, null), 2);
                return;
            }
            if (!(generationData instanceof Destination.Generation.GenerationData.TextToImage)) {
                androidx.media3.exoplayer.source.chunk.a.t();
                throw null;
            }
            MutableStateFlow stateFlow = this.state;
            Object current;
            GenerationState currentState;
            do {
                current = stateFlow.getValue();
                currentState = (GenerationState) getState();
            } while (!stateFlow.compareAndSet(current,
                    GenerationState.copy(currentState, 0.0f,
                    ((Destination.Generation.GenerationData.TextToImage) this.generationData).getBackgroundImagePath(), null, null,
                    false, 253)));
            startProgress();
            Destination.Generation.GenerationData.TextToImage image = (Destination.Generation.GenerationData.TextToImage) generationData;
            CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
            this.generationJob = CoroutineHelper.launch(viewModelScope, IoDispatcher.INSTANCE, null, new TextToImageTask(this, image, null), 2);
            return;
        }
        // Generation is not allowed for the current credits
        CoroutineHelper.launch(ViewModelKt.getViewModelScope(this), null, null, new BlockedGenerationTask(this, null), 3);
    }

    /**
     * Cancels the progress job and any earlier watcher first, so at most one result watcher runs.
     * Returns COROUTINE_SUSPENDED while the join is still pending, which is the Kotlin suspend
     * convention.
     */
    public static final Object watchResult(GenerationViewModel generationViewModel, String id, SuspendLambda continuation) {
        Job progress = generationViewModel.progressJob;
        if (progress != null) {
            progress.cancel(null);
        }
        Job result = generationViewModel.resultJob;
        if (result != null) {
            result.cancel(null);
        }
        Object outcome = (generationViewModel.resultJob = CoroutineHelper.launch(ViewModelKt.getViewModelScope(generationViewModel), null, null,
                new ResultWatchTask(generationViewModel, id, null), 3)).join(continuation);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return Unit.INSTANCE;
    }

    public static final void sendNavigateToError(GenerationViewModel generationViewModel) {
        String backgroundUrl = ((GenerationState) generationViewModel.getState()).backgroundUrl;
        // A null background URL becomes an empty string, so NavigateToError always receives a
        // non-null value.
        String url = backgroundUrl == null ? "" : backgroundUrl;
        generationViewModel.sendEvent(new NavigateToError(url, ((GenerationState) generationViewModel.getState()).availableCredits,
                ((GenerationState) generationViewModel.getState()).requiredCredits, generationViewModel.generationData));
    }

    /**
     * Stops the result watcher and writes the failure message into state. The ShowError event
     * falls back to "Generation failed" when the throwable has no message.
     */
    public static final void onGenerationFailed(GenerationViewModel generationViewModel, Throwable th) {
        Job result = generationViewModel.resultJob;
        if (result != null) {
            result.cancel(null);
        }
        MutableStateFlow stateFlow = generationViewModel.state;
        Object current;
        GenerationState currentState;
        do {
            current = stateFlow.getValue();
            currentState = (GenerationState) generationViewModel.getState();
        } while (!stateFlow.compareAndSet(current, GenerationState.copy(currentState, 0.0f, null, null, th.getMessage(), false, 487)));
        String message = th.getMessage();
        generationViewModel.sendEvent(new ShowError(message == null ? "Generation failed" : message));
    }

    public static final void updateProgress(GenerationViewModel generationViewModel, float f) {
        // Example: 120 becomes 100 and -5 becomes 0. The content is derived from the clamped
        // value, so the stored percentage and the content always agree.
        float clamped = RangesKt.coerceIn(f, 0.0f, 100.0f);
        ProgressContent progressContent = OneDimensionalWriter.progressContent(clamped);
        MutableStateFlow stateFlow = generationViewModel.state;
        Object current;
        GenerationState currentState;
        do {
            current = stateFlow.getValue();
            currentState = (GenerationState) generationViewModel.getState();
        } while (!stateFlow.compareAndSet(current, GenerationState.copy(currentState, clamped, null, progressContent, null, false, 506)));
    }

    /**
     * Cancels the previous progress job before replacing it, so at most one progress task updates
     * state at a time.
     */
    public final CallSideEffectJob startProgress() {
        Job progress = this.progressJob;
        if (progress != null) {
            progress.cancel(null);
        }
        return this.progressJob = CoroutineHelper.launch(ViewModelKt.getViewModelScope(this), null, null, new LoadingProgressTask(this, null), 3);
    }

    /**
     * Cancels all three jobs when the model is cleared. Each field may be null if its job was
     * never launched.
     */
    @Override
    public final void onCleared() {
        super.onCleared();
        Job progress = this.progressJob;
        if (progress != null) {
            progress.cancel(null);
        }
        Job result = this.resultJob;
        if (result != null) {
            result.cancel(null);
        }
        Job generation = this.generationJob;
        if (generation != null) {
            generation.cancel(null);
        }
    }
}
