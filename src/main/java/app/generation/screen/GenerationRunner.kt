package app.generation.screen

import kotlinx.coroutines.CoroutineScope

/**
 * The shared runner every task hands its result to: the progress finishes, then the screen
 * navigates to the result [url].
 */
internal suspend fun GenerationViewModel.runGeneration(url: String) {
    GenerationViewModel.watchResult(this, url).join()
}

/** Records the failure in the state and shows its message. */
internal fun GenerationViewModel.handleError(throwable: Throwable) {
    GenerationViewModel.onGenerationFailed(this, throwable)
}

/**
 * Runs when the credits do not allow a generation: the screen goes straight to the error screen
 * with the same data.
 */
class BlockedGenerationTask(private val viewModel: GenerationViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = GenerationViewModel.sendNavigateToError(viewModel)
}
