package app.core.scope

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * App-wide state shared by screens and view models.
 */
object AppScopes {
    /**
     * True while the user holds a purchase or subscription. The main activity sets it from the
     * billing SDK; quota, banner and generation checks read it.
     */
    @JvmField
    val purchaseFlow = MutableStateFlow(false)
}
