package language

/**
 * Sent once the selected code is stored; the screen then goes back.
 */
data object LanguageSaved
