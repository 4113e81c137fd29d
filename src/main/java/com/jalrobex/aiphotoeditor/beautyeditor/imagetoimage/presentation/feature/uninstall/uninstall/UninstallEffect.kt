package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.feature.uninstall.uninstall

import androidx.annotation.StringRes

/**
 * One-off effects of the Uninstall screen.
 */
sealed class UninstallEffect {
    /**
     * A fix to offer instead of uninstalling: [title] and [message] are shown to the user, who may
     * go back into the app (asking for full photo access when [requestGalleryPermission]).
     */
    data class UiUninstall(
        @StringRes val title: Int,
        @StringRes val message: Int,
        val requestGalleryPermission: Boolean = false,
    ) : UninstallEffect()

    /** Goes on with uninstalling: the caller opens the Reason screen. */
    data object UiNavigationAtMain : UninstallEffect()

    /** Leaves the flow: the hosting activity finishes. */
    data object UiBack : UninstallEffect()
}
