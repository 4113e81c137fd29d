/*
 * Builds the nine text scales of a CustomTypography by calling the given factory once per scale
 * with a size and line height. The factory alone decides font scale, family and weights.
 */
package com.velririo.billing.style

internal class CustomTypographyImpl(
    createTitleTypography: (fontSizePx: Float, lineHeightPx: Float) -> TitleTypography
) : CustomTypography() {
    override val largeTitle: TitleTypography = createTitleTypography(34f, 41f)
    override val title1: TitleTypography = createTitleTypography(28f, 34f)
    override val title2: TitleTypography = createTitleTypography(22f, 28f)
    override val title3: TitleTypography = createTitleTypography(20f, 25f)
    override val headline: TitleTypography = createTitleTypography(18f, 26f)
    override val body: TitleTypography = createTitleTypography(16f, 24f)
    override val footnote: TitleTypography = createTitleTypography(14f, 20f)
    override val caption1: TitleTypography = createTitleTypography(12f, 16f)
    /**
     * Line height here is 1.2 times the size, tighter than body's 1.5 (16 to 24).
     */
    override val caption2: TitleTypography = createTitleTypography(10f, 12f)
}
