/*
 * Settings event carrying a URL, sent by Privacy, Terms and subscription management.
 */
package app.setting

data class OpenUrl(val url: String) : SettingEvent()
