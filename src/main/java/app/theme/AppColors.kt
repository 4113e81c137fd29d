package app.theme

/**
 * App colours not held in [ColorPalette].
 */
object AppColors {
    /** The selected dot of a pager indicator. */
    val activeIndicator = ColorPalette.paletteColor1
}
