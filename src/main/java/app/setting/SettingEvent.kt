package app.setting

/**
 * What the Settings screen sends to [ModeStore]: [NavigateToPaywall], [OpenUrl], or the Language row.
 */
abstract class SettingEvent {
    data object ShowLanguage : SettingEvent()
}
