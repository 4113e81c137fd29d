/*
 * Event carrying the code of the language the user tapped.
 */
package language

data class OnLanguageSelected(val code: String) : LanguageEvent()
