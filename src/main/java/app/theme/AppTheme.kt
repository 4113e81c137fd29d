/*
 * Defines one text scale and the Compose theme wrapper that applies it. The AppTheme object builds
 * eight TextStyles on fontFamily, and typography copies them into a Material Typography. The
 * AppTheme function passes that Typography to MaterialTheme, together with a light colour scheme
 * drawn from ColorPalette. Screens inside the wrapper can therefore reach these styles through
 * MaterialTheme.typography and also directly through AppTheme.SheetTypography.
 */
package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The app's type scale. SheetTypography (also reachable as sheetTypography) is the scale the
 * sheets and cards use; typography is the same scale as a Material [Typography].
 */
object AppTheme {
    /**
     * Every style below reads this value when SheetTypography is first initialised, so changing it
     * changes all eight styles.
     */
    val fontFamily: FontFamily = FontFamily.Default

    object SheetTypography {
        val titleMedium = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.SemiBold, fontSize = 18.sp, lineHeight = 24.sp)
        val titleSmall = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.SemiBold, fontSize = 16.sp, lineHeight = 22.sp)
        val bodyLarge = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Normal, fontSize = 16.sp, lineHeight = 22.sp)
        val bodyMedium = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Normal, fontSize = 14.sp, lineHeight = 20.sp)
        val bodySmall = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Normal, fontSize = 12.sp, lineHeight = 16.sp)
        val labelLarge = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Medium, fontSize = 16.sp, lineHeight = 20.sp)
        val labelMedium = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Medium, fontSize = 14.sp, lineHeight = 18.sp)
        val labelSmall = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Medium, fontSize = 12.sp, lineHeight = 16.sp)
    }

    /**
     * Returns the nested object itself, which gives callers an instance-style path to the same
     * styles.
     */
    val sheetTypography: SheetTypography
        get() = SheetTypography

    @JvmField
    val typography = Typography(
        titleMedium = SheetTypography.titleMedium,
        titleSmall = SheetTypography.titleSmall,
        bodyLarge = SheetTypography.bodyLarge,
        bodyMedium = SheetTypography.bodyMedium,
        bodySmall = SheetTypography.bodySmall,
        labelLarge = SheetTypography.labelLarge,
        labelMedium = SheetTypography.labelMedium,
        labelSmall = SheetTypography.labelSmall,
    )
}

/**
 * Wraps the app's screens in its colours and type scale. The app has a light look only, so
 * darkTheme picks the same scheme for now.
 */
@Composable
fun AppTheme(darkTheme: Boolean = false, content: @Composable () -> Unit) {
    // Colour roles not set here, such as secondary and error, keep lightColorScheme's default
    // values, so components that use them do not take their colours from ColorPalette.
    MaterialTheme(
        colorScheme = lightColorScheme(
            primary = ColorPalette.paletteColor1,
            onPrimary = ColorPalette.paletteColor2,
            background = ColorPalette.paletteColor2,
            onBackground = ColorPalette.paletteColor4,
            surface = ColorPalette.paletteColor2,
            onSurface = ColorPalette.paletteColor4,
        ),
        typography = AppTheme.typography,
        content = content,
    )
}
