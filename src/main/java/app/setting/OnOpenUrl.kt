/*
 * One-off settings action that SettingScreen answers by viewing url.
 */
package app.setting

data class OnOpenUrl(val url: String) : SettingAction()
