/*
 * Settings event requesting the paywall, with placement defaulting to "setting".
 */
package app.setting

data class NavigateToPaywall(
    val placement: String = "setting",
) : SettingEvent()
