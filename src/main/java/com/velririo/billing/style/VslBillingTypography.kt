/*
 * Defines four font families with four weights each and turns a font scale and family into a
 * CustomTypography for Compose. rememberCustomTypography hands a factory to CustomTypographyImpl;
 * the factory calls createTitleTypography, which builds one TextStyle per weight through
 * createTextStyle and pxToSp. When nothing is provided, the composition local falls back to
 * CustomTypography.default.
 */
package com.velririo.billing.style

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.velririo.billing.R

val SVNFont = FontFamily(
    Font(R.font.gilroy_bold, FontWeight.Bold),
    Font(R.font.gilroy_semibold, FontWeight.SemiBold),
    Font(R.font.gilroy_medium, FontWeight.Medium),
    Font(R.font.gilroy_regular, FontWeight.Normal)
)

val montserratFont = FontFamily(
    Font(R.font.montserrat_bold, FontWeight.Bold),
    Font(R.font.montserrat_semibold, FontWeight.SemiBold),
    Font(R.font.montserrat_medium, FontWeight.Medium),
    Font(R.font.montserrat_regular, FontWeight.Normal)
)

val plusJakartaFont = FontFamily(
    Font(R.font.plus_jakarta_sans_bold, FontWeight.Bold),
    Font(R.font.plus_jakarta_sans_semibold, FontWeight.SemiBold),
    Font(R.font.plus_jakarta_sans_medium, FontWeight.Medium),
    Font(R.font.plus_jakarta_sans_regular, FontWeight.Normal)
)

val urbanistFont = FontFamily(
    Font(R.font.urbanist_bold, FontWeight.Bold),
    Font(R.font.urbanist_semibold, FontWeight.SemiBold),
    Font(R.font.urbanist_medium, FontWeight.Medium),
    Font(R.font.urbanist_regular, FontWeight.Normal)
)

/**
 * compositionLocalOf recomposes the readers when the provided value changes; the default lambda
 * applies only when no provider sits above the reader.
 */
internal val localCustomTypography: ProvidableCompositionLocal<CustomTypography> =
    compositionLocalOf { createDefaultTypography() }

/**
 * Every weight gets the same size and line height; special reuses the Normal weight, so it matches
 * regular in every field set here.
 */
fun createTitleTypography(
    fontScale: Float,
    fontFamily: FontFamily,
    fontSizeLarge: Float,
    lineHeightLarge: Float
) = TitleTypography(
    bold = createTextStyle(fontScale, FontWeight.Bold, fontSizeLarge, lineHeightLarge, fontFamily),
    semiBold = createTextStyle(
        fontScale,
        FontWeight.SemiBold,
        fontSizeLarge,
        lineHeightLarge,
        fontFamily
    ),
    medium = createTextStyle(
        fontScale,
        FontWeight.Medium,
        fontSizeLarge,
        lineHeightLarge,
        fontFamily
    ),
    regular = createTextStyle(
        fontScale,
        FontWeight.Normal,
        fontSizeLarge,
        lineHeightLarge,
        fontFamily
    ),
    special = createTextStyle(
        fontScale,
        FontWeight.Normal,
        fontSizeLarge,
        lineHeightLarge,
        fontFamily
    )
)

internal fun createDefaultTypography() = CustomTypography.default

// Only the font size follows the scale; the line height is kept unscaled.
fun createTextStyle(
    fontScale: Float,
    fontWeight: FontWeight,
    fontSizeLarge: Float,
    lineHeightLarge: Float,
    fontFamily: FontFamily
) = TextStyle(
    fontSize = fontSizeLarge.pxToSp(fontScale = fontScale).sp,
    fontWeight = fontWeight,
    fontFamily = fontFamily,
    lineHeight = lineHeightLarge.pxToSp(1f).sp
)

/**
 * Multiplies by the scale: 16f at scale 1.25f gives 20f, which the caller uses directly as sp.
 */
fun Float.pxToSp(fontScale: Float) = (this * fontScale)

/**
 * Returns the implementation typed as the CustomTypography base class.
 */
private fun createTypography(
    createTitleTypography: (fontSizePx: Float, lineHeightPx: Float) -> TitleTypography
): CustomTypography = CustomTypographyImpl(createTitleTypography)

/**
 * At scale 1.5f, body becomes 24sp text on an unscaled 24sp line height, because only the size is
 * scaled.
 */
@Composable
internal fun rememberCustomTypography(fontScale: Float, fontFamily: FontFamily): CustomTypography {
    val context = LocalContext.current
    // The cached typography is rebuilt only when the context changes; fontScale and fontFamily are
    // read at the time it is built.
    return remember(context) {
        createTypography { fontSizePx, lineHeightPx ->
            createTitleTypography(fontScale, fontFamily, fontSizePx, lineHeightPx)
        }
    }
}
