package app.setting

/**
 * One-off actions [ModeStore] sends back to the Settings screen: [OnNavigateToPaywall],
 * [OnOpenUrl], or opening the Language screen.
 */
abstract class SettingAction {
    data object OnShowLanguage : SettingAction()
}
