/*
 * Starts the progress job, stores it in progressJob, waits for it to finish, then sends
 * NavigateToError built from current state and generationData.
 */
package app.generation.screen

internal suspend fun GenerationViewModel.emitGenerationRequest() {
    val job = startProgress()
    progressJob = job
    job.join()

    sendEvent(
        NavigateToError(
            imageUrl = state.backgroundImagePath ?: "",
            currentAttemptCount = state.currentAttemptCount,
            requiredAttemptCount = state.requiredAttemptCount,
            generationData = generationData
        )
    )
}
