package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.feature.uninstall.navigation

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

// Navigation keys for the screens of the uninstall flow.
object UninstallDestination {

    /**
     * Keys are serializable so a saved back stack can be restored.
     */
    @Serializable
    data object Reason : NavKey

    @Serializable
    data object ThankYou : NavKey

    @Serializable
    data object Uninstall : NavKey
}
