package app.generation.screen

import kotlinx.coroutines.delay

/**
 * Advances the progress from its current value to 100 % in one-percent steps
 * over about a second, waits briefly, then emits the result URL.
 */
internal suspend fun GenerationViewModel.runGenerationResultChecker(url: String) {
    val start = state.value.progress
    val remaining = 100f - start
    // At or past 100 %, the URL is emitted at once without animating.
    if (remaining <= 0f) {
        sendEvent(GenerationContract.Event.BottomSheetVisibilityChanged(url))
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
        updateProgress(current)
    }
    updateProgress(100f)
    delay(600L)

    sendEvent(GenerationContract.Event.BottomSheetVisibilityChanged(url))
}
