/*
 * Drives one generation run for the screen, holding a GenerationState and three jobs. The
 * constructor decides from the credits or the purchase flow whether a real request may run. If so,
 * it records the background path, starts progress and launches the task for the generationData
 * subtype on the IO dispatcher; otherwise it launches BlockedGenerationTask. The static helpers
 * take the view model as a parameter so tasks can report progress, switch to result watching, send
 * error navigation or record a failure. onCleared cancels all three jobs.
 */
package app.generation.screen;

import androidx.lifecycle.ViewModelKt;

import app.calendar.AdModalComponents;
import app.calendar.ContentState;
import app.calendar.Generator;
import app.calendar.NavigateBack;
import app.calendar.NeedSheetLambdas;

import app.data.ApiClient;

import app.viewmodel.BaseViewModel;

import app.core.scope.AppScopes;

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation.Destination;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ranges.RangesKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;

import org.jetbrains.annotations.NotNull;

public final class GenerationViewModel extends BaseViewModel<GenerationState> {
    /**
     * Each job field holds at most the latest job of its kind: progressJob and resultJob cancel
     * their previous job before being replaced, and generationJob is only assigned in the
     * constructor.
     */
    public Job progressJob;
    public Job resultJob;
    public final Destination.Generation.GenerationData generationData;
    public final Generator generator;
    public final ContentState historyStore;
    public final AdModalComponents prefs;
    public final NeedSheetLambdas nextGenerationTracker;
    public final NavigateBack pathResolver;
    public final ApiClient navigator;
    public Job generationJob;

    public GenerationViewModel(@NotNull Destination.Generation.GenerationData generationData, int availableCredits, int requiredCredits,
            @NotNull Generator generator, @NotNull ContentState historyStore, @NotNull AdModalComponents prefs,
            @NotNull NeedSheetLambdas nextGenerationTracker, @NotNull NavigateBack pathResolver, @NotNull ApiClient navigator) {
        // The initial state has progress 0 with its content, the URL from generationData as
        // background, generating on, no error and the video flag off. Real calls are allowed when
        // credits suffice or the purchase flow is true; for example, 3 available and 5 required
        // with the flow false gives false, so the blocked path below runs.
        super(new GenerationState(0.0f, generationData.getBackgroundUrl(), ProgressContent.forPercent(0.0f), true, null,
                availableCredits, requiredCredits,
                availableCredits >= requiredCredits || AppScopes.purchaseFlow.getValue(), false));
        this.generationData = generationData;
        this.generator = generator;
        this.historyStore = historyStore;
        this.prefs = prefs;
        this.nextGenerationTracker = nextGenerationTracker;
        this.pathResolver = pathResolver;
        this.navigator = navigator;
        BooleanSuspendLambda onPremiumChanged = new BooleanSuspendLambda(2, null);
        // The collection runs until viewModelScope ends; its action does nothing with each value,
        // and shouldCallRealApi is not recomputed from it.
        FlowKt.launchIn(FlowKt.onEach(AppScopes.purchaseFlow, onPremiumChanged), ViewModelKt.getViewModelScope(this));
        // Each branch first replaces the background URL with the subtype's background image path
        // and sets the video flag, which is true only for ImageToVideo. It then starts progress
        // and launches the matching task.
        if (getState().getShouldCallRealApi()) {
            if (generationData instanceof Destination.Generation.GenerationData.ImageToImage) {
                // updateState retries until compareAndSet succeeds, so an update made concurrently
                // is not overwritten by a stale copy.
                setBackground(((Destination.Generation.GenerationData.ImageToImage) this.generationData).getBackgroundImagePath(), false);
                startProgress();
                Destination.Generation.GenerationData.ImageToImage image = (Destination.Generation.GenerationData.ImageToImage) generationData;
                CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
                // The job is kept so onCleared can cancel it; the return skips the blocked path.
                this.generationJob = BuildersKt.launch(viewModelScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ImageToImageTask(this, image));
                return;
            }
            if (generationData instanceof Destination.Generation.GenerationData.ImageToVideo) {
                setBackground(((Destination.Generation.GenerationData.ImageToVideo) this.generationData).getBackgroundImagePath(), true);
                startProgress();
                Destination.Generation.GenerationData.ImageToVideo video = (Destination.Generation.GenerationData.ImageToVideo) generationData;
                CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
                this.generationJob = BuildersKt.launch(viewModelScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ImageToVideoTask(this, video));
                return;
            }
            // TextToImage is the last known subtype; any other GenerationData ends construction
            // with NoWhenBranchMatchedException.
            if (!(generationData instanceof Destination.Generation.GenerationData.TextToImage)) {
                throw new NoWhenBranchMatchedException();
            }
            setBackground(((Destination.Generation.GenerationData.TextToImage) this.generationData).getBackgroundImagePath(), false);
            startProgress();
            Destination.Generation.GenerationData.TextToImage image = (Destination.Generation.GenerationData.TextToImage) generationData;
            CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
            this.generationJob = BuildersKt.launch(viewModelScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new TextToImageTask(this, image));
            return;
        }
        // Generation is not allowed for the current credits
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BlockedGenerationTask(this));
    }

    /** Sets the background image path and whether a video is being made, keeping the rest. */
    private void setBackground(String path, boolean isVideo) {
        // Fields are passed in constructor order: progress, background, content, generating,
        // error, both counts, real-API flag, video flag.
        updateState(current -> new GenerationState(current.getProgress(), path, current.getProgressContent(), current.isGenerating(),
                current.getError(), current.getCurrentAttemptCount(), current.getRequiredAttemptCount(), current.getShouldCallRealApi(), isVideo));
    }

    /**
     * Cancels the progress job and any earlier watcher first, so at most one result watcher runs.
     * The caller joins the returned job.
     */
    public static final Job watchResult(GenerationViewModel generationViewModel, String id) {
        // Once a result id is known, the progress job is stopped. The new watcher job is stored in
        // resultJob so onGenerationFailed and onCleared can cancel it.
        Job progress = generationViewModel.progressJob;
        if (progress != null) {
            progress.cancel(null);
        }
        Job result = generationViewModel.resultJob;
        if (result != null) {
            result.cancel(null);
        }
        return generationViewModel.resultJob = BuildersKt.launch(ViewModelKt.getViewModelScope(generationViewModel), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new ResultWatchTask(generationViewModel, id));
    }

    public static final void sendNavigateToError(GenerationViewModel generationViewModel) {
        // A missing background path is sent as an empty string; the counts come from the current
        // state.
        String backgroundUrl = generationViewModel.getState().getBackgroundImagePath();
        String url = backgroundUrl == null ? "" : backgroundUrl;
        generationViewModel.sendEvent(new NavigateToError(url, generationViewModel.getState().getCurrentAttemptCount(),
                generationViewModel.getState().getRequiredAttemptCount(), generationViewModel.generationData));
    }

    public static final void onGenerationFailed(GenerationViewModel generationViewModel, Throwable th) {
        // Result watching stops first; then the run is marked finished, with the throwable's
        // message as the error and progress and background kept.
        Job result = generationViewModel.resultJob;
        if (result != null) {
            result.cancel(null);
        }
        generationViewModel.updateState(current -> new GenerationState(current.getProgress(), current.getBackgroundImagePath(),
                current.getProgressContent(), false, th.getMessage(), current.getCurrentAttemptCount(), current.getRequiredAttemptCount(),
                current.getShouldCallRealApi(), current.isVideoGeneration()));
        String message = th.getMessage();
        // The event carries a fallback text when the throwable has no message, while the stored
        // error stays null in that case.
        generationViewModel.sendEvent(new ShowError(message == null ? "Generation failed" : message));
    }

    public static final void updateProgress(GenerationViewModel generationViewModel, float f) {
        // Clamping keeps progress and its content consistent: for example, 120 becomes 100 and
        // shows the final-polish texts with blur 5, and -3 becomes 0 with blur 100.
        float clamped = RangesKt.coerceIn(f, 0.0f, 100.0f);
        ProgressContent progressContent = ProgressContent.forPercent(clamped);
        // Only progress and progressContent change, and both are computed once outside the update
        // lambda.
        generationViewModel.updateState(current -> new GenerationState(clamped, current.getBackgroundImagePath(), progressContent,
                current.isGenerating(), current.getError(), current.getCurrentAttemptCount(), current.getRequiredAttemptCount(),
                current.getShouldCallRealApi(), current.isVideoGeneration()));
    }

    public final Job startProgress() {
        // progressJob is only set here, so cancelling first leaves a single LoadingProgressTask
        // updating the state.
        Job progress = this.progressJob;
        if (progress != null) {
            progress.cancel(null);
        }
        return this.progressJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new LoadingProgressTask(this));
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Each job is cancelled only if it was launched; a null field means it never started.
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
