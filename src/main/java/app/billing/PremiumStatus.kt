package app.billing

import app.core.scope.AppScopes
import kotlinx.coroutines.flow.StateFlow

/**
 * The user's premium state as screens observe it: the app's own purchase state.
 */
object PremiumStatus {
    val isPremium: StateFlow<Boolean> get() = AppScopes.purchaseFlow
}
