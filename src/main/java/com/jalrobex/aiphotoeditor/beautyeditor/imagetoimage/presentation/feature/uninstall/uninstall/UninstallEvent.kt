package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.feature.uninstall.uninstall

/**
 * Taps on the Uninstall screen: the back icon and its five buttons.
 */
sealed class UninstallEvent {
    data object Back : UninstallEvent()
    data object Reload : UninstallEvent()
    data object AccessFullStorage : UninstallEvent()
    data object TryAgain : UninstallEvent()
    data object DontUninstall : UninstallEvent()
    data object Uninstall : UninstallEvent()
}
