/*
 * Holds an immutable snapshot of the generation screen; GenerationContent draws progress,
 * backgroundImagePath and progressContent from it.
 */
package app.generation.screen

import app.viewmodel.UiState

data class GenerationState(
    val progress: Float,
    val backgroundImagePath: String?,
    val progressContent: ProgressContent,
    val isGenerating: Boolean,
    val error: String?,
    val currentAttemptCount: Int,
    val requiredAttemptCount: Int,
    val shouldCallRealApi: Boolean,
    val isVideoGeneration: Boolean
) : UiState
