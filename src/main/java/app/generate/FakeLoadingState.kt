/*
 * Immutable state for the generation loading screen; LoadRemoteLimits changes it only through
 * copy, setting the lock-ads flag, ads count, required attempts and auto-free from Remote Config.
 */
package app.generate

import app.viewmodel.UiState

/**
 * Defaults describe the first frame: loading and reward opening on, counts zero, the image list
 * empty and every other flag off.
 */
data class FakeLoadingState(
    val generateImages: List<GenerateImage> = emptyList(),
    val isLockAdsWatch: Boolean = false,
    val showBottomSheet: Boolean = false,
    val isPremiumUser: Boolean = false,
    val isLoading: Boolean = true,
    val adsRequireCount: Int = 0,
    val adsWatchedCount: Int = 0,
    val isLockedGenerate: Boolean = false,
    val isOpenShowReward: Boolean = true,
    val isShowGeneratePremiumButton: Boolean = false,
    val attemptCount: Int = 0,
    val requiredAttemptCount: Int = 0,
    val autoFreeGenerate: Boolean = false,
) : UiState
