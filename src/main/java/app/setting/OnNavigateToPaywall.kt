package app.setting

/**
 * SettingScreen answers this by opening the paywall for placement.
 */
data class OnNavigateToPaywall(
    val placement: String = "setting",
) : SettingAction()
