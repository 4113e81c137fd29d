/*
 * Holds the library screen's state: the chosen folder, the selected image ids with their paths,
 * loading and sheet flags, and subscription limits.
 */
package app.events

import app.viewmodel.UiState
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.ImageFolder

data class LibraryState(
    val selectedFolder: ImageFolder?,
    val selectedImageIds: Set<Long>,
    val selectedImagePaths: Map<Long, String>,
    val showFolderBottomSheet: Boolean,
    val isLoading: Boolean = false,
    val imageLimit: Int,
    val isImagesEmpty: Boolean?,
    val enforceSubLimit: Boolean,
    val isPremiumUser: Boolean,
    val subDailyCount: Int,
    val subDailyLimit: Int,
    val isSubLockedGenerate: Boolean,
) : UiState {
    /**
     * Locked only when all three flags are true; with enforceSubLimit false, even a locked premium
     * user is not locked.
     */
    val isGenerateLocked: Boolean
        get() = enforceSubLimit && isPremiumUser && isSubLockedGenerate
}
