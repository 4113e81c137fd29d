package app.errorscreen

import app.core.scope.AppScopes
import app.viewmodel.BaseViewModel
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation.Destination.Generation.GenerationData

/**
 * The failed-generation screen. Retry runs the same generation again at once when the credits
 * allow it (or the user is premium); otherwise the user goes back to earn them. Feedback closes
 * the sheet and returns to the input screens; Dismiss leaves the flow.
 */
class ErrorViewModel(
    imageUrl: String,
    currentAttemptCount: Int,
    requiredAttemptCount: Int,
    generationData: GenerationData,
) : BaseViewModel<ErrorState>(
    ErrorState(
        imageUrl = imageUrl,
        isBottomSheetVisible = true,
        currentAttemptCount = currentAttemptCount,
        requiredAttemptCount = requiredAttemptCount,
        generationData = generationData,
        isPremiumUser = AppScopes.purchaseFlow.value,
    )
) {
    fun handleEvent(action: ErrorUiAction) {
        when (action) {
            ErrorUiAction.Retry -> {
                val current = state
                val data = current.generationData
                if (current.isGenerationLimitReached && data != null) {
                    sendEvent(RetryGeneration(data, current.currentAttemptCount, current.requiredAttemptCount))
                } else {
                    sendEvent(BottomSheetVisibilityChanged(true))
                }
            }

            ErrorUiAction.Feedback -> {
                updateState { it.hideBottomSheet() }
                sendEvent(BottomSheetVisibilityChanged(false))
            }

            ErrorUiAction.Dismiss -> {
                updateState { it.hideBottomSheet() }
                sendEvent(ErrorDismissed)
            }
        }
    }
}
