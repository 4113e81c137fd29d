/*
 * ViewEvent carrying a non-null error message string to present.
 */
package app.ads.events

data class ShowError(val message: String) : ViewEvent()
