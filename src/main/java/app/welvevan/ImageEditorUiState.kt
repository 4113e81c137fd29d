/*
 * Holds the immutable state of the image or video generation screen, which the view model replaces
 * through copy. canGenerate derives from the prompt, the photo, the progress flag and the
 * subscriber daily lock whether a generation may start.
 */
package app.welvevan

import app.batch.GenerationMode
import app.viewmodel.UiState

data class ImageEditorUiState(
    // Common fields
    val mode: GenerationMode,
    val prompt: String = "",
    val sourcePhotoUri: String? = null,
    val isGenerating: Boolean = false,
    val error: String? = null,
    val isLockedGenerate: Boolean = true,
    val isOpenShowReward: Boolean = true,
    val showAdModal: Boolean = false,
    val watchedAdCount: Int = 0,
    val adsPerGeneration: Int = 0,
    val isPremiumUser: Boolean = false,
    val isShowGeneratePremiumButton: Boolean = false,
    val imageAttemptCount: Int = 0,
    val videoAttemptCount: Int = 0,
    val requiredImageAttemptCount: Int = 0,
    val requiredVideoAttemptCount: Int = 0,
    val autoFreeGenerate: Boolean = false,
    val subDailyCount: Int = 0,
    val subDailyLimit: Int = 0,
    val isSubLockedGenerate: Boolean = false
) : UiState {
val canGenerate: Boolean
    get() {
        val baseCondition = prompt.isNotBlank() && !isGenerating && sourcePhotoUri != null
        if (!baseCondition) return false
        // A premium user who has reached the subscription daily count is blocked. Non-premium
        // users are not gated here, so isLockedGenerate plays no part in this result.
        if (isPremiumUser && isSubLockedGenerate) return false
        return true
    }
}
