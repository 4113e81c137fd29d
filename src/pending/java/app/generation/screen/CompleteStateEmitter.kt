package app.generation.screen

internal suspend fun GenerationViewModel.emitGenerationRequest() {
    // Stored in progressJob for callers to join; navigation waits until this progress job
    // finishes.
    val job = startProgress()
    progressJob = job
    job.join()

    sendEvent(
        GenerationContract.Event.NavigateToError(
            prompt = state.value.backgroundImagePath ?: "",
            currentAttemptCount = state.value.currentAttemptCount,
            requiredAttemptCount = state.value.requiredAttemptCount,
            generationData = generationData
        )
    )
}
