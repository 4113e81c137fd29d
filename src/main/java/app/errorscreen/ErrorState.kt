/*
 * Immutable UI state of the error screen. isGenerationLimitReached is derived at construction: for
 * example, 2 of 3 attempts without premium gives false, and 3 of 3 gives true.
 */
package app.errorscreen

import app.viewmodel.UiState
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation.Destination.Generation.GenerationData

data class ErrorState(
    val imageUrl: String,
    val isBottomSheetVisible: Boolean,
    val currentAttemptCount: Int,
    val requiredAttemptCount: Int,
    val generationData: GenerationData?,
    val isPremiumUser: Boolean
) : UiState {
    // When true, a retry starts directly instead of showing the bottom sheet
    val isGenerationLimitReached: Boolean = currentAttemptCount >= requiredAttemptCount || isPremiumUser

    /**
     * copy runs the constructor again, so the derived limit flag is recomputed.
     */
    fun hideBottomSheet() = copy(isBottomSheetVisible = false)
}
