/*
 * Pairs a Material3 ColorScheme with the app's extra text, grey, brand, status bar and billing
 * colors in one immutable data class; copy() swaps single colors, and equality compares every
 * field.
 */
package com.velririo.billing.style

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

data class CustomColorScheme(
    val material: ColorScheme,
    val textPrimary: Color,
    val textHighMediumEmp: Color,
    val textSecondary: Color,
    val textDisable: Color,

    val border: Color,

    val grey50: Color,
    val grey100: Color,
    val grey300: Color,
    val grey400: Color,
    val grey600: Color,
    val grey700: Color,
    val grey900: Color,

    val main: Color,
    val main2: Color,

    val statusBarColor: Color,

    val billingSelectedBorder: Color,
    val billingUnSelectBorder: Color,
    val billingSelectedBg: Color,
)
