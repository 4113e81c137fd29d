package app.generate

import app.viewmodel.UiState

/**
 * Per-mode lock and counts come from Remote Config via LoadRemoteLimits, which also sets
 * autoFreeGenerate.
 */
data class FakeLoadingState(
    val generateImages: List<GenerateImage>,
    val isLockAdsWatch: Boolean,
    val showBottomSheet: Boolean,
    val isPremiumUser: Boolean,
    val isLoading: Boolean,
    val adsRequireCount: Int,
    val adsWatchedCount: Int,
    val isLockedGenerate: Boolean,
    val isOpenShowReward: Boolean,
    val isShowGeneratePremiumButton: Boolean,
    val attemptCount: Int,
    val requiredAttemptCount: Int,
    val autoFreeGenerate: Boolean,
) : UiState
