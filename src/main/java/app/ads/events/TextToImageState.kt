/*
 * Immutable UI state for prompt-based image generation: prompt, optional source photo, a style
 * list with its selection, generation, ad, attempt and subscription-limit fields. canGenerate
 * depends on findSelectedStyle, so both read the same list.
 */
package app.ads.events

import app.viewmodel.UiState
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.TextToImageStyle

data class TextToImageState(
    val prompt: String,
    val sourcePhotoUri: String?,
    val styleImages: List<TextToImageStyle>,
    val selectedStyleImageId: String?,
    val isGenerating: Boolean,
    val error: String?,
    val isLockedGenerate: Boolean,
    val isOpenShowReward: Boolean,
    val showAdModal: Boolean,
    val watchedAdCount: Int,
    val adsPerGeneration: Int,
    val isPremiumUser: Boolean,
    val isShowGeneratePremiumButton: Boolean,
    val attemptCount: Int,
    val requiredAttemptCount: Int,
    val isFetchedLimitGen: Boolean = false,
    val isLoadingStyles: Boolean,
    val autoFreeGenerate: Boolean,
    val subDailyImageCount: Int,
    val subDailyImageLimit: Int,
    val isSubLockedGenerate: Boolean,
) : UiState {
    /**
     * True only with non-blank prompt, no running generation, a matching style, and no
     * subscription lock for premium users; for example, a non-premium user with
     * isSubLockedGenerate true still gets true.
     */
    val canGenerate: Boolean
        get() = prompt.isNotBlank() && !isGenerating && findSelectedStyle() != null &&
                !(isPremiumUser && isSubLockedGenerate)

    /**
     * Returns the first style whose styleId equals selectedStyleImageId, or null when none
     * matches, including an empty list.
     */
    fun findSelectedStyle(): TextToImageStyle? {
        return styleImages.firstOrNull { it.styleId == selectedStyleImageId }
    }
}
