package app.setting

/**
 * SettingScreen answers this by calling onNavigateToPaywall and does not read placement.
 */
data class OnNavigateToPaywall(
    val placement: String = "setting",
) : SettingAction()
