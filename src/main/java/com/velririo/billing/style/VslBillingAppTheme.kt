/*
 * Builds light and dark custom color schemes from AppColors and supplies the chosen one to
 * composable content through composition locals, along with a width-based scale and the typography
 * built from it. AppTheme picks the scheme by isDarkTheme and divides the current screen width by
 * a 430dp design width. It stores that scale in cachedDensityScale for code outside composition
 * and builds typography with it. It then provides all three values before running content.
 */
package com.velririo.billing.style

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.material3.lightColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontFamily

/**
 * The arguments after the Material scheme are positional, so their order must match
 * CustomColorScheme's constructor. Inside with(AppColors), shared colors such as main and
 * secondary need no prefix.
 */
private val lightColors : CustomColorScheme = with(AppColors) {
    CustomColorScheme(
        lightColorScheme(
            primary = black,
            secondary = secondary,
            background = background,
            surface = white,
            error = AppColors.Light.Text.error
        ),
        AppColors.Light.Text.primary,
        AppColors.Light.Text.highMediumEmp,
        AppColors.Light.Text.secondary,
        AppColors.Light.Text.disable,
        AppColors.Light.border,
        AppColors.Light.Grey.grey50,
        AppColors.Light.Grey.grey100,
        AppColors.Light.Grey.grey300,
        AppColors.Light.Grey.grey400,
        AppColors.Light.Grey.grey600,
        AppColors.Light.Grey.grey700,
        AppColors.Light.Grey.grey900,
        main,
        secondary,
        AppColors.Light.statusBarColor,
        billingSelectedBorder,
        billingUnSelectBorder,
        billingSelectedBg
    )
}

private val darkColors : CustomColorScheme = with(AppColors) {
    CustomColorScheme(
        darkColorScheme(
            primary = black,
            secondary = secondary,
            background = background,
            surface = white,
            error = AppColors.Dark.Text.error
        ),
        AppColors.Dark.Text.primary,
        AppColors.Dark.Text.highMediumEmp,
        AppColors.Dark.Text.secondary,
        AppColors.Dark.Text.disable,
        AppColors.Dark.border,
        AppColors.Dark.Grey.grey50,
        AppColors.Dark.Grey.grey100,
        AppColors.Dark.Grey.grey300,
        AppColors.Dark.Grey.grey400,
        AppColors.Dark.Grey.grey600,
        AppColors.Dark.Grey.grey900,
        AppColors.Dark.Grey.grey900,
        main,
        secondary,
        AppColors.Dark.statusBarColor,
        billingSelectedBorder,
        billingUnSelectBorder,
        billingSelectedBg
    )
}

/**
 * A static local makes everything under a provider recompose when the provided value changes.
 * Without an AppTheme above, readers get the light scheme.
 */
val LocalCustomColors: ProvidableCompositionLocal<CustomColorScheme> = staticCompositionLocalOf { lightColors }

// Last scale computed by AppTheme, used outside of composition
var cachedDensityScale = 1f

@Composable
fun AppTheme(
    fontFamily: FontFamily,
    isDarkTheme: Boolean = false,
    content: @Composable () -> Unit
) {
    val colors = if (isDarkTheme) darkColors else lightColors
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    // Scale relative to a 430dp-wide design
    val screenScale = remember(screenWidthDp) {
        // Since this block runs only when screenWidthDp changes, the global is rewritten only
        // then. For example, a 360dp screen gives 360 / 430 ≈ 0.837, and a 430dp screen gives 1.
        cachedDensityScale = screenWidthDp / 430f
        cachedDensityScale
    }

    // Text sizes use the same width factor, so text scales with layout dimensions.
    val typography = rememberCustomTypography(
        fontScale = screenScale,
        fontFamily = fontFamily
    )

    // Descendants read these values through .current on each local.
    CompositionLocalProvider(
        LocalCustomColors provides colors,
        localCustomTypography provides typography,
        LocalScreenScale provides screenScale,
    ) {
        content()
    }
}
