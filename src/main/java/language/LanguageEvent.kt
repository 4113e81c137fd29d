package language

/**
 * What the Language screen sends to [LanguageViewModel]: [OnLanguageSelected] for a tapped row,
 * [SaveLanguageCode] to store the selected code.
 */
abstract class LanguageEvent {
    data object SaveLanguageCode : LanguageEvent()
}
