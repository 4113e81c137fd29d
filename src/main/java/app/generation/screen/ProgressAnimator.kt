package app.generation.screen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Advances the progress from its current value to 100 % in one-percent steps
 * over about a second, waits briefly, then emits the result URL.
 */
internal suspend fun GenerationViewModel.runGenerationResultChecker(url: String) {
    val start = state.progress
    val remaining = 100f - start
    // At or past 100 %, the URL is emitted at once without animating.
    if (remaining <= 0f) {
        sendEvent(NavigateToResult(url))
        return
    }

    val totalDurationMs = 1000L
    // Float division truncated to Long: from 40 %, 1000 / 60 gives 16 ms per step.
    val stepDelay = (totalDurationMs / remaining).toLong()

    var current = start
    while (current < 100f) {
        delay(stepDelay)
        current += 1f
        if (current > 100f) current = 100f
        GenerationViewModel.updateProgress(this, current)
    }
    GenerationViewModel.updateProgress(this, 100f)
    delay(600L)

    sendEvent(NavigateToResult(url))
}

/** Finishes the progress and hands the result [url] on; the view model keeps it as resultJob. */
class ResultWatchTask(private val viewModel: GenerationViewModel, private val url: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.runGenerationResultChecker(url)
}
